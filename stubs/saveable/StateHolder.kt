// Stand-in for Compose runtime-saveable's SaveableStateHolderImpl (private in the library; R8-renamed
// saveable.StateHolder): each key's content gets its own SaveableStateRegistry, whose values outlive the
// content's leaving the composition; registry is the parent registry that decides what can be saved.
// StateHolderInit.factory makes one, StateHolder.saver saves and restores it, RegistryLocal.local is
// LocalSaveableStateRegistry.
package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/**
 * Gives each key's content its own SaveableStateRegistry, seeded from savedStates and listed in
 * registries while composed; on disposal its values are saved back unless removeState dropped it
 * first. The saver writes every live registry into savedStates, returns that map or null when
 * empty, and restores by wrapping it in a new holder.
 */
class StateHolder(private val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()) : SaveableStateHolder {
    private val registries = mutableMapOf<Any, SaveableStateRegistry>()

    @JvmField
    var registry: SaveableStateRegistry? = null

    private val canBeSaved: (Any) -> Boolean = { registry?.canBeSaved(it) ?: true }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        ReusableContent(key) {
            val entryRegistry = remember {
                require(canBeSaved(key)) { "Type of the key $key is not supported. On Android you can only use types which can be stored inside the Bundle." }
                SaveableStateRegistry(savedStates[key], canBeSaved)
            }
            CompositionLocalProvider(LocalSaveableStateRegistry provides entryRegistry, content = content)
            DisposableEffect(Unit) {
                require(key !in registries) { "Key $key was used multiple times " }
                savedStates -= key
                registries[key] = entryRegistry
                onDispose {
                    if (registries.remove(key) === entryRegistry) save(key, entryRegistry)
                }
            }
        }
    }

    private fun save(key: Any, entryRegistry: SaveableStateRegistry) {
        val values = entryRegistry.performSave()
        if (values.isEmpty()) savedStates -= key else savedStates[key] = values
    }

    private fun saveAll(): MutableMap<Any, Map<String, List<Any?>>>? {
        registries.forEach { (key, entryRegistry) -> save(key, entryRegistry) }
        return savedStates.ifEmpty { null }
    }

    override fun removeState(key: Any) {
        if (registries.remove(key) == null) savedStates -= key
    }

    companion object {
        @JvmField
        val saver: Saver<StateHolder, *> = Saver(save = { it.saveAll() }, restore = { StateHolder(it) })
    }
}

object StateHolderInit {
    @JvmField
    val factory: () -> StateHolder = { StateHolder() }
}

object RegistryLocal {
    @JvmField
    val local: ProvidableCompositionLocal<SaveableStateRegistry?> = LocalSaveableStateRegistry
}
