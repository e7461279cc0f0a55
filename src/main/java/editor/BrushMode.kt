package editor

/** What the cut-out editor's brush does to the mask: clear it (erase the subject) or paint it back (restore). */
enum class BrushMode { ERASE, RESTORE }
