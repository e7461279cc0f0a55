package app.billing

import android.content.Context

/** The gallery picker's request (GalleryPickerViewModel's first argument; app/di/ModuleDefinition id 4). */
class SizeSheetContinuation(val context: Context)
