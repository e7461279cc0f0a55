package app.editor.collector

import android.net.Uri
import collage.CollageItemData
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * The undo snapshot of the collage's state (kotlin.jvm.internal.m_2.T's work, which saveUndoState calls once
 * m_2 compiles): every field but the selection. The state must have a template.
 */
fun PhotoCollageState.toUndoRedoState(): UndoRedoState =
    UndoRedoState(ratio, template!!, borderWidth, cornerRadius, background, filterState, adjustState, transforms)

/** The collage's cells: each photo paired with a concept of the template (TemplateMergeFunction kind 0). */
@Suppress("UNCHECKED_CAST")
suspend fun PhotoCollageViewModel.buildCollageCells(uris: List<Uri>, template: Template?): List<CollageItemData> =
    (TemplateMergeFunction() as suspend (List<Uri>, Template?) -> List<CollageItemData>)(uris, template)
