/*
 * Tells the MVP library that DChartFragment has a single local presenter field of type
 * DChartPresenter, which the library reads from the fragment through providePresenter and writes
 * back through bind.
 */
package rmg.android.dfm.ui.screens.dchart

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `DChartFragment$$PresentersBinder` : PresenterBinder<DChartFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<DChartFragment>> {
    val presenterFields = ArrayList<PresenterField<DChartFragment>>(1)

    val presenterField = presenterBinder()
    presenterFields.add(presenterField)

    return presenterFields
  }

  inner class presenterBinder : PresenterField<DChartFragment>("presenter", PresenterType.LOCAL, null,
      DChartPresenter::class.java) {
    override fun bind(target: DChartFragment, presenter: MvpPresenter<*>?) {
      // The cast throws if the library hands over any presenter that is not a DChartPresenter.
      target.presenter = presenter as DChartPresenter
    }

    override fun providePresenter(target: DChartFragment): MvpPresenter<*> {
      return target.presenter
    }
  }
}
