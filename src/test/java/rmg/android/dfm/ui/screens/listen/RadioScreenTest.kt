/*
 * Tests the Home list, the player bar and the radio screen of MusicActivity. Setup and teardown go
 * through Radio, and Radio.players and Radio.source tell which stream the newest shadow player was
 * given. setUp returns only after the Home list holds four items, so every test starts with its
 * rows bound. idle() runs only tasks queued on the main looper. Where a result has to arrive
 * first, the tests use StationServer.idle or waitFor instead. State is read through repo and top,
 * which are evaluated again on every access.
 */
package rmg.android.dfm.ui.screens.listen

import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Priority
import com.google.android.material.tabs.TabLayout
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.app.SongCoverFetcher
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.droid.rmgcore.media.MediaPlayerService.PlaybackState
import rmg.droid.rmgcore.media.Radio
import rmg.droid.rmgcore.preferences.isSoundDisliked
import rmg.droid.rmgcore.preferences.isSoundLiked

@RunWith(RobolectricTestRunner::class)
class RadioScreenTest {
    private lateinit var music: MusicActivity
    /**
     * Both are getters rather than stored values, so each read sees the current repository and the
     * fragment now in container, for example after a tap has replaced it.
     */
    private val repo get() = DfmApp.inst.mediaRepository
    private val top get() = music.supportFragmentManager.findFragmentById(R.id.container)

