/*
 * Changes the loading dialog's title every 1.5 seconds while the coroutine stays active.
 */
package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.rotateTexts(dialog: LoadingDialog, texts: List<String>) {
  while (isActive) {
    delay(1500)
    val currentText = dialog.binding.tvTitle.text.toString()
    val currentIndex = texts.indexOf(currentText)
    // With titles [A, B, C] the title goes A, B, C and then stays on C; an unknown current text
    // gives index -1 and moves to A.
    val nextText = if (currentIndex < texts.size - 1) texts[currentIndex + 1] else texts.last()
    dialog.binding.tvTitle.text = nextText
  }
}
