/*
 * Builds the header item of the home lazy list as a column as wide as the list: the feature pager,
 * the service panel, an optional video enhancer block and an expandable service list. The
 * constructor captures the home state and callbacks. The composable reads the navigation
 * controller from BottomMenuComposables.labelLambda and creates a coroutine scope tied to this
 * item.
 */
package app.home3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.HomeFeaturesPager
import app.popup.ExpandableServiceList
import app.home3.HomeUiState as HomeFeatureState
import app.home3.NavigationMarker as HomeController
import components.ServiceListPanel
import kotlinx.coroutines.CoroutineScope
import videoenhancer.VideoEnhancerScreen

class HomeListItemContent(private val state: HomeFeatureState, private val offsetFunction: (Float) -> Unit, private val onPrimaryAction: () -> Unit, private val onSecondaryAction: () -> Unit, private val enabled: Boolean, private val scrollController: LazyListState) : @Composable (LazyItemScope) -> Unit  {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit {
        val modifier: Modifier = Modifier
        val controller: HomeController = BottomMenuComposables.labelLambda.current
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        Column(with(scope) { modifier.fillParentMaxWidth() }){
            HomeFeaturesPager(state,offsetFunction,Modifier.statusBarsPadding())
            Spacer(Modifier.height(16.dp))
            ServiceListPanel( state.services, onPrimaryAction, onSecondaryAction,Modifier.padding(horizontal = 16.dp) )
            // With enhance_video on, an 8 dp gap follows the enhancer block; otherwise a 16 dp gap
            // separates the panel from the expandable list.
            if (state.isFeatureEnabled("enhance_video")) {
                VideoEnhancerScreen(null)
                Spacer(Modifier.height(8.dp))
            } else {
                Spacer(Modifier.height(16.dp))
            }
            // Keyed on all four inputs, so the same action instance survives recomposition until
            // the scope, flag, list state or controller changes.
            val action: () -> Unit = remember(coroutineScope, enabled, scrollController, controller) { LaunchOnScopeLambda(coroutineScope,enabled,scrollController,controller) }
            ExpandableServiceList( enabled, action, state,Modifier)
        }
        return Unit
    }

}
