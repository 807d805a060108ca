/*
 * Contract with a single back action for implementing fragments.
 */
package rmg.android.dfm.ui.base

interface ChildFragment {
    fun back()
}
