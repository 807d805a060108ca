/*
 * Event with no data, declared as a singleton so every use refers to the same instance.
 */
package rmg.droid.rmgcore.event

object NotificationUpdateEvent
