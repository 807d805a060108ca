/*
 * Shows the home screen as one RecyclerView list: an optional slider of infoblocks above the
 * channel rows, with pull-to-refresh and a full-screen progress bar. The presenter pushes data in
 * two separate calls, setActions and setData. Each call stores its own part and rebuilds the whole
 * list, so the two can arrive in either order. The binding exists only between onCreateView and
 * onDestroyView, and every view method returns early when it is null.
 */
package rmg.android.dfm.ui.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import rmg.android.dfm.R
import rmg.android.dfm.databinding.FmtHomeBinding
import rmg.android.dfm.entity.ActionsAnnouncement
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.extensions.openUrl
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.holder.ActionSliderVHBuilder
import rmg.android.dfm.ui.holder.ChannelVHBuilder
import rmg.android.dfm.ui.model.ChannelModel
import rmg.android.dfm.ui.state.UiState
import ru.lliepmah.lib.UniversalAdapter

class HomeFragment : BaseFragment(), HomeView {
    /**
     * Moxy takes the Dagger-injected instance through the getter, so initComponent must run before
     * Moxy looks up the presenter, or the lateinit access throws.
     */
    @InjectPresenter @Inject
    @get:ProvidePresenter
    lateinit var presenter: HomePresenter

    /**
     * Lazy because the method references read the presenter, which initComponent injects.
     */
    private val adapter by lazy { UniversalAdapter(
        ActionSliderVHBuilder(null, presenter::onInfoblockClick),
        ChannelVHBuilder(presenter::onChannelClick, presenter::onPlaybackChanged)
    ) }

    /**
     * Cleared in onDestroyView, so presenter calls that arrive while there is no view are dropped
     * by the null checks.
     */
    private var binding: FmtHomeBinding? = null
    private var actions: ActionsAnnouncement? = null
    /**
     * Kept apart from actions so that either setter can rebuild the full list without the other
     * part being sent again.
     */
    private var channels: List<ChannelModel> = emptyList()

    override val state = UiState.ListenState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FmtHomeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initComponent() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        val binding = binding ?: return
        // A pull calls presenter.refresh, which calls showProgress again; with items already
        // shown, that keeps the swipe spinner running.
        binding.fmtHomeSwipeRefresh.setOnRefreshListener(presenter::refresh)
        binding.fmtHomeSwipeRefresh.setColorSchemeResources(R.color.colorAccent)
        binding.fmtHomeRvInfo.layoutManager = LinearLayoutManager(context)
        binding.fmtHomeRvInfo.adapter = adapter
    }

    override fun showProgress() {
        val binding = binding ?: return
        // The full-screen bar only while the list is empty; otherwise the pull-to-refresh spinner.
        if (adapter.itemCount == 0) binding.fmtHomeProgressBar.visibility = View.VISIBLE
        else binding.fmtHomeSwipeRefresh.isRefreshing = true
    }

    override fun hideProgress() {
        val binding = binding ?: return
        binding.fmtHomeSwipeRefresh.isRefreshing = false
        binding.fmtHomeProgressBar.visibility = View.GONE
    }

    override fun setActions(infoblocks: List<Infoblock>) {
        // An empty list becomes null, so no empty slider row is added.
        actions = if (infoblocks.isEmpty()) null else ActionsAnnouncement(infoblocks)
        updateList()
    }

    override fun setData(channels: List<ChannelModel>) {
        this.channels = channels
        updateList()
    }

    /**
     * The slider, when there is one, stays above the stations.
     */
    private fun updateList() {
        // Example: a slider and 5 channels give 6 items, with the slider at position 0; with no
        // infoblocks there are 5. notifyDataSetChanged redraws every row because no diff is
        // computed.
        adapter.replaceAll(listOfNotNull(actions) + channels)
        adapter.notifyDataSetChanged()
    }

    override fun openInfoUrl(url: String) {
        openUrl(url)
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
