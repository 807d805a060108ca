/*
 * Event class with no fields, so each instance is distinct and compared by identity.
 */
package rmg.droid.rmgcore.event

class PlaybackStatusEvent
