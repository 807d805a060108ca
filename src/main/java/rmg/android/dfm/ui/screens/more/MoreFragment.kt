/*
 * Shows a menu whose rows open other screens, share the app, open social links and flip push
 * notifications. Rows that open screens pass a freshly built fragment to openFragment. The
 * notification switch goes through MorePresenter, which calls showProgress, hideProgress and
 * actualizeSwitchState back on this fragment. The switch is disabled while a toggle request runs,
 * and afterwards its checked state is reread from isPushNotificationsEnabled rather than kept from
 * the click.
 */
package rmg.android.dfm.ui.screens.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fmt_more.*
import rmg.android.dfm.R
import rmg.android.dfm.extensions.isPushNotificationsEnabled
import rmg.android.dfm.extensions.openUrl
import rmg.android.dfm.extensions.shareApp
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.holder.SectionTitleVH
import rmg.android.dfm.ui.screens.contacts.ContactsFragment
import rmg.android.dfm.ui.screens.frequency.FrequencyFragment
import rmg.android.dfm.ui.screens.podcasts.PodcastsFragment
import rmg.android.dfm.ui.screens.regions.RegionsFragment
import rmg.android.dfm.ui.screens.watch.WatchFragment
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp

class MoreFragment : BaseFragment(), MoreView {

    /**
     * Dagger fills this in initComponent, and the generated binder returns the same instance from
     * providePresenter, so Moxy keeps the injected presenter.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: MorePresenter

    companion object {
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    override val state: UiState.MoreState = UiState.MoreState

    override fun initComponent() {
        this.fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_more, container, false)
    }

    override fun initViews() {

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvWatch
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_watch, 0, 0, 0)
        tvWatch.setOnClickListener {
            openWatch()
        }

        tvPodcasts
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_podcasts, 0, 0, 0)
        tvPodcasts.setOnClickListener {
            openPodcasts()
        }

        tvFrequencies
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_waves, 0, 0, 0)
        tvFrequencies.setOnClickListener {
            openFrequencies()
        }

        tvContacts
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_contacts, 0, 0, 0)
        tvContacts.setOnClickListener {
            openContacts()
        }

        tvShare
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_share, 0, 0, 0)
        tvShare.setOnClickListener {
            openShare()
        }

        tvRegions
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_settings, 0, 0, 0)
        tvRegions.setOnClickListener {
            openRegions()
        }

        // The switch flips its own checked state on the tap; the presenter then disables it during
        // the request and resets it through actualizeSwitchState whether the request succeeds or
        // fails.
        swReceiveNotifications.setOnClickListener {
            presenter.togglePushNotifications()
        }

        SectionTitleVH(lCommunicate)
                .bind(getString(R.string.label_communicate))

        // Each social button passes a string resource id, so link targets change in resources, not
        // here.
        btnVk.setOnClickListener {
            openUrl(R.string.url_dfm_vk)
        }

        btnFb.setOnClickListener {
            openUrl(R.string.url_dfm_fb)
        }

        btnTwitter.setOnClickListener {
            openUrl(R.string.url_dfm_twitter)
        }

        btnInst.setOnClickListener {
            openUrl(R.string.url_dfm_inst)
        }

        btnOk.setOnClickListener {
            openUrl(R.string.url_dfm_ok)
        }

        // Syncs the switch with isPushNotificationsEnabled on every view creation, before any tap.
        actualizeSwitchState()

        (activity?.application as? CoreRMGApp)
                ?.analyticsService?.logScreen(getString(R.string.label_more))
    }

    override fun actualizeSwitchState() {
        // With no activity attached, the switch falls back to checked.
        swReceiveNotifications.isChecked = this.activity?.isPushNotificationsEnabled() ?: true
    }

    /**
     * Each tap builds a new fragment instance, so opening the same row twice gives two separate
     * screens.
     */
    private fun openRegions() {
        openFragment(RegionsFragment.newInstance())
    }

    private fun openShare() {
        shareApp()
    }

    private fun openContacts() {
        openFragment(ContactsFragment.newInstance())
    }

    private fun openFrequencies() {
        openFragment(FrequencyFragment.newInstance())
    }

    private fun openWatch() {
        openFragment(WatchFragment.newInstance())
    }

    private fun openPodcasts() {
        openFragment(PodcastsFragment.newInstance())
    }

    override fun hideProgress() {
        swReceiveNotifications.isEnabled = true
    }

    /**
     * Disabling the switch keeps a second tap from starting another toggle request while one runs;
     * hideProgress re-enables it.
     */
    override fun showProgress() {
        swReceiveNotifications.isEnabled = false
    }

}
