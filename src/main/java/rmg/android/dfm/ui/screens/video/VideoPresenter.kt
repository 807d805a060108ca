/*
 * Declares an empty class with no members, state or behaviour.
 */
package rmg.android.dfm.ui.screens.video

class VideoPresenter {

}
