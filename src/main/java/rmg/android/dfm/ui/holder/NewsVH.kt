/*
 * Binds a News item into a row with its date, cropped cover and title, and reports row taps to the
 * callback given at construction. bind stores the item so that the listener set in init can pass
 * it on.
 */
package rmg.android.dfm.ui.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import rmg.android.dfm.R
import rmg.android.dfm.entity.News
import rmg.android.dfm.extensions.loadImage

import ru.lliepmah.lib.DefaultViewHolder

class NewsVH(itemView: View,
             private val onNewsClickListener: (News) -> Unit
) : DefaultViewHolder<News>(itemView) {

  private val context: Context = itemView.context

  private val tvNewsDate: TextView = itemView.findViewById(R.id.tvNewsDate)
  private val ivNewsCover: ImageView = itemView.findViewById(R.id.ivNewsCover)
  private val tvNewsTitle: TextView = itemView.findViewById(rmg.android.Dfm.R.id.tvNewsTitle)

  private var mNews: News? = null

  init {
    // mNews is null before the first bind, so a tap then does nothing.
    itemView.setOnClickListener { mNews?.let { onNewsClickListener.invoke(it) } }
    // The ic_time drawable is set once, at construction, to the left of the date, because it is
    // the same for every item.
    tvNewsDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
        R.drawable.ic_time), null, null, null)
  }

  override fun bind(news: News) {
    mNews = news
    tvNewsDate.text = news.publicated_at.dateFormatted
    ivNewsCover.loadImage(news.picture_path, crop = true)
    tvNewsTitle.text = news.name
  }
}
