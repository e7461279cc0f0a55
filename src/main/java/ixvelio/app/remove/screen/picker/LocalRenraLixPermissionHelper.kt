package ixvelio.app.remove.screen.picker

import androidx.compose.runtime.staticCompositionLocalOf

/** The asset picker's PermissionHelper, provided by RenraLixActivity to its screen (PickerComposablesKt). */
val LocalRenraLixPermissionHelper = staticCompositionLocalOf<PermissionHelper> { error("No PermissionHelper provided") }
