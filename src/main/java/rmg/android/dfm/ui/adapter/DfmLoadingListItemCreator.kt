/*
 * Builds the footer row that the paginate library shows at the end of a RecyclerView list. The row
 * is a progress indicator, or an error row with a retry button when hasError is true. Either row
 * is hidden when its position equals firstPosition.
 */
package rmg.android.dfm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.paginate.recycler.LoadingListItemCreator
import rmg.android.dfm.R

class DfmLoadingListItemCreator(
        private val firstPosition: Int,
        private val retryLoadMoreCallback: () -> Unit) : LoadingListItemCreator {

    /**
     * This flag is read only in onCreateViewHolder. Changing it affects holders created
     * afterwards, not a footer holder that already exists, because bind dispatches on the holder's
     * type.
     */
    var hasError: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // For example, with firstPosition 0 the footer is bound at position 0 only when no other
        // rows come before it, and it is then set to GONE.
        val isFirstPosition = position == firstPosition
        when (holder) {
            is LoadingViewHolder -> holder.bind(isFirstPosition)
            is ErrorViewHolder -> holder.bind(isFirstPosition)
        }
    }

    /**
     * Both branches return a holder type that onBindViewHolder handles. Any other holder type
     * would be bound with no change.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        return if (hasError) {
            val viewError = inflater.inflate(R.layout.v_paginate_error, parent, false)
            ErrorViewHolder(viewError, retryLoadMoreCallback)
        } else {
            val view = inflater.inflate(R.layout.v_infinite_load, parent, false)
            LoadingViewHolder(view)
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(isFirst: Boolean) {
            itemView.visibility = if (isFirst) View.GONE else View.VISIBLE
        }
    }

    class ErrorViewHolder(view: View, retryLoadMoreCallback: () -> Unit) : RecyclerView.ViewHolder(view) {

        init {
            // The retry callback is wired once, when the holder is created, because bind only
            // changes visibility.
            view.findViewById<Button>(R.id.btnRepeat).setOnClickListener { retryLoadMoreCallback.invoke() }
        }

        fun bind(isFirst: Boolean) {
            itemView.visibility = if (isFirst) View.GONE else View.VISIBLE
        }
    }
}
