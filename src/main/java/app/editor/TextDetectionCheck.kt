package app.editor

import android.graphics.Bitmap
import app.billing.CounterManager
import app.logging.ErrorLogger
import ix.orFalse

/**
 * Checks the bitmap with the text detector, using the accuracy threshold from the configuration.
 *
 * @return the detector's result, or true if detection is disabled, no result is available or the check fails
 */
internal suspend fun EditorViewModel.textDetectionCheck(bitmap: Bitmap): Boolean {
    // Get text detection configuration
    val config = CounterManager.oneDeviceConfig()

    // If text detection is disabled, skip check
    val textDetectionConfig = config.textDetection

    // A missing config or enable flag counts as disabled, and the check passes.
    if (!textDetectionConfig?.enable.orFalse()) {
        return true
    }
    // A missing accuracy defaults to 0.5.
    val threshold = CounterManager.oneDeviceConfig().textDetection?.accuracy ?: 0.5f

    // Wait for any ongoing detection to complete
    textDetectionJob?.join()
    return try {
        // Check if image has text above threshold
        textClassifier?.passesThreshold(bitmap, threshold)
            ?: true // No detector or no result counts as passed
    } catch (e: Exception) {
        // Any detector exception is logged and counted as passed, so a failing check never rejects
        // the image.
        ErrorLogger.Companion.log(e)
        true
    }
}
