/*
 * On each lifecycle start, launches a coroutine in the application's scope that loads
 * configuration on the IO dispatcher, unless isAlwaysEnabled() returns true.
 */
package app.startup2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.IxveLioApplication
import app.home3.ConfigHolder
import ix.isAlwaysEnabled

class AppLifecycleObserver(private val application: IxveLioApplication) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        application.appScope.launch {
            try {
                // If sessionManager is not a ConfigHolder, this cast throws and the catch below
                // ends the coroutine without loading.
                val configHolder = application.sessionManager as ConfigHolder
                if (isAlwaysEnabled()) {
                    return@launch
                }
                withContext(Dispatchers.IO) { configHolder.loadConfig() }
            } catch (throwable: Throwable) {
                // Catching Throwable keeps any failure from the cast, check or load inside this
                // coroutine.
                kx.c_2.a.f(throwable)
            }
        }
    }

}
