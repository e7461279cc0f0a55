package ixvelio.app.remove.screen.removebg.editbackground

/** What opens the picker of a background photo (the app's missing interface, written from ImagePickerLauncher). */
interface PickerCallback {
    fun launchImagePicker()
}
