// Stand-in for Compose's material-icons-core (no desktop jar of it is on hand): the Icons holder; each icon
// a caller uses is an extension property in its theme's package (filled.Clear), built as a vector from the
// icon's published path.
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default: Filled get() = Filled
}
