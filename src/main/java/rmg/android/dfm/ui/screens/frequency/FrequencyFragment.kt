/*
 * Shows the regions delivered by FrequencyPresenter in a list, with a progress bar while they
 * load. Dagger fills the presenter field in initComponent, and Moxy takes that instance through
 * the binder. After that the presenter reaches the screen only through FrequencyView calls such as
 * setRegions and the progress toggles.
 */
package rmg.android.dfm.ui.screens.frequency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fmt_freq.*
import rmg.android.dfm.R
import rmg.android.dfm.entity.Region
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.base.ChildFragment
import rmg.android.dfm.ui.holder.FreqVHBuilder
import rmg.android.dfm.ui.screens.more.MoreFragment
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp
import ru.lliepmah.lib.UniversalAdapter

class FrequencyFragment : BaseFragment(), FrequencyView, ChildFragment {
    companion object {
        fun newInstance() = FrequencyFragment()
    }

    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: FrequencyPresenter

    /**
     * Built on first access, which is initViews attaching it to rvInfo, and kept with the fragment
     * so each setRegions call works on the same adapter.
     */
    private val adapter by lazy { UniversalAdapter(FreqVHBuilder()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fmt_freq, container, false)
    }

    /**
     * The screen is logged only when the application is a CoreRMGApp; otherwise the safe cast
     * turns the call into a no-op.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as?  CoreRMGApp)?.analyticsService?.logScreen(getString(R.string.label_frequencies))
    }

    override fun initComponent() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        rvInfo.adapter = adapter
    }

    override val state = UiState.MoreState

    override fun setRegions(regions: List<Region>) {
        // Replaces the items rather than appending, so an empty list leaves the screen blank.
        adapter.clear()
        adapter.addAll(regions)
        adapter.notifyDataSetChanged()
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun back() {
        musicActivity.push(MoreFragment.newInstance())
    }

}
