/*
 * Pairs the song playing now with its play history; both default to null.
 */
package rmg.droid.rmgcore.entity

data class CurrentPlaying (var Current: HistorySong? = null,
				   var History: MutableList<HistorySong>? = null)
