/*
 * Loads images into ImageViews with Glide, sharing one placeholder default and fade-in animation;
 * relative URLs are first resolved against Config.BASE_URL.
 */
package rmg.android.dfm.extensions

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import rmg.android.dfm.R
import rmg.android.dfm.app.Config
import rmg.droid.rmgcore.entity.HistorySong
import rmg.droid.rmgcore.ui.custom.CircleTransform

public fun ImageView.loadImage(url: String?, @DrawableRes placeholderRes: Int = R.drawable.ic_placeholder, crop: Boolean = false, transformToCircle: Boolean = false): Target<Bitmap> {
    val request = Glide.with(context).load(normalizeUrl(url))
        .asBitmap()
        .placeholder(placeholderRes)
        .animate(R.anim.pop_win_content_fade_in)

    // The circle transform takes precedence over crop; with neither flag the bitmap is
    // fit-centered.
    if (transformToCircle) {
        request.transform(CircleTransform(context))
    } else if (crop) {
        request.centerCrop()
    } else {
        request.fitCenter()
    }

    return request.into(this)
}

public fun ImageView.loadSongCover(historySong: HistorySong) {
    Glide.with(context).load(historySong)
            .animate(R.anim.pop_win_content_fade_in)
            .centerCrop()
            .into(this)
}

/**
 * Unlike loadImage, there is no asBitmap call, so the target receives a GlideDrawable.
 */
public fun ImageView.simpleLoadImage(url: String?, @DrawableRes placeholderRes: Int = R.drawable.ic_placeholder): Target<GlideDrawable> {
    return Glide.with(context).load(normalizeUrl(url))
        .placeholder(placeholderRes)
        .animate(R.anim.pop_win_content_fade_in)
        .into(this)
}

/**
 * Null and anything starting with http, including https, pass through unchanged; otherwise
 * BASE_URL is prepended, so "/img/a.png" becomes BASE_URL followed by "/img/a.png".
 */
private fun normalizeUrl(url: String?): String? {
    return if (url != null && !url.startsWith("http")) "${Config.BASE_URL}$url" else url
}
