/*
 * Pairs a title with a date as char sequences, both fixed once constructed.
 */
package rmg.android.dfm.ui.model

class TitleDateModel(val title: CharSequence, val date: CharSequence)
