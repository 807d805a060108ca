/*
 * Event that wraps one Channel, and as a type separate from UIUpdateEvent it lets receivers tell
 * the two apart.
 */
package rmg.droid.rmgcore.event

import rmg.droid.rmgcore.entity.Channel

class UIUpdateHistoryEvent(val channel: Channel)
