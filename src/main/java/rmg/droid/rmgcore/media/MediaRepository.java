package rmg.droid.rmgcore.media;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rmg.droid.rmgcore.entity.Channel;
import rmg.droid.rmgcore.event.NotificationUpdateEvent;
import rmg.droid.rmgcore.event.PlaybackStatusEvent;
import rmg.droid.rmgcore.event.UIUpdateEvent;
import rmg.droid.rmgcore.event.UIUpdateHistoryEvent;
import rmg.droid.rmgcore.media.cover.CoversManager;
import rmg.droid.rmgcore.preferences.InternalPrefsExtensionKt;

/**
 * The channel list, the selected channel and the playback state. Playback itself runs in
 * {@link MediaPlayerService}, which attaches itself here when it is created.
 */
public class MediaRepository {

    private final Context context;
    private List<Channel> channels = new ArrayList<>();
    private CoversManager coversManager;
    private MediaPlayerService service;
    private MediaPlayerService.PlaybackState playbackState = MediaPlayerService.PlaybackState.PAUSED;

    public MediaRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public CoversManager getCoversManager() {
        return coversManager;
    }

    public void setChannels(CoversManager loader, List<Channel> channels) {
        this.coversManager = loader;
        this.channels = new ArrayList<>(channels);
        postChannel();
        EventBus.getDefault().postSticky(new PlaybackStatusEvent());
    }

    /** The saved channel index, kept inside the list. */
    public int getCurrentChannel() {
        int saved = InternalPrefsExtensionKt.getSavedChannel(context);
        return saved < channels.size() ? saved : 0;
    }

    @NonNull
    public Channel getChannel() {
        return channels.get(getCurrentChannel());
    }

    /** Selects a channel; while playing, playback moves to it. */
    public void setChannel(int index) {
        InternalPrefsExtensionKt.setSavedChannel(context, index);
        if (isPlaying()) play();
        postChannel();
    }

    /** Plays the channel at position, unless it is the one already playing. */
    public void playAudio(int position) {
        if (position == getCurrentChannel() && isPlaying()) return;
        InternalPrefsExtensionKt.setSavedChannel(context, position);
        play();
        postChannel();
    }

    public void togglePlayStop() {
        if (isPlaying()) stopPlaying();
        else play();
    }

    public void stopPlaying() {
        if (service != null) service.stop();
        else setPlaybackState(MediaPlayerService.PlaybackState.PAUSED);
    }

    /** True while the stream plays or loads. */
    public boolean isPlaying() {
        return playbackState == MediaPlayerService.PlaybackState.PLAYING
                || playbackState == MediaPlayerService.PlaybackState.LOADING;
    }

    @NonNull
    public MediaPlayerService.PlaybackState getPlaybackState() {
        return playbackState;
    }

    /** Posts the status only when it changes, so a subscriber that stops the radio can't loop. */
    void setPlaybackState(MediaPlayerService.PlaybackState state) {
        if (state == playbackState) return;
        playbackState = state;
        EventBus.getDefault().postSticky(new PlaybackStatusEvent());
        EventBus.getDefault().postSticky(NotificationUpdateEvent.INSTANCE);
    }

    /** The saved volume; setting it also sets the music stream volume. */
    public int getVolume() {
        return InternalPrefsExtensionKt.getSavedVolume(context);
    }

    public void setVolume(int volume) {
        InternalPrefsExtensionKt.setSavedVolume(context, volume);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public CharSequence title() {
        return getChannel().getTitle();
    }

    public CharSequence artist() {
        return getChannel().getArtist();
    }

    void attach(MediaPlayerService service) {
        this.service = service;
    }

    private void play() {
        setPlaybackState(MediaPlayerService.PlaybackState.LOADING);
        if (service != null) service.play(getChannel());
        else context.startService(new Intent(context, MediaPlayerService.class)
                .setAction(MediaPlayerService.ACTION_PLAY));
    }

    private void postChannel() {
        if (channels.isEmpty()) return;
        EventBus.getDefault().postSticky(new UIUpdateEvent(getChannel()));
        EventBus.getDefault().postSticky(new UIUpdateHistoryEvent(getChannel()));
    }
}
