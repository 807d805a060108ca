/*
 * Shows the selected broadcast region and its frequency, lets the user pick another from a dialog,
 * and passes each choice to RegionsPresenter. The presenter is injected through fragmentComponent
 * and then handed to the MVP library by the binder, so initComponent has to have run before the
 * library asks for it. The presenter drives the screen only through the RegionsView calls,
 * switching between the picker row and a progress bar.
 */
package rmg.android.dfm.ui.screens.regions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fmt_regions.*

import rmg.android.dfm.R
import rmg.android.dfm.entity.Region
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.base.ChildFragment
import rmg.android.dfm.ui.screens.more.MoreFragment
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp

/**
 * Region picker reached from the More section: state is MoreState and back pushes a new
 * MoreFragment.
 */
class RegionsFragment : BaseFragment(), RegionsView, ChildFragment {

    /**
     * Carries both the injection and the presenter annotations; because it is lateinit, reading it
     * before initComponent throws.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: RegionsPresenter

    companion object {
        fun newInstance(): RegionsFragment = RegionsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_regions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as? CoreRMGApp)
                ?.analyticsService
                ?.logScreen(getString(R.string.label_frequencies))
    }

    override fun initComponent() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        lChooseRegion.setOnClickListener { presenter.chooseRegion() }
    }

    override fun setRegion(region: Region?) {
        // A region with name X and freq Y shows as "X Y". Null, as before regions load or when
        // none is selected, shows "...".
        tvFreq.text = region?.run { "$name $freq" } ?: "..."
    }

    override fun showChooseRegionDialog(regions: List<Region>) {
        context?.let {
            // Labels use the same "name freq" format as setRegion. The callback index maps back
            // into regions because the labels keep its order. With no context, no dialog appears.
            MaterialDialog.Builder(it)
                    .items(regions.map { "${it.name} ${it.freq}" })
                    .itemsCallback { _, _, index, _ ->
                        presenter.onRegionChosen(regions[index])
                    }.build().show()
        }
    }

    override fun hideProgress() {
        lChooseRegion.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        lChooseRegion.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override val state: UiState.MoreState = UiState.MoreState

    override fun back() {
        musicActivity.push(MoreFragment.newInstance())
    }
}
