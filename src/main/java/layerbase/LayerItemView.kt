package layerbase

/** The preview's name for a layer view (its mainView is what the layer shows). */
typealias LayerItemView = layerviews.LayerView
