package app.transform

import androidx.compose.ui.graphics.Color

/** The asset picker's colours (PickerComposablesKt): main text and the limited-access prompt's background. */
val ColorTextPrimary = Color(0xFF1C1C1E)

val ColorPromptBackground = Color(0xFF3A3A3C)
