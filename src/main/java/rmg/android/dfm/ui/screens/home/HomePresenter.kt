/*
 * Drives the home screen. Channel rows are always read from the app's media repository, and
 * infoblocks are loaded from the network. The first view attach registers with EventBus, shows
 * progress, pushes the current channels and starts the infoblock request, whose result hides the
 * progress. refresh fetches a fresh channel list into the app before the repository is read again,
 * and it reloads infoblocks in parallel. Sticky playback and UI events re-map the channels so
 * their rows follow playback. Taps are resolved to a repository index by matching programId
 * against the model id.
 */
package rmg.android.dfm.ui.screens.home

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.transformers.ChannelTransformer
import rmg.android.dfm.ui.base.BasePresenter
import rmg.android.dfm.ui.model.ChannelModel
import rmg.android.dfm.ui.screens.listen.RadioFragment
import rmg.droid.rmgcore.event.PlaybackStatusEvent
import rmg.droid.rmgcore.event.UIUpdateEvent
import ru.kodep.quickeaters.di.PerFragment

/**
 * Shows the stations of the media repository and the info slider; the station rows follow the
 * playback events.
 */
@InjectViewState
@PerFragment
class HomePresenter @Inject constructor(
        private val networkService: NetworkService,
        private val channelTransformer: ChannelTransformer
) : BasePresenter<HomeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registering delivers any stored sticky events at once, so updateChannels can already run
        // before the explicit call below.
        EventBus.getDefault().register(this)
        // In this class, only onInfoblocksLoaded hides this progress; the channel read itself
        // never does.
        viewState.showProgress()
        updateChannels()
        loadInfoblocks()
    }

    override fun onDestroy() {
        // Paired with the register call in onFirstViewAttach; without it, EventBus would keep
        // calling this presenter after it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun loadInfoblocks() {
        networkService.loadInfoblockList()
                .applySchedulers()
                .subscribe(this::onInfoblocksLoaded, this::onError)
                .unsubscribeOnDestroy()
    }

    private fun onInfoblocksLoaded(infoblocks: List<Infoblock>) {
        // Both spinners are hidden as soon as the infoblocks arrive, even if the channel request
        // from refresh is still running.
        viewState.hideProgress()
        viewState.setActions(infoblocks)
    }

    private fun updateChannels() {
        // Re-reads the repository on every call, so the rows always show its current state,
        // including after playback events.
        viewState.setData(DfmApp.inst.mediaRepository.channels.map { channelTransformer.transform(it) })
    }

    fun refresh() {
        viewState.showProgress()
        networkService.channelList()
                .map(DfmApp.inst::updateChannels)
                .applySchedulers()
                .subscribe({ updateChannels() }, this::onError)
                .unsubscribeOnDestroy()
        loadInfoblocks()
    }

    fun onInfoblockClick(infoblock: Infoblock) {
        // A null url is passed on as an empty string.
        viewState.openInfoUrl(infoblock.url ?: "")
    }

    /**
     * Plays the tapped station, unless it already plays, and opens the player screen.
     */
    fun onChannelClick(channel: ChannelModel) {
        val index = indexOf(channel)
        // A channel that no longer matches any repository entry is ignored, and the player screen
        // is not opened.
        if (index < 0) return
        DfmApp.inst.mediaRepository.playAudio(index)
        viewState.openFragment(RadioFragment.newInstance())
    }

    /**
     * The play button stops the station that plays, and plays any other.
     */
    fun onPlaybackChanged(channel: ChannelModel) {
        val index = indexOf(channel)
        if (index < 0) return
        val repository = DfmApp.inst.mediaRepository
        // Example: if channel 2 is current and playing, tapping 2 calls togglePlayStop, while
        // tapping 3 calls playAudio(3).
        if (repository.currentChannel == index && repository.isPlaying) {
            repository.togglePlayStop()
        } else {
            repository.playAudio(index)
        }
    }

    /**
     * Returns -1 when no repository channel has this programId.
     */
    private fun indexOf(channel: ChannelModel): Int =
            DfmApp.inst.mediaRepository.channels.indexOfFirst { it.programId == channel.id }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPlaybackStatusEvent(event: PlaybackStatusEvent) {
        updateChannels()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUIUpdateEvent(event: UIUpdateEvent) {
        updateChannels()
    }
}
