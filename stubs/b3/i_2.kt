// Stand-in for Compose UI text's R8-renamed TextAlign (a value class): i_2(n) = the TextAlign of value n
// (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
@file:JvmName("TextAligns")

package b3

import androidx.compose.ui.text.style.TextAlign
import composebridge.textAlignOf

fun i_2(value: Int): TextAlign = textAlignOf(value)
