package ixvelio.app.remove.screen.removebg.editbackground

/** The edit-background step's save: the merged image to the gallery. */
class EditBackgroundSaveFragmentHelper(private val fragment: EditBackgroundFragment) {
    fun save() {
        fragment.viewModel.saveMergedImage()
    }
}
