/*
 * Supplies a lazily created dependency for ImagePickerActivity, and kind picks which one. Kind 0
 * asks the object that d_2.r returns for the activity for a PickerService. Any other value passes
 * ImagePickerViewModel's class, the activity's view model store, its default creation extras and
 * that same object to i_2.E.
 */
package ixvelio.app.remove.screen.picker

import service.PickerService

class ImagePickerLazyProvider(
    private val activity: ImagePickerActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> com.bumptech.glide.d_2.r(activity).get<PickerService>(PickerService::class, null, null)
            else -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.r(activity)
                com.facebook.appevents.i_2.E(
                    ImagePickerViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    scope,
                )
            }
        }
}
