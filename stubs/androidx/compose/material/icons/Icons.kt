// Stand-in for Compose's material-icons-core (no desktop jar of it is on hand): the Icons holder; each icon
// a caller uses is an extension property in its theme's package (filled.Clear), built as a vector from the
// icon's published path. AutoMirrored.Filled holds the icons that mirror in right-to-left layouts
// (automirrored.filled.ArrowBack).
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default: Filled get() = Filled

    object AutoMirrored {
        object Filled
    }
}
