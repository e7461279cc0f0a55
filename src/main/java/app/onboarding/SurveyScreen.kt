package app.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.theme.ThemeColors
import composebridge.colorOf
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.viewmodel.resolveViewModel

// The survey's composables, which R8 merged into com.facebook.internal.q0 (d = SurveyScreen,
// b = SurveyContent, c = ServiceButton; their restart lambdas are OnboardingPageContent2 and
// OnboardingButtonContent). The tree lacks their bodies; they are written here around the tree's own
// pieces: ServiceButtonContent (a tool's row with its Popular tag), OnboardingComposables (Skip),
// ServiceSelectionAction, OptionClickHandler and ResetServiceLambda.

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
 * says goNext, ResetServiceLambda clears goNext and calls [onNext] with the tool's key. Skip asks for
 * goNext without a choice, which ResetServiceLambda answers with its default tool (chosen: the tree has
 * no skip action of the survey).
 */
@Composable
fun SurveyScreen(onNext: (String) -> Unit, modifier: Modifier?, viewModel: SurveyViewModel?) {
    val model = viewModel ?: koinViewModel(SurveyViewModel::class.java)
    val state = model.onboardingState.collectAsState()
    val onSelect = remember(model) { OptionClickHandler(model) }
    val goNext = state.value.goNext
    LaunchedEffect(goNext, block = resetServiceJob(goNext, model, onNext, state))
    Box((modifier ?: Modifier).fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        SurveyContent(state.value, onSelect, Modifier.padding(top = 56.dp))
        TextButton(
            onClick = { model.onboardingState.update { it.copy(goNext = true) } },
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
        ) { OnboardingComposables.onboardingComposable.invoke(this, currentComposer, 0) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun resetServiceJob(
    goNext: Boolean,
    model: SurveyViewModel,
    onNext: (String) -> Unit,
    state: State<OnboardingUiState>,
): suspend CoroutineScope.() -> Unit =
    ResetServiceLambda(goNext, model, onNext, state, null) as suspend CoroutineScope.() -> Unit

/** The survey's body: the question and one ServiceButton per tool; the chosen one is highlighted. */
@Composable
fun SurveyContent(state: OnboardingUiState, onSelect: (String) -> Unit, modifier: Modifier) {
    Column(
        modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            stringResource(R.string.onboarding_survey_title),
            modifier = Modifier.padding(bottom = 12.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        surveyServices.forEachIndexed { kind, label ->
            val action = remember(kind, onSelect) { ServiceSelectionAction(kind, onSelect) }
            @Suppress("UNCHECKED_CAST")
            ServiceButton(
                stringResource(label),
                kind == POPULAR_KIND,
                state.selectedService == serviceKey(kind),
                action as () -> Unit,
            )
        }
    }
}

/**
 * One tool of the survey: a card holding the tree's ServiceButtonContent (label, arrow and, for the
 * popular tool, its tag); the chosen one in the light primary with a primary outline (colors chosen
 * from the palette, ThemeColors).
 */
@Composable
fun ServiceButton(label: String, showPopularTag: Boolean, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val content = remember(label, showPopularTag, isSelected) { ServiceButtonContent(label, showPopularTag, isSelected) }
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorOf(if (isSelected) ThemeColors.secondary else ThemeColors.onSurface),
        ),
        border = if (isSelected) BorderStroke(1.dp, colorOf(ThemeColors.primary)) else null,
    ) { content.invoke(this, currentComposer, 0) }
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
