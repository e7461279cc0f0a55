package app.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.premium.PremiumPlanIntents
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.norvitra.data.PassportTemplate
import norvitra.home.HomeComposables
import norvitra.home.LazyListItemContent
import norvitra.home.NorviTraHomeViewModel

/**
 * The passport maker's home: the given [ScreenHelpers.PassportHomeScreen] (background, top bar, the sizes of the
 * loaded templates, "create new", the country picker while no country is chosen). Create new opens the
 * template screen; premium and settings open as the app's home opens them; the top bar's menu goes back.
 */
@Composable
fun PassportHomeScreen(
    viewModel: NorviTraHomeViewModel,
    navController: NavHostController,
    onTemplateSelected: (PassportTemplate) -> Unit,
) {
    val activity = LocalContext.current as Activity
    ScreenHelpers.PassportHomeScreen(
        viewModel, { navController.navigate("template") }, onTemplateSelected,
        { activity.startActivity(PremiumPlanIntents.createIntent(activity, "passport_maker")) },
        { activity.startActivity(Intent(activity, SettingActivity::class.java)) },
        { activity.finish() },
    )
}

/**
 * The size list on its own page: its top bar (back, title) and country search field from the given slot
 * contents (HomeComposables), then each size whose country matches the search, whose tap makes it the view model's selected
 * template (the screen then asks for a photo). [onImagePicked], [onPickImage], [onApply] and
 * [onClose] are the activity's photo and close actions.
 */
@Composable
fun PassportTemplateScreen(
    viewModel: NorviTraHomeViewModel,
    onBack: () -> Unit,
    onImagePicked: (Uri) -> Unit,
    onPickImage: () -> Unit,
    onApply: () -> Unit,
    onClose: () -> Unit,
) {
    val templates = viewModel.countries.collectAsState().value
    val query = viewModel.searchQuery.collectAsState().value
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = HomeComposables.TintedIconContent)
            HomeComposables.TitleContent()
        }
        TextField(
            value = query,
            onValueChange = { viewModel.searchQueryState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = HomeComposables.SearchHintContent,
            leadingIcon = HomeComposables.SearchIconContent,
            trailingIcon = if (query.isEmpty()) null else {
                { IconButton(onClick = { viewModel.searchQueryState.value = "" }, content = HomeComposables.CloseIconContent) }
            },
            singleLine = true,
        )
        TemplateRows(templates.filter { it.country.orEmpty().contains(query.trim(), ignoreCase = true) }) { viewModel.selectedTemplate.value = it }
    }
}

@Composable
private fun TemplateRows(templates: List<PassportTemplate>, onClick: (PassportTemplate) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth()) {
        items(templates) { template ->
            Text(
                text = "${template.country.orEmpty()} ${template.sizeText}",
                modifier = Modifier.fillMaxWidth().clickable { onClick(template) }.padding(vertical = 12.dp),
            )
        }
        item(content = LazyListItemContent.ItemSpacer48)
    }
}
