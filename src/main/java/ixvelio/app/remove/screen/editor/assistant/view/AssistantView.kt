package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The editor's AI assistant panel (the app's missing class, written from its caller: CallbackDispatcher kind 27 titles its options with its resources). */
class AssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
