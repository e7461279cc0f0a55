package app.editor.light

/** How an image layer is lit: AUTO_LIGHT shows the server's retouched picture (RetouchStateCollector). */
enum class LightMode { AUTO_LIGHT }
