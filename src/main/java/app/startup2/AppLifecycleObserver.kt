package app.startup2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import ixvelio.app.remove.IxveLioApplication
import ix.AppUtilsKt

class AppLifecycleObserver(private val application: IxveLioApplication) : DefaultLifecycleObserver {
    override fun i(owner: LifecycleOwner) {
        application.appScope.launch {
            try {
                val configHolder = application.sessionManager.value
                // When isAlwaysEnabled returns true, loadConfig is skipped.
                if (AppUtilsKt.isAlwaysEnabled()) {
                    return@launch
                }
                // The config loads on the IO dispatcher, whatever dispatcher appScope uses.
                withContext(Dispatchers.IO) { configHolder.loadConfig() }
            } catch (throwable: Throwable) {
                // Every throwable, cancellation included, is logged here and never rethrown.
                ErrorLogger.log(throwable)
            }
        }
    }

}
