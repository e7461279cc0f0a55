package ixvelio.app.remove.melvovan.screen.editor.common

import android.graphics.Color
import ixvelio.app.remove.melvovan.data.template.ConceptText

/** A template's text as a text item (plain style, its colour or black). */
fun ConceptText.toTextItem(): TextItem =
    TextItem("concept", text, size, color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK)
