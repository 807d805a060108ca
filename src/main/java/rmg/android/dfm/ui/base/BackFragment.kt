/*
 * Contract pairing a yes/no check, canBack, with a back action.
 */
package rmg.android.dfm.ui.base

interface BackFragment {
    public fun canBack(): Boolean

    public fun back()
}
