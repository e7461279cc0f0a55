// Stand-in for Compose UI's R8-renamed DialogProperties constructor (h3.u_2(mask)): dismissOnBackPress and
// dismissOnClickOutside at their defaults (mask bits 1 and 2), the dialog not held to the platform's default width.
package h3

import androidx.compose.ui.window.DialogProperties

fun u_2(mask: Int): DialogProperties = DialogProperties(usePlatformDefaultWidth = false)
