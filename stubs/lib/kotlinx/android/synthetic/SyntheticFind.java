// Stand-in for the view lookup that the kotlin-android-extensions compiler plugin generated for kotlinx.android.synthetic.
package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Finds a layout's view by id. Carries no nullability annotation, so the accessors that call it
 * get platform types, as the plugin's did.
 */
@SuppressWarnings("unchecked")
public final class SyntheticFind {

    private SyntheticFind() {
    }

    public static <T extends View> T inView(View root, int id) {
        return root == null ? null : (T) root.findViewById(id);
    }

    public static <T extends View> T inActivity(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static <T extends View> T inFragment(Fragment fragment, int id) {
        return inView(fragment.getView(), id);
    }
}
