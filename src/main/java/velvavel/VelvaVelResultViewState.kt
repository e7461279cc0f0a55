package velvavel

import android.graphics.Bitmap

/** What the super-erase walkthrough's result screen shows: nothing yet, or the sample before and after. */
sealed class VelvaVelResultViewState {
    object Idle : VelvaVelResultViewState()

    class LoadBeforeAfterBitmaps(val beforeBMP: Bitmap, val afterBMP: Bitmap) : VelvaVelResultViewState()
}
