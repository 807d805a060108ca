/*
 * Declares the five screen states as singleton objects of a sealed hierarchy.
 */
package rmg.android.dfm.ui.state

sealed class UiState {
    object ListenState : UiState()
    object DChartState : UiState()
    object ReadState : UiState()
    object ScheduleState : UiState()
    object MoreState : UiState()
}
