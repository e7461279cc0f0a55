package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.viewmodel.resolveViewModel

/** The survey's tools, in ServiceSelectionAction's kind order, with their labels. */
private val surveyServices = listOf(
    R.string.onboarding_survey_enhance_image,
    R.string.onboarding_survey_remove_background,
    R.string.onboarding_survey_anime,
    R.string.onboarding_survey_remove_object,
)

/** The tool marked popular (ServiceSelectionAction kind 3, "remove_object"). */
private const val POPULAR_KIND = 3

/**
 * The survey (route "survey"): pick a tool. A tap selects it (OptionClickHandler); once the view model
 * says goNext, ResetServiceLambda clears goNext and calls [onNext] with the tool's key.
 */
@Composable
fun SurveyScreen(onNext: (String) -> Unit, modifier: Modifier?, viewModel: SurveyViewModel?) {
    val model = viewModel ?: koinViewModel(SurveyViewModel::class.java)
    val state = model.onboardingState.collectAsState()
    val onSelect = remember(model) { OptionClickHandler(model) }
    val goNext = state.value.goNext
    LaunchedEffect(goNext, block = resetServiceJob(goNext, model, onNext, state))
    SurveyContent(state.value, onSelect, modifier ?: Modifier)
}

@Suppress("UNCHECKED_CAST")
private fun resetServiceJob(
    goNext: Boolean,
    model: SurveyViewModel,
    onNext: (String) -> Unit,
    state: State<OnboardingUiState>,
): suspend CoroutineScope.() -> Unit =
    ResetServiceLambda(goNext, model, onNext, state, null) as suspend CoroutineScope.() -> Unit

/** The survey's body: the question and one button per tool; the selected one is outlined. */
@Composable
fun SurveyContent(state: OnboardingUiState, onSelect: (String) -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    Column(
        modifier.fillMaxSize().background(Color(0xFF101014)).padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(context.getString(R.string.onboarding_survey_title), color = Color.White, fontSize = 24.sp)
        Spacer(Modifier.height(12.dp))
        surveyServices.forEachIndexed { kind, label ->
            val action = remember(kind, onSelect) { ServiceSelectionAction(kind, onSelect) }
            val key = serviceKey(kind)
            val selected = state.selectedService == key
            Row(
                Modifier.fillMaxWidth()
                    .background(Color(0xFF1E1E26), RoundedCornerShape(16.dp))
                    .border(2.dp, if (selected) Color(0xFF7C4DFF) else Color.Transparent, RoundedCornerShape(16.dp))
                    .clickable { action.invoke() }
                    .padding(horizontal = 16.dp, vertical = 18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(context.getString(label), color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f))
                if (kind == POPULAR_KIND) {
                    Text(
                        context.getString(R.string.common_popular),
                        color = Color.White,
                        fontSize = 10.sp,
                        modifier = Modifier.background(Color(0xFFFF6D00), RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                    )
                }
            }
        }
    }
}

/** The key ServiceSelectionAction of [kind] hands on. */
private fun serviceKey(kind: Int): String {
    var key = ""
    ServiceSelectionAction(kind) { key = it as String }.invoke()
    return key
}

/**
 * The view model of [type] from Koin for the current ViewModelStoreOwner (a nav back stack entry
 * here, whose arguments become the SavedStateHandle).
 */
@OptIn(KoinInternalApi::class)
@Composable
internal fun <T : ViewModel> koinViewModel(type: Class<T>): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "no ViewModelStoreOwner" }
    return remember(owner, type) {
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        resolveViewModel(type.kotlin, owner.viewModelStore, null, extras, null, GlobalContext.get().scopeRegistry.rootScope, null)
    }
}