    private fun <T : View> v(id: Int): T = music.findViewById(id)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Gives the resource id the view's drawable was created from, so icons can be compared by id
     * instead of by bitmap.
     */
    private fun res(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Before
    fun setUp() {
        Radio.setUp()
        music = Radio.openMusic()
        val list = v<RecyclerView>(R.id.fmtHomeRvInfo)
        // takeIf turns any count other than 4 into null, which keeps waitFor polling until the
        // list is complete.
        StationServer.waitFor { list.adapter?.itemCount?.takeIf { it == 4 } } // the slider and three stations
    }

    @After
    fun tearDown() = Radio.tearDown()

    /** Taps the first station of the Home list: the row plays it and opens the radio screen, its button only plays. */
    private fun tapStation(open: Boolean = true) {
        // Position 1 is the first station, because position 0 is the slider.
        val row = StationServer.waitFor { v<RecyclerView>(R.id.fmtHomeRvInfo).findViewHolderForAdapterPosition(1)?.itemView }
        (if (open) row else row.findViewById(R.id.ivPlayback)).performClick()
        // Runs the pending fragment transaction at once, so the radio screen is already in
        // container when this returns.
        music.supportFragmentManager.executePendingTransactions()
    }

    private fun tab(index: Int) {
        v<TabLayout>(R.id.tabLayout).getTabAt(index)!!.view.performClick()
        idle()
    }

    @Test
    fun homeBannerOpensItsLinkOnce() {
        // The slider's pager creates its pages later, so both the holder and the first page are
        // waited for.
        val slider = StationServer.waitFor { v<RecyclerView>(R.id.fmtHomeRvInfo).findViewHolderForAdapterPosition(0)?.itemView }
        StationServer.waitFor { slider.findViewById<ViewPager>(R.id.vpActions).getChildAt(0) }.findViewById<View>(R.id.ivAction).performClick()
        // A banner tap must start a view intent for its link on the station.
        assertEquals("${StationServer.url}/promo/tour", shadowOf(music).nextStartedActivity.dataString)
        // the turned screen opens it no more by itself
        music = Radio.turn()
        // The rebuilt activity gets a chance to run its queued work before the check that it
        // starts nothing.
        StationServer.idle()
        assertNull(shadowOf(music).nextStartedActivity)
    }

    @Test
    fun playerBarSlidesInWithLogoAndNameAndOut() {
        val bar = v<View>(R.id.lChannelSwitch)
        // The bar stays hidden until a station plays.
        assertEquals(View.GONE, bar.visibility)
        tapStation(open = false)
        idle()
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("Main", text(R.id.tvChannelName))
        val logo = v<ImageView>(R.id.ivChannelLogo)
        // Waits until the logo has been replaced by one no longer created from
        // R.drawable.channel_dfm.
        StationServer.waitFor { logo.drawable?.takeIf { res(logo) != R.drawable.channel_dfm } }
        // A second tap on the same play button stops the station, and the bar hides again.
        tapStation(open = false)
        idle()
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun barTapOpensRadioOnce() {
        tapStation(open = false)
        // Moving to More first means the bar tap has to switch screens to open the radio.
        v<View>(R.id.btnMore).performClick()
        idle()
        v<View>(R.id.lChannelSwitch).performClick()
        idle()
        // The cast fails the test if the bar did not put the radio screen on top.
        val radio = top as RadioFragment
        assertTrue(v<View>(R.id.btnListen).isSelected)
        v<View>(R.id.lChannelSwitch).performClick()
        idle()
        // A second tap must keep the same fragment instance and not add another one.
        assertSame(radio, top)
    }

    @Test
    fun switchButtonMovesToNextChannelWrapping() {
        tapStation()
        // With three channels and starting at 0, the button steps to 1 and 2 and then wraps to 0.
        for (next in listOf(1, 2, 0)) {
            v<View>(R.id.btnChannelSwitch).performClick()
            idle()
            assertEquals(next, repo.currentChannel)
            assertEquals(next, v<ViewPager>(R.id.pagerStations).currentItem)
            // Each switch makes a new player, so the newest one must hold the new channel's
            // stream.
            assertEquals(Radio.source(repo.channels[next]), Radio.players.last().dataSource)
        }
    }

    @Test
    fun pagerTabsPlayTheChannelAndLogIt() {
        tapStation()
        val tabs = v<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Main", "Dance", "Hits"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // each station's name shows whole, at its own width
        StationServer.idle()
        // StationServer.idle above lets layout finish, so the tab widths are measured before they
        // are compared.
        for (i in 0 until tabs.tabCount) {
            val name = (tabs.getTabAt(i)!!.view as ViewGroup).children.filterIsInstance<TextView>().first()
            // A width at least as wide as the measured text means no tab name is cut off.
            assertTrue(name.width >= name.paint.measureText(name.text.toString()))
        }
        tab(2)
        assertEquals(2, v<ViewPager>(R.id.pagerStations).currentItem)
        assertEquals(2, repo.currentChannel)
        assertEquals(Radio.source(repo.channels[2]), Radio.players.last().dataSource)
        // Choosing a tab logs the ChooseRadio event with the tab's name as item_name.
        assertEquals("event ChooseRadio Bundle[{item_name=Hits}]", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg)
        // a swipe of the pager moves the selected tab
        v<ViewPager>(R.id.pagerStations).currentItem = 1
        // Setting the pager's item directly has to move the tab selection, the other way round
        // from tab().
        idle()
        assertEquals(1, tabs.selectedTabPosition)
    }

    @Test
    fun playStopButton() {
        tapStation()
        Radio.waitPlaying()
        val button = v<ImageView>(R.id.btnPlayStop)
        assertEquals(R.drawable.ic_channel_pause, res(button))
        button.performClick()
        idle()
        assertEquals(PlaybackState.PAUSED, repo.playbackState)
        // Pausing releases the player, so its shadow reaches END instead of a paused state.
        assertEquals(ShadowMediaPlayer.State.END, Radio.players.last().state)
        assertEquals(R.drawable.ic_channel_play, res(button))
        button.performClick()
        Radio.waitPlaying()
        assertEquals(ShadowMediaPlayer.State.STARTED, Radio.players.last().state)
    }

    @Test
    fun stateText() {
        tapStation() // opened while the stream loads
        assertEquals(music.getString(R.string.label_loading) to "Main", text(R.id.tvTitle) to text(R.id.tvArtist))
        // Polls until the track is no longer the default one and its title is the one on screen;
        // both conditions must hold.
        val track = StationServer.waitFor { repo.channel.track.takeUnless { it.isDefault || text(R.id.tvTitle) != it.title } }
        assertEquals(track.artist, text(R.id.tvArtist))
        v<View>(R.id.btnPlayStop).performClick()
        idle()
        assertEquals(music.getString(R.string.label_paused) to "Main", text(R.id.tvTitle) to text(R.id.tvArtist))
        // Setting channel 1's source will now throw this IOException, so switching to tab 1 lands
        // in the error state.
        ShadowMediaPlayer.addException(Radio.source(repo.channels[1]), IOException("no stream"))
        tab(1)
        assertEquals(music.getString(R.string.label_error_loading) to "Dance", text(R.id.tvTitle) to text(R.id.tvArtist))
        // After a load error the bar is hidden.
        assertEquals(View.GONE, v<View>(R.id.lChannelSwitch).visibility)
    }

    @Test
    fun volumeBarFollowsTheMusicStreamBothWays() {
        tapStation()
        idle()
        val seek = v<SeekBar>(R.id.seekVolume)
        val audio = music.getSystemService(AudioManager::class.java)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), seek.max)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // After changing the volume the test itself notifies the speaker volume settings URI, and
        // the bar must follow that notification.
        music.contentResolver.notifyChange(Settings.System.getUriFor("volume_music_speaker"), null)
        idle()
        assertEquals(3, seek.progress)
        // The listener is called directly with fromUser true, as a drag would call it, and the
        // volume must follow.
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 7, true) // the user drags
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun likeRules() {
        tapStation() // no song detected yet
        val like = v<ImageView>(R.id.btnLike)
        val dislike = v<ImageView>(R.id.btnDislike)
        like.performClick()
        // Liking before any song is known only shows an error toast.
        assertEquals(music.getString(R.string.error_cannot_like), ShadowToast.getTextOfLatestToast())
        val track = StationServer.waitFor { repo.channel.track.takeUnless { it.isDefault || text(R.id.tvTitle) != it.title } }
        like.performClick()
        // The reaction is confirmed only after StationServer.idle, and only then are the icon and
        // the stored like checked.
        StationServer.idle() // the flip
        assertTrue(like.isSelected && music.isSoundLiked(track))
        assertEquals(R.drawable.ic_like_selected, res(like))
        dislike.performClick() // the same title again
        // One reaction per title: a dislike after a like is refused, and nothing is stored for it.
        assertEquals(music.getString(R.string.error_already_reacted), ShadowToast.getTextOfLatestToast())
        assertFalse(dislike.isSelected || music.isSoundDisliked(track))

        tab(1) // another song
        // Waits for the other channel's track to be shown, the same way as above.
        val other = StationServer.waitFor { repo.channel.track.takeUnless { it.isDefault || text(R.id.tvTitle) != it.title } }
        // The like state does not carry over to the new track.
        assertFalse(like.isSelected)
        dislike.performClick()
        StationServer.idle()
        assertTrue(dislike.isSelected && music.isSoundDisliked(other))
        assertEquals(R.drawable.ic_dislike_selected, res(dislike))
    }

