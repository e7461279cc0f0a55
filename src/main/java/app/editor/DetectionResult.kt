package app.editor

import ixvelio.app.remove.R

/** What a remove_text / remove_wire scan found, as the editor's hint popup shows it (icon and text). */
enum class DetectionResult(val iconRes: Int, val textRes: Int) {
    SUGGESTION_FOUND(R.drawable.ic_editor_tab_tools, R.string.remove_suggestion_found),
    NO_TEXT_DETECTED(R.drawable.ic_close, R.string.remove_no_text_detected),
    NO_WIRE_DETECTED(R.drawable.ic_close, R.string.remove_no_wire_detected),
}
