package ixvelio.app.remove.melvovan.screen.editor.main.model

/** An adjustment a template gives a layer: the adjustment's key (AdjustItem.key) and its amount. */
data class LayerAdjust(val name: String, val amount: Float)
