// Stands in for the Android part of androidx.lifecycle's default factory (SavedStateViewModelFactory on Android
// makes a view model with a no-argument constructor by reflection; the desktop jar's factory makes none): a view
// model class with a public no-argument constructor is made by it, any other goes to the desktop factory.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class NewInstanceViewModelFactory(private val fallback: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val constructor = modelClass.java.constructors.firstOrNull { it.parameterCount == 0 }
            ?: return fallback.create(modelClass, extras)
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance() as T
    }
}
