package velvavel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eraser.EraserHost
import app.eraser.ScanFlowCoroutine
import app.eraser.StatusResetter
import app.eraser.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The super-erase walkthrough's editor: the sample's photo and its scripted scan (ScanFlowCoroutine),
 * then the scripted removal that leads on to the result (StatusResetter).
 */
class VelvaVelEditorViewModel(val repository: EraserHost, val context: Context) : ViewModel() {
    val _UiState = MutableStateFlow(UiState())

    /** The photo and the scan of sample [kind] (0 to 5; the bundled files are numbered from 1). */
    suspend fun init(kind: Int) = ScanFlowCoroutine(this, kind + 1).run()

    /** The removing state, then on to the result. */
    fun remove() {
        viewModelScope.launch { StatusResetter(this@VelvaVelEditorViewModel).run() }
    }
}
