// Stand-in for Koin's R8-renamed GlobalContext under the name app.helpers.AppHelpers uses (di.AppContainer):
// application is the started Koin (GlobalContext.getOrNull), null before startKoin.
package di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object AppContainer {
    @JvmStatic
    val application: Koin?
        get() = GlobalContext.getOrNull()
}
