/*
 * Shows a video list under two toggle buttons that switch between all videos and only those with
 * guests. Dagger injects the presenter when initComponent runs, and the @ProvidePresenter getter
 * hands that instance to Moxy. The presenter then drives the screen through the WatchView calls
 * showProgress, hideProgress and setVideoList. Clicks only flip the buttons and tell the
 * presenter, which re-filters and pushes a new list back.
 */
package rmg.android.dfm.ui.screens.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import rmg.android.dfm.R
import rmg.android.dfm.entity.Video
import rmg.android.dfm.ui.adapter.VideoAdapter
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp

class WatchFragment : BaseFragment(), WatchView {

    /**
     * The getter is what Moxy calls to obtain the presenter, so initComponent must have run before
     * then; reading this lateinit field earlier throws.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: WatchPresenter

    companion object {
        fun newInstance(): WatchFragment {
            return WatchFragment()
        }
    }

    /**
     * This is null when the fragment is detached or the application is not a CoreRMGApp, and the
     * safe calls below then skip logging.
     */
    private val app: CoreRMGApp?
        get() = activity?.application as? CoreRMGApp

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        app?.analyticsService?.logScreen(getString(R.string.label_watch) )

        // The buttons show the presenter's mode, which a recreated view keeps.
        requireView().findViewById<TextView>(R.id.btnAllVideo).isSelected = !presenter.isLiveWithGuests
        requireView().findViewById<TextView>(R.id.btnLiveWithGuests).isSelected = presenter.isLiveWithGuests

        // The selection flips before the presenter call, so the buttons change at once. The
        // presenter re-filters its cached list and does not reload from the network.
        requireView().findViewById<TextView>(R.id.btnLiveWithGuests).setOnClickListener {
            requireView().findViewById<TextView>(R.id.btnLiveWithGuests).isSelected = true
            requireView().findViewById<TextView>(R.id.btnAllVideo).isSelected = false
            presenter.onLiveWithGuestsClick()
        }
        requireView().findViewById<TextView>(R.id.btnAllVideo).setOnClickListener {
            requireView().findViewById<TextView>(R.id.btnLiveWithGuests).isSelected = false
            requireView().findViewById<TextView>(R.id.btnAllVideo).isSelected = true
            presenter.onAllVideoClick()
        }
    }


    override fun initViews() {

    }

    override fun initComponent() {
        fragmentComponent.inject(this)
    }

    override val state: UiState.MoreState = UiState.MoreState

    /**
     * Each call installs a new layout manager and a new adapter holding exactly the given list,
     * replacing whatever list was shown.
     */
    override fun setVideoList(videoList: List<Video>) {
        requireView().findViewById<RecyclerView>(R.id.fmtVideoRvVideos).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.fmtVideoRvVideos).adapter = VideoAdapter(videoList)
        requireView().findViewById<RecyclerView>(R.id.fmtVideoRvVideos).adapter?.notifyDataSetChanged()
    }

    /**
     * The progress bar and the list are shown one at a time; this pair and showProgress each make
     * exactly one of them visible.
     */
    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.fmtVideoListProgress).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.fmtVideoRvVideos).visibility = View.VISIBLE
    }

    override fun showProgress() {
        requireView().findViewById<RecyclerView>(R.id.fmtVideoRvVideos).visibility  = View.GONE
        requireView().findViewById<ProgressBar>(R.id.fmtVideoListProgress).visibility = View.VISIBLE
    }

}
