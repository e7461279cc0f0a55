// Stand-in for AndroidX lifecycle's ViewModelProvider.AndroidViewModelFactory (Android-only, not in the
// desktop lifecycle jars; R8-renamed here): builds a view model through its (Application) constructor when
// it has one, else through its no-argument constructor.
package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class AppViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val type = modelClass.java
        val withApp = type.constructors.firstOrNull { it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(Application::class.java) }
        @Suppress("UNCHECKED_CAST")
        return (withApp?.newInstance(application) ?: type.getDeclaredConstructor().newInstance()) as T
    }
}
