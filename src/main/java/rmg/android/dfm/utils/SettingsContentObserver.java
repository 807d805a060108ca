/*
 * Content observer that forwards every change notification it receives to a VolumeCallback, on the
 * Handler given at construction.
 */
package rmg.android.dfm.utils;

import android.database.ContentObserver;
import android.os.Handler;

public class SettingsContentObserver extends ContentObserver {

    int previousVolume;
    VolumeCallback callback;

    public SettingsContentObserver(VolumeCallback cb, Handler handler) {
        super(handler);
        callback=cb;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The callback runs for each change, including self changes, without checking what
        // changed.
        callback.volumeChanged();
    }
}
