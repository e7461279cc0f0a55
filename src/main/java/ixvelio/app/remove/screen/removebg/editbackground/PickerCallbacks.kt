package ixvelio.app.remove.screen.removebg.editbackground

/** The background list's callbacks into its fragment; picking a photo opens the gallery's picker. */
class PickerCallbacks(val fragment: EditBackgroundFragment) : BackgroundSelectionController.Callbacks {
    fun launchImagePicker() {
        fragment.resultLauncher.launch("image/*")
    }
}
