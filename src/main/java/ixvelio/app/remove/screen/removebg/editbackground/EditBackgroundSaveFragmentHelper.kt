package ixvelio.app.remove.screen.removebg.editbackground

/** The edit-background step's save: its click (EditBackgroundSaveLambda mode 0: the daily limit, else the merged image to the gallery). */
class EditBackgroundSaveFragmentHelper(private val fragment: EditBackgroundFragment) {
    fun save() {
        EditBackgroundSaveLambda(fragment, 0).invoke()
    }
}
