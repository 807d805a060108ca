/*
 * Launches outside apps from a Fragment through intents: browser, share chooser, mail, dialer and
 * WhatsApp, plus a short toast helper. Most helpers catch the launch failure and show a
 * string-resource toast instead; shareLink swallows it silently and callPhone lets it propagate.
 */
package rmg.android.dfm.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import rmg.android.dfm.R

/**
 * Uses the nullable context, so on a detached Fragment nothing starts; only
 * ActivityNotFoundException is caught here.
 */
public fun Fragment.openUrl(@StringRes urlResId: Int) {
    try {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context?.getString(urlResId))))
    } catch (e: ActivityNotFoundException) {
        showToast(R.string.browser_not_found)
    }
}

public fun Fragment.shareApp() {
    shareLink("https://play.google.com/store/apps/details?id=rmg.android.Dfm")
}

public fun Fragment.shareLink(shareLink: String) {
    try {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        i.putExtra(Intent.EXTRA_TEXT, shareLink)
        startActivity(Intent.createChooser(i, getString(R.string.label_choose_app)))
    } catch (e: Exception) {
    }

}

/**
 * A bare mailto: data URI limits handlers to mail apps; EXTRA_EMAIL takes a String array, hence
 * the one-element arrayOf.
 */
public fun Fragment.sendEmail(@StringRes email: Int) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(email)))
    intent.putExtra(Intent.EXTRA_SUBJECT, "")

    try {
        startActivity(Intent.createChooser(intent, getString(R.string.label_choose_app)))
    } catch (t: Throwable) {
        showToast(R.string.email_client_not_found)
    }
}

public fun Fragment.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (t: Throwable) {
        showToast(R.string.browser_not_found)
    }
}

/**
 * ACTION_DIAL only fills the dialer with the number, without placing the call.
 */
public fun Fragment.callPhone(@StringRes phoneNumberRes: Int) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:${getString(phoneNumberRes)}")
    startActivity(intent)
}

public fun Fragment.sendWhatsApp(@StringRes phoneNumberRes: Int) {
    try {
        val url = "smsto:${getString(phoneNumberRes)}?body="
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
        // Pinning the package means a missing WhatsApp makes startActivity throw, which leads to
        // the toast.
        intent.setPackage("com.whatsapp")
        startActivity(intent)
    } catch (t: Throwable) {
        showToast(R.string.whats_app_not_found)
    }
}

public fun Fragment.showToast(@StringRes textRes: Int) {
    Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show()
}
