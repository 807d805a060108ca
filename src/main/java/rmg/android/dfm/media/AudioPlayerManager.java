package rmg.android.dfm.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one remote audio link at a time and reports its state to a listener.
 */
public class AudioPlayerManager {

    public interface OnPlayerListener {
        void onPlay();

        void onLoading();

        void onError();

        void onIdle();

        void onEnded();
    }

    private MediaPlayer mediaPlayer;
    private OnPlayerListener listener;
    private String currentPlayingLink;

    /**
     * Drops any earlier link, then loads this one and starts it as soon as it is prepared.
     */
    public void init(Context context, String link, OnPlayerListener listener) {
        reset();
        this.listener = listener;
        currentPlayingLink = link;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) return;
            mp.start();
            listener.onPlay();
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) return;
            release();
            listener.onEnded();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                release();
                listener.onError();
            }
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(link));
            listener.onLoading();
            player.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onError();
        }
    }

    /**
     * Stops and releases the player; a listener that was still loading or playing gets onIdle.
     */
    public void reset() {
        OnPlayerListener last = listener;
        boolean wasActive = mediaPlayer != null;
        release();
        listener = null;
        currentPlayingLink = null;
        if (wasActive && last != null) {
            last.onIdle();
        }
    }

    /**
     * True from init until the link ends, fails or is reset, loading included.
     */
    public boolean isPlaying() {
        return mediaPlayer != null;
    }

    public String getCurrentPlayingLink() {
        return currentPlayingLink;
    }

    private void release() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
    }
}
