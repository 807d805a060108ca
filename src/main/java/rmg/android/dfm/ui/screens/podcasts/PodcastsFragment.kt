/*
 * Shows the podcasts screen as a two-column grid of broadcasts, drawn by a UniversalAdapter whose
 * item clicks go to presenter::onPodcastClick. initComponent fills the presenter through
 * injection, and the binder then hands that same instance to the MVP library. The presenter sends
 * progress and list updates back through the PodcastsView methods. Once the view exists, the
 * screen is logged to analytics, but only when the application is a CoreRMGApp.
 */
package rmg.android.dfm.ui.screens.podcasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fmt_podcasts.*

import rmg.android.dfm.R
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.holder.PodcastVHBuilder
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp

import ru.lliepmah.lib.UniversalAdapter

class PodcastsFragment : BaseFragment(), PodcastsView {

    override val state: UiState.MoreState
        get() = UiState.MoreState

    companion object {
        fun newInstance(): PodcastsFragment {
            return PodcastsFragment()
        }
    }

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: PodcastsPresenter

    /**
     * The adapter is built lazily, so presenter is read only on first use, when initViews assigns
     * the adapter. Injection must have run by then, because reading a lateinit property before it
     * is set throws.
     */
    private val podcastsAdapter by lazy {
        UniversalAdapter(
            PodcastVHBuilder(presenter::onPodcastClick)
        )
    }

    override fun initComponent() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        rvPodcasts.layoutManager = GridLayoutManager(context, 2)
        rvPodcasts.adapter = podcastsAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_podcasts, container, false)
    }

    /**
     * The fade is scheduled on the grid before the data changes, so the swap animates. replaceAll
     * followed by notifyDataSetChanged redraws the whole grid, which also covers an empty list.
     */
    override fun onBroadcastLoaded(broadcastList: List<Broadcast>) {
        TransitionManager.beginDelayedTransition(rvPodcasts, Fade())
        podcastsAdapter.run {
            replaceAll(broadcastList)
            notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as? CoreRMGApp)?.analyticsService?.logScreen(getString(R.string.label_podcasts))
    }
}
