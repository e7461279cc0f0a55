package app.eraser

import android.content.Context

/**
 * What the eraser demo screens load their bundled images through (the eraser view model's
 * repository; LoadDemoImage / LoadResultImage read its context's assets).
 */
class EraserHost(val context: Context)
