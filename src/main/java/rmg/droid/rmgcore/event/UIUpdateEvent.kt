/*
 * Event that carries a single Channel reference to its receivers.
 */
package rmg.droid.rmgcore.event

import rmg.droid.rmgcore.entity.Channel

class UIUpdateEvent(val channel: Channel)
