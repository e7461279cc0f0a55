// Stands in for the Android part of androidx.lifecycle:lifecycle-viewmodel: the ViewModelProvider(owner)
// constructor and get(Class) that the desktop jar lacks; they hand on to its ViewModelProvider.create and
// get(KClass).
@file:JvmName("ViewModelProvider_androidKt")

package androidx.lifecycle

/** A provider for [owner]'s store, with its default factory and extras (as the Android constructor). */
fun ViewModelProvider(owner: ViewModelStoreOwner): ViewModelProvider = ViewModelProvider.create(owner)

operator fun <T : ViewModel> ViewModelProvider.get(modelClass: Class<T>): T = get(modelClass.kotlin)
