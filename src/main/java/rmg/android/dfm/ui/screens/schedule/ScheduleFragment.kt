/*
 * Shows a schedule list for one week day at a time, with seven day buttons that forward taps to
 * the presenter. The presenter answers through setShowList with a Calendar day constant and the
 * rows to show. That call reveals the day buttons, selects the matching one and replaces the
 * adapter contents. The progress bar is toggled separately by showProgress and hideProgress. The
 * injected presenter must be set before scheduleAdapter is first read, because the adapter's like
 * callback is bound to it.
 */
package rmg.android.dfm.ui.screens.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import java.util.Calendar

import javax.inject.Inject

import rmg.android.dfm.R
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.holder.AirDNewsVHBuilder
import rmg.android.dfm.ui.holder.AirVHBuilder
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp

import ru.lliepmah.lib.UniversalAdapter

class ScheduleFragment : BaseFragment(), ScheduleView {

    /**
     * Set by fragmentComponent.inject in initComponent. The presenter library also reads this
     * instance through the getter, so it must be assigned before the library asks for it.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: SchedulePresenter

    /**
     * Built on first access. The bound reference presenter::toggleAirLike captures the presenter
     * instance at that moment, so a later reassignment of presenter is not seen by the adapter.
     */
    private val scheduleAdapter: UniversalAdapter by lazy {
        UniversalAdapter(AirVHBuilder(presenter::toggleAirLike), AirDNewsVHBuilder())
    }

    companion object {
        fun newInstance() = ScheduleFragment()
    }

    /**
     * Returns null when the fragment is detached or the application is not a CoreRMGApp, and
     * screen logging is then skipped.
     */
    private fun getApp(): CoreRMGApp? {
        return activity?.application as? CoreRMGApp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getApp()?.analyticsService?.logScreen(getString(R.string.label_schedule))
    }

    override fun initComponent() {
        fragmentComponent.inject(this)
    }

    /**
     * The day group starts INVISIBLE, which keeps its layout space, until setShowList first runs.
     * Monday is preselected here, and updateWeekButtons overrides that on the first list.
     */
    override fun initViews() {
        requireView().findViewById<Group>(R.id.groupWeekDays).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.btnMonday).setOnClickListener { presenter.onMondayClick() }
        requireView().findViewById<TextView>(R.id.btnTuesday).setOnClickListener { presenter.onTuesdayClick() }
        requireView().findViewById<TextView>(R.id.btnWednesday).setOnClickListener { presenter.onWednesdayClick() }
        requireView().findViewById<TextView>(R.id.btnThursday).setOnClickListener { presenter.onThursdayClick() }
        requireView().findViewById<TextView>(R.id.btnFriday).setOnClickListener { presenter.onFridayClick() }
        requireView().findViewById<TextView>(R.id.btnSaturday).setOnClickListener { presenter.onSaturdayClick() }
        requireView().findViewById<TextView>(R.id.btnSunday).setOnClickListener { presenter.onSundayClick() }

        requireView().findViewById<RecyclerView>(R.id.rvSchedule).adapter = scheduleAdapter

        requireView().findViewById<TextView>(R.id.btnMonday).isSelected = true
    }

    override fun setShowList(weekDayNumber: Int, items: List<Any>, animated: Boolean) {
        if (animated) {
            // The fade begins before the visibility and adapter changes below, so those changes
            // are the ones it animates.
            TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.rvSchedule), Fade())
        }

        requireView().findViewById<Group>(R.id.groupWeekDays).visibility = View.VISIBLE

        updateWeekButtons(weekDayNumber)

        // This is a full refresh: notifyDataSetChanged rebinds every row instead of computing a
        // diff.
        scheduleAdapter.replaceAll(items)
        scheduleAdapter.notifyDataSetChanged()
    }

    override fun hideProgress() {
        // Uses the nullable view, so a call that arrives after the view is destroyed does nothing
        // instead of throwing.
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    override fun showProgress() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    override val state: UiState = UiState.ScheduleState

    /**
     * weekDayNumber is matched against Calendar constants. For example, Calendar.TUESDAY (3)
     * selects only the Tuesday button, and a value that matches no day leaves all seven buttons
     * unselected.
     */
    private fun updateWeekButtons(weekDayNumber: Int) {
        requireView().findViewById<TextView>(R.id.btnMonday).isSelected = weekDayNumber == Calendar.MONDAY
        requireView().findViewById<TextView>(R.id.btnTuesday).isSelected = weekDayNumber == Calendar.TUESDAY
        requireView().findViewById<TextView>(R.id.btnWednesday).isSelected = weekDayNumber == Calendar.WEDNESDAY
        requireView().findViewById<TextView>(R.id.btnThursday).isSelected = weekDayNumber == Calendar.THURSDAY
        requireView().findViewById<TextView>(R.id.btnFriday).isSelected = weekDayNumber == Calendar.FRIDAY
        requireView().findViewById<TextView>(R.id.btnSaturday).isSelected = weekDayNumber == Calendar.SATURDAY
        requireView().findViewById<TextView>(R.id.btnSunday).isSelected = weekDayNumber == Calendar.SUNDAY
    }
}
