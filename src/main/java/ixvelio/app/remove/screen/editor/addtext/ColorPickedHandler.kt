package ixvelio.app.remove.screen.editor.addtext

/** A colour from the colour picker dialog (its hex digits, "RRGGBB", made "#RRGGBB" here): [target] 0 the text colour, 1 what setTextColor sets, else the stroke. */
class ColorPickedHandler(private val activity: EditorTextInputActivity, private val target: Int) : (String) -> Unit {
    override fun invoke(hex: String) {
        val color = "#$hex"
        when (target) {
            0 -> activity.viewModel.updateColor(color)
            1 -> activity.viewModel.setTextColor(color)
            else -> activity.viewModel.setStrokeColor(color)
        }
    }
}
