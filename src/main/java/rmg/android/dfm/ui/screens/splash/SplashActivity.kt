/*
 * Splash screen. In onCreate, Dagger injects the presenter, then the Moxy delegate is created and
 * init runs once, with the push link from the intent if there is one. The presenter's commands
 * lead to MusicActivity, which receives the screen hint, or to a browser for the link, and both
 * paths finish this activity. On failure, an error layout with a retry button appears. The
 * delegate is attached in onStart and detached on stop and on save, and the presenter is destroyed
 * only when the activity is finishing.
 */
package rmg.android.dfm.ui.screens.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import rmg.android.dfm.R
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.databinding.AcSplashBinding
import rmg.android.dfm.di.components.DaggerActivityComponent
import rmg.android.dfm.di.modules.ActivityModule
import rmg.android.dfm.ui.activity.MusicActivity

class SplashActivity : AppCompatActivity(), SplashView {

    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: SplashPresenter

    /**
     * Lazy, so the delegate is first created in onCreate, after injection.
     */
    val mvpDelegate: MvpDelegate<out SplashActivity> by lazy { MvpDelegate(this) }

    private lateinit var binding: AcSplashBinding

    val app: DfmApp
        get() = application as DfmApp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before mvpDelegate.onCreate, because Moxy creates the presenter there through
        // providePresenter, which reads the lateinit field.
        DaggerActivityComponent.builder()
                .activityModule(ActivityModule(this))
                .appComponent(app.appComponent)
                .build()
                .inject(this)
        mvpDelegate.onCreate(savedInstanceState)

        binding = AcSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.acSplashBtnRepeat.setOnClickListener {
            // Retry hides the error layout itself before init runs again.
            binding.acSplashLError.visibility = View.GONE
            presenter.init()
        }

        // A saved state means the presenter already ran; its commands are replayed on attach.
        if (savedInstanceState == null) {
            // Without the extra, the url is null.
            presenter.init(intent?.getStringExtra(EXTRA_URL))
        }
    }

    override fun onStart() {
        super.onStart()
        // Commands queued while the activity was stopped, or before the first start, are applied
        // here.
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
        // Detaching after saving keeps later commands queued instead of delivering them to a view
        // whose state is already saved.
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
        // On a configuration change the presenter is kept, so only a finishing activity destroys
        // it.
        if (isFinishing) {
            mvpDelegate.onDestroy()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context so that view inflation goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The screen hint of a notification is passed on, so MusicActivity opens the asked tab.
     */
    override fun openMusicActivity() {
        val musicIntent = Intent(this, MusicActivity::class.java)
        // The screen extra is copied only when the incoming intent carries it.
        intent?.getStringExtra(MusicActivity.EXTRA_SCREEN)?.let {
            musicIntent.putExtra(MusicActivity.EXTRA_SCREEN, it)
        }
        startActivity(musicIntent)
        finish()
    }

    /**
     * The link of an opened push notification.
     */
    override fun openUrl(url: String) {
        // The open is logged before the attempt, so it is recorded even when no app can show the
        // link.
        app.analyticsService.logPushOpen(url)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (t: Throwable) {
            Toast.makeText(this, R.string.browser_not_found, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    override fun showError() {
        binding.acSplashLError.visibility = View.VISIBLE
    }

    override fun showProgress() {
        // Only hides the error layout; this screen has no separate progress view.
        binding.acSplashLError.visibility = View.GONE
    }

    override fun hideProgress() {
    }

    override fun openFragment(fmt: Fragment) {
    }

    companion object {
        /** The intent extra that carries a push notification's link. */
        const val EXTRA_URL = "url"
    }
}
