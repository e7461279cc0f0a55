package core

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerStateListener
import ix.setReferrer
import ixvelio.app.remove.IxveLioApplication

/**
 * The install-referrer listener that CountryCodeSaver connects with, kind 25 of its callback group (the
 * only kind used). It stores the referrer as AppCallbackAdapter does: the referrer URL when the client
 * connected, an empty string in every other case. The client is released afterwards either way.
 */
class ReferrerListener(private val application: IxveLioApplication, val kind: Int) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Codes other than 0, 1 and 2 store no referrer.
        when (responseCode) {
            0 -> {
                try {
                    setReferrer(application.referrerClient.b().a() ?: "")
                } catch (_: RemoteException) {
                    setReferrer("")
                }
            }
            1, 2 -> setReferrer("")
        }
        application.referrerClient.a()
    }

    override fun onInstallReferrerServiceDisconnected() {
        setReferrer("")
        application.referrerClient.a()
    }
}
