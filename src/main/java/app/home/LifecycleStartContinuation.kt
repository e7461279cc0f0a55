/*
 * Runs startedBlock each time the activity reaches STARTED and cancels it when the activity drops
 * below.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BaseActivity.collectOnStart() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        startedBlock(this@collectOnStart)
    }
}
