/*
 * Holds the background-removal state for the layer editor. stateFlow carries the retouch lifecycle
 * and starts idle at OnboardingViewModel. RetouchImageCoroutine moves it through the in-progress,
 * success and failure states, and RetouchStateCollector sets it back to idle. savedDataFlow
 * combines the saved-state "data" entry with two other flows and starts at false. A
 * ThumbnailSource job starts in viewModelScope when the view model is built.
 */
package app.editor.layer

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import kotlinx.coroutines.sync.Mutex
import app.data.RetouchRepository
import app.home.BaseCounterViewModel
import ix.createPreferenceFlows
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

class RemoveBackgroundViewModel(savedStateHandle: SavedStateHandle, repository: RetouchRepository, appRepository: AppRepository, billingManager: BillingManager, context: Context, apiService: ApiService) : BaseCounterViewModel(appRepository, billingManager, context, apiService) {
    internal val editorState = MutableStateFlow(HomeHost())

    private val mutex = Mutex(false)

    internal val pendingUris = LinkedHashSet<Any>()

    internal val repository: RetouchRepository

    internal val savedDataFlow: StateFlow<Boolean>

    /**
     * Must be set before resolveImageUri takes its template branch, or reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    internal lateinit var templateId: String

    val stateFlow = MutableStateFlow<RetouchState>(OnboardingViewModel)

    override fun getTitle(): String {
        return "remove_background"
    }

    init {
        this.repository = repository
        val editorStateFlow = savedStateHandle.getStateFlow("data", null)
        val standaloneDataFlow = createPreferenceFlows()
        val standaloneTemplateFlow = RemoveBackgroundMainEditorBinding()
        val createPreferenceFlow = combine(editorStateFlow, standaloneDataFlow, standaloneTemplateFlow)
        this.savedDataFlow = toStateFlow(createPreferenceFlow, false)
        val vmScope = this.viewModelScope
        val deferredPreviewSeed = ThumbnailSource(this)
        vmScope.launch { deferredPreviewSeed.run() }
    }

    /**
     * Returns the repository's template image when the uri's path is non-null and passes the check
     * below, and otherwise returns the uri itself, which is why the result type is only
     * Comparable.
     */
    suspend fun resolveImageUri(uri: Uri): Comparable<*> {
        var segment: String? = uri.getPath()
        if (segment != null && com.bumptech.glide.f_2.N(segment)) {
            val templateId = this.templateId
            return repository.resolveTemplateImage(uri, templateId)
        } else {
            return uri
        }
    }
}
