/*
 * As a Function0, each invoke resolves one object for the NorviTraEditorActivity through Koin,
 * chosen by kind. Kind 0 returns the RemoveHandler from the activity's Koin scope; any other value
 * returns the PassportExporter view model.
 */
package app.binding

import handler.RemoveHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

class ViewModelInitializer(
    val activity: NorviTraEditorActivity,
    val kind: Int
) : Function0<Any> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return activity.getKoinScope().get<RemoveHandler>(RemoveHandler::class, null, null)
            }
            else -> {
                // Resolving against the activity's ViewModelStore and default creation extras
                // scopes the PassportExporter to the activity, as for other activity-owned view
                // models.
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                return resolveViewModel(
                    PassportExporter::class,
                    viewModelStore,
                    extras = defaultViewModelCreationExtras,
                    scope = activity.getKoinScope()
                )
            }
        }
    }
}