    @Test
    fun historyModeWithSongsCoversLikesAndBack() {
        tapStation()
        // waitFor returns the history once it is not null, and the list is then expected to show
        // exactly that many rows.
        val songs = StationServer.waitFor { repo.channel.songsHistory }
        val list = v<RecyclerView>(R.id.rvHistory)
        StationServer.waitFor { list.adapter?.itemCount?.takeIf { it == songs.size } }
        v<View>(R.id.tvHistory).performClick()
        val back = v<View>(R.id.btnBack)
        // Tapping the history label shows both the list and the back button.
        assertEquals(View.VISIBLE to View.VISIBLE, list.visibility to back.visibility)
        val row = StationServer.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(songs[0].song to songs[0].artist,
            row.findViewById<TextView>(R.id.tvTitle).text.toString() to row.findViewById<TextView>(R.id.tvArtist).text.toString())
        val cover = row.findViewById<ImageView>(R.id.ivTrackCover)
        StationServer.waitFor { cover.drawable } // found through the cover services
        // the cover's HTTP stream closes when Glide cleans the fetch up
        val fetcher = SongCoverFetcher(music, null, songs[0], DfmApp.inst, 10, 10)
        // The fetcher is built by hand for the first song instead of through Glide, so its stream
        // can be checked directly: once cleanup has run, reading must throw.
        val stream = fetcher.loadData(Priority.NORMAL)
        fetcher.cleanup()
        assertThrows(IOException::class.java) { stream.read() }
        // The like button on a history row stores a like for that row's song.
        row.findViewById<View>(R.id.btnLike).performClick()
        assertTrue(music.isSoundLiked(songs[0]))

        back.performClick()
        // Back leaves history mode but keeps the radio screen; only the next system back finishes
        // the activity.
        assertEquals(View.GONE to View.GONE, list.visibility to back.visibility)
        assertTrue(top is RadioFragment)
        music.onBackPressed()
        assertTrue(music.isFinishing)
    }
}
