package binding

/** The R8-merged view bindings under the name ClothItemView builds its binding by (editor_cloth_item_view.xml). */
typealias MergedViewBinding = ad.bridge.AutoAiToolBinding
