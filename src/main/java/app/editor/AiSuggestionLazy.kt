package app.editor

import config.JvmTypes
import ixvelio.app.remove.data.AiSuggestionConfig

/**
 * Cut to build early: the value app.auth.ScreenFactory(19) gives (AI_SUGGESTION_CONFIG, else the
 * defaults), until ScreenFactory compiles and EditorViewModel names it again.
 */
class AiSuggestionLazy(val kind: Int) : () -> Any {
    override fun invoke(): Any =
        JvmTypes.get(AiSuggestionConfig::class.java, "AI_SUGGESTION_CONFIG") ?: AiSuggestionConfig(1.0f, false, false)
}
