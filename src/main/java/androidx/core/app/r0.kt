package androidx.core.app

/**
 * The base of the AI assistant's per-tool executors (AssistantRepository.editorFactory makes one per
 * tool; restyle's EditorViewModel is one): [B0] runs the tool and answers what it made (the result
 * image's Uri), or throws.
 */
abstract class r0(@JvmField val params: Any?) {
    abstract suspend fun B0(): Any?
}
