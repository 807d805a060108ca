/*
 * View holder for one show in the air schedule: cover, time, title and DJs, with on-air styling
 * and a like button. The like listener is set once and reports the model from the latest bind.
 */
package rmg.android.dfm.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.extensions.LayoutContainer
import rmg.android.dfm.R
import rmg.android.dfm.extensions.loadImage
import rmg.android.dfm.ui.custom.CheckableImageButton
import rmg.android.dfm.ui.model.ShowModel
import ru.lliepmah.lib.DefaultViewHolder

class AirVH(itemView: View, private val onShowModelLikeListener: (ShowModel) -> Unit) : DefaultViewHolder<ShowModel>(itemView),
        LayoutContainer {
    override val containerView: View
        get() = itemView

    /**
     * Must be set by bind before the like button is clicked, since reading a lateinit property
     * earlier throws.
     */
    private lateinit var showModel: ShowModel

    init {
        containerView.findViewById<CheckableImageButton>(R.id.btnLike).setOnClickListener {
            onShowModelLikeListener(showModel)
        }
    }

    override fun bind(model: ShowModel) {
        showModel = model

        containerView.findViewById<ImageView>(R.id.ivAirCover).loadImage(model.imageUrl)

        containerView.findViewById<TextView>(R.id.tvAirTime).text = model.times
        containerView.findViewById<TextView>(R.id.tvAirTitle).text = model.name
        containerView.findViewById<TextView>(R.id.tvAirDj).text = model.djs

        // The selected state marks the show as on air across the root, the texts and the like
        // button, so their selectors can restyle them; checked reflects favorite status
        // separately.
        containerView.findViewById<ConstraintLayout>(R.id.lAirRoot).isSelected = model.onAir
        containerView.findViewById<TextView>(R.id.tvAirDj).isSelected = model.onAir
        containerView.findViewById<TextView>(R.id.tvAirTime).isSelected = model.onAir
        containerView.findViewById<TextView>(R.id.tvAirTitle).isSelected = model.onAir
        containerView.findViewById<CheckableImageButton>(R.id.btnLike).isSelected = model.onAir
        containerView.findViewById<CheckableImageButton>(R.id.btnLike).isChecked = model.isFavorite
    }
}
