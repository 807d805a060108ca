/*
 * Handles each incoming push message by running the base handling, then calling setBadge with this
 * service and a count of 1.
 */
package rmg.droid.rmgcore.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import rmg.droid.rmgcore.utils.setBadge

open class RadioFirebaseMessagingService: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        setBadge(this, 1)
    }
}
