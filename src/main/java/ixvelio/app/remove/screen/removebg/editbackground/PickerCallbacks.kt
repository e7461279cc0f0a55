package ixvelio.app.remove.screen.removebg.editbackground

/** The background list's callbacks into its fragment; picking a photo opens the app's photo picker (ImagePickerLauncher). */
class PickerCallbacks(val fragment: EditBackgroundFragment) : BackgroundSelectionController.Callbacks {
    fun launchImagePicker() = ImagePickerLauncher(fragment).launchImagePicker()
}
