package ixvelio.app.remove.screen.editor.addtext.input

/** What a colour list reports: the picker asked for, the colour cleared, a colour picked (a "#RRGGBB" hex). */
interface ColorPickerCallback {
    fun showColorPicker()

    fun resetColor()

    fun onColorPicked(color: String)
}
