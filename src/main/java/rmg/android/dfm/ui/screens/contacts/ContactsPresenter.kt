package rmg.android.dfm.ui.screens.contacts

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter

/**
 * The contacts screen shows fixed data, so its presenter loads nothing.
 */
@InjectViewState
class ContactsPresenter @Inject constructor(private val networkService: NetworkService) : BasePresenter<ContactsView>()
