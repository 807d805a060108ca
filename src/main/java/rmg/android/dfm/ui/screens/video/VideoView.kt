/*
 * Declares an empty interface that adds no methods for implementers.
 */
package rmg.android.dfm.ui.screens.video

interface VideoView {

}
