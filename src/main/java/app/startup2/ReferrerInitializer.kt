/*
 * Starts the application's referrer client connection with an AppCallbackAdapter as its listener.
 */
package app.startup2

import app.ui2.AppCallbackAdapter
import ixvelio.app.remove.IxveLioApplication

object ReferrerInitializer {
    fun start(application: IxveLioApplication) {
        application.referrerClient.startConnection(
            AppCallbackAdapter(application)
        )
    }
}
