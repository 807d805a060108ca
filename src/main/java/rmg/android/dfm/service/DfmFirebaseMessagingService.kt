package rmg.android.dfm.service

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.extensions.isPushNotificationsEnabled
import rmg.android.dfm.network.NetworkService
import rmg.droid.rmgcore.service.RadioFirebaseMessagingService

class DfmFirebaseMessagingService : RadioFirebaseMessagingService() {

	@Inject
	lateinit var networkService: NetworkService

	private var subscription: Disposable? = null

	override fun onCreate() {
		super.onCreate()
		(application as DfmApp).appComponent.inject(this)
	}

	override fun onNewToken(fcmToken: String?) {
		// The token is sent only when push is enabled and the token is non-null. Upload errors are
		// only printed.
		super.onNewToken(fcmToken)

		// Send refreshed Firebase Cloud Messaging token to server
		if (isPushNotificationsEnabled() && fcmToken != null) {
			// Disposes any earlier upload first, so only the latest token request stays active.
			subscription?.let { if (!it.isDisposed) it.dispose() }
			subscription = networkService.setFCMToken(fcmToken)
					.applySchedulers()
					.subscribe({}, { t -> t.printStackTrace() })
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// An upload still running when the service is destroyed goes on, so the server gets the token.
	}
}
