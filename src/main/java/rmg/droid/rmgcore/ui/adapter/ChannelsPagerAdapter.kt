/*
 * Shows each channel's cover as a ViewPager page and swaps covers with an out/in animation when
 * they change. instantiateItem and destroyItem keep two position-keyed maps in step: the live
 * ImageView of each page and the cover last shown on it. replace and show read these maps, so only
 * pages that currently exist are updated.
 */
package rmg.droid.rmgcore.ui.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import rmg.droid.rmgcore.R
import rmg.droid.rmgcore.entity.Cover
import rmg.droid.rmgcore.extensions.AnimationType
import rmg.droid.rmgcore.extensions.inAnimation
import rmg.droid.rmgcore.extensions.outAnimation
import rmg.droid.rmgcore.extensions.playWith
import rmg.droid.rmgcore.media.MediaRepository
import rmg.droid.rmgcore.ui.custom.CircleTransform
import rmg.droid.rmgcore.ui.custom.CoverTransform

/**
 * One cover page per channel of the repository, titled with the channel name. The page layout
 * holds an ImageView imgChannelCover.
 */
class ChannelsPagerAdapter(
    private val repository: MediaRepository,
    private val coverLayoutRes: Int,
    private val coverTransform: CoverTransform
) : PagerAdapter() {

    /**
     * Read on each replace, so a new type affects only the next swap.
     */
    private var animationType = AnimationType.FLIP
    private val covers = SparseArray<ImageView>()
    private val shown = SparseArray<Cover>()

    fun setAnimationType(type: AnimationType) {
        animationType = type
    }

    /**
     * Reads the repository's list on each call, so the count follows the current channel list.
     */
    override fun getCount() = repository.channels.size

    override fun getPageTitle(position: Int): CharSequence = repository.channels[position].channelName

    /**
     * The page view itself is the key object returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(coverLayoutRes, container, false)
        val image = page.findViewById<ImageView>(R.id.imgChannelCover)
        covers.put(position, image)
        show(position, repository.channels[position].cover)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Removing both entries makes replace and show ignore a page that is no longer attached.
        covers.remove(position)
        shown.remove(position)
    }

    /**
     * Swaps the cover shown on a page with the chosen animation; the same cover is left as it is.
     */
    fun replace(position: Int, cover: Cover) {
        val image = covers[position] ?: return
        // Cover equality skips the animation when a poll reports the cover already shown.
        if (shown[position] == cover) return
        val context = image.context
        // show runs inside the block passed to the out animation's playWith, and the in animation
        // follows it.
        context.outAnimation(animationType).playWith(image) {
            show(position, cover)
            context.inAnimation(animationType).playWith(image)
        }
    }

    private fun show(position: Int, cover: Cover) {
        val image = covers[position] ?: return
        shown.put(position, cover)
        // No URL means no song cover. Any pending Glide load is cleared so it cannot later
        // overwrite the placeholder.
        if (cover.url == null) {
            Glide.clear(image)
            image.setImageResource(cover.placeholder)
            return
        }
        val request = Glide.with(image.context).load(cover.url).placeholder(cover.placeholder).error(cover.placeholder)
        // Only CoverTransform.circle adds the transform; other values load the image as it is.
        if (coverTransform == CoverTransform.circle) request.bitmapTransform(CircleTransform(image.context))
        request.into(image)
    }
}
