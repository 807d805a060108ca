/*
 * Declares the contacts view contract; its commands default to keeping one latest queued copy
 * each.
 */
package rmg.android.dfm.ui.screens.contacts

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ContactsView : BaseView
