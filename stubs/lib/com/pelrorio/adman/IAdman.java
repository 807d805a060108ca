// Stand-in for the ad SDK's ad manager interface (com.pelrorio.adman.IAdman).
package com.pelrorio.adman;

import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.voice.AdmanVoice;

public interface IAdman {
    void bindModule(AdmanVoice module);

    void addListener(AdmanEvent.Listener listener);

    void preload();

    void sendCanShow();

    void play();

    void pause();

    void skip();

    void reset();

    /** True from the start of an ad until it ends, paused or not. */
    boolean isPlaying();
}
