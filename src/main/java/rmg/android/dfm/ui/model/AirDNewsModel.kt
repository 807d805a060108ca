/*
 * Holds a read-only list of time strings and has no behaviour of its own.
 */
package rmg.android.dfm.ui.model

class AirDNewsModel(val times: List<String>)
