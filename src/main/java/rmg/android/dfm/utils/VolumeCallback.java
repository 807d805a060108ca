/*
 * Listener invoked by SettingsContentObserver on each observed content change.
 */
package rmg.android.dfm.utils;

public interface VolumeCallback {
    void volumeChanged();
}
