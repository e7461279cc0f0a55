package app.startup2

import app.auth2.ApiService
import appcontroller.AppController
import appmanager.AppManager
import appservice.AppService
import com.bumptech.glide.d_2
import app.home3.ConfigHolder
import ixvelio.app.remove.IxveLioApplication

/**
 * Each call resolves the type picked by index; every index other than 0 to 3 gives AppController.
 */
class ServiceResolver(
    private val application: IxveLioApplication,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // The index is fixed at construction, so one instance always resolves the same type.
        return when (index) {
            0 -> d_2.r(
                application
            ).a(null, null, AppService::class)
            1 -> d_2.r(
                application
            ).a(null, null, AppManager::class)
            2 -> d_2.r(
                application
            ).a(null, null, ApiService::class)
            3 -> d_2.r(
                application
            ).a(null, null, ConfigHolder::class)
            else -> d_2.r(
                application
            ).a(null, null, AppController::class)
        }
    }

}
