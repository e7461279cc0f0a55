package ixvelio.app.remove.melvovan.screen.editor.resize

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The resize screen's preview of the layers on the new canvas (layout/activity_layer_resize.xml, layer_preview). */
class ResizePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
