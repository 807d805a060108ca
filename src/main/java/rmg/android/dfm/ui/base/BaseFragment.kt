/*
 * Base fragment that binds each screen to a Moxy MvpDelegate and to a Dagger fragment component
 * built from the hosting MusicActivity's component. Lifecycle callbacks drive the delegate:
 * create, attach on start and resume, detach on save, stop and view destruction, and destroy only
 * when the screen is truly leaving. On start it hands the subclass's UiState to the activity, and
 * subclasses supply injection and view setup.
 */
package rmg.android.dfm.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate
import rmg.android.dfm.di.components.DaggerFragmentComponent
import rmg.android.dfm.di.components.FragmentComponent
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.state.UiState

abstract class BaseFragment : Fragment(), BaseView {
    /**
     * Set when state is saved and cleared on start, resume or the next destroy; it tells onDestroy
     * that the fragment is being kept for recreation.
     */
    private var mIsStateSaved: Boolean = false

    val mvpDelegate: MvpDelegate<out BaseFragment> by lazy { MvpDelegate(this) }

    abstract val state: UiState

    val fragmentComponent: FragmentComponent by lazy {
        DaggerFragmentComponent
            .builder()
            .activityComponent(musicActivity.activityComponent)
            .build()
    }

    val musicActivity: MusicActivity
        get() = activity as MusicActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the delegate's onCreate, so whatever it injects is ready when presenters are
        // created.
        initComponent()
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        musicActivity.setState(state)
        mIsStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        mIsStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mIsStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        var anyParentIsRemoving = false
        if (activity == null || activity!!.isFinishing()) {
            mvpDelegate.onDestroy()
            return;
        }
        // A saved state means the fragment will be restored, so presenters are kept, and the flag
        // is reset for the next cycle.
        if (mIsStateSaved) {
            mIsStateSaved = false;
            return;
        }
        var fmt = parentFragment
        // Walks up the parent chain and stops at the first ancestor being removed, since this
        // fragment leaves with it and its presenters must be destroyed too.
        while (!anyParentIsRemoving && fmt != null) {
            anyParentIsRemoving = fmt.isRemoving;
            fmt = fmt.parentFragment;
        }
        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
    }

    override fun openFragment(fmt: Fragment) {
        musicActivity.push(fmt)
    }

    protected abstract fun initComponent()

    protected abstract fun initViews()
}
