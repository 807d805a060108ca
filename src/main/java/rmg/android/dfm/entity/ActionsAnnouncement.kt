/*
 * Wraps the list of Infoblock entries held under infoblocks.
 */
package rmg.android.dfm.entity

data class ActionsAnnouncement( val infoblocks: List<Infoblock>)
