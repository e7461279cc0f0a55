/*
 * Builds the photo picker screen in Compose: PickerScreen gathers the view model's flows into
 * state and hands them to a Scaffold with a top bar and padded content, and PickerContent lays out
 * an optional permission prompt, a three-column asset grid, a sliding multi-selection tray and an
 * optional banner ad. PickerTabs and the prompt composables are smaller pieces used by that
 * layout. These composables keep no state of their own. Every user action is passed up through the
 * callback parameters.
 */
package app.renralix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.transform.ColorPromptBackground
import app.transform.ColorTextPrimary
import app.remove.handlers.BannerAd
import ads.LocalAdConfig
import state.ResultState as PickupImageState
import media.MediaAsset as AlbumAsset
import media.MediaAlbum as AlbumTab
import kotlinx.coroutines.flow.asStateFlow
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.PermissionLimited
import ixvelio.app.remove.screen.picker.LocalRenraLixPermissionHelper
import ixvelio.app.remove.screen.picker.data.SelectionType

/**
 * Draws a horizontally scrolling strip of album tabs. Tapping a tab only reports it through
 * onTabClick, so the caller must pass back a new selectedTab before the highlight moves.
 */
@Composable
fun PickerTabs(
	selectedTab: AlbumTab,
	tabs: List<AlbumTab>,
	onTabClick: (AlbumTab) -> Unit,
	modifier: Modifier = Modifier,
) {
	Box(
		modifier = modifier
			.fillMaxWidth()
			.height(46.dp),
		contentAlignment = Alignment.BottomStart
	) {
		// indexOf returns -1 when selectedTab is not in tabs, and coerceAtLeast(0) turns that into
		// 0 so the row still gets a valid index. In that case no Tab is marked selected. The empty
		// indicator and divider lambdas mean the selected tab is shown only through Tab's own
		// selected styling.
		ScrollableTabRow(
			selectedTabIndex = tabs.indexOf(selectedTab).coerceAtLeast(0),
			edgePadding = 4.dp,
			indicator = { },
			divider = { },
		) {
			tabs.forEach { tab ->
				Tab(
					selected = tab == selectedTab,
					onClick = {
						onTabClick(tab)
					},
					text = { Text(text = tab.name) }
				)
			}
		}
	}
}

/**
 * Collects the view model's picker result, selected assets and UI state as Compose State.
 * PickerScreenContent receives the State holders rather than their values, so reads happen inside
 * the content lambda. The top bar gets only the current picker result value.
 */
@Composable
fun PickerScreen(
	viewModel: RenraLixViewModel,
	assets: LazyPagingItems<AlbumAsset>,
	onExit: () -> Unit,
	onCameraClick: () -> Unit,
	onExpandClick: (AlbumAsset) -> Unit,
	onAssetClick: (AlbumAsset) -> Unit,
	onUpdatePermissionClick: () -> Unit,
	onCreateClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	val pickupImageState = viewModel.pickupImageState.collectAsState()
	// asStateFlow gives a read-only view of the selected-assets flow, so this screen observes it
	// but cannot write to it.
	val selectedAssets = viewModel.selectedAssets.asStateFlow().collectAsState()
	val uiState = viewModel.uiState.collectAsState()
	Scaffold(
		modifier = modifier,
		topBar = {
			PickerTopBar(
				pickupImageState = pickupImageState.value,
				onExit = onExit
			)
		},
		// The scaffold's content is PickerScreenContent (the padded PickerContent).
		content = PickerScreenContent(assets, viewModel, onAssetClick, onCreateClick, onExpandClick, onCameraClick,
			onUpdatePermissionClick, pickupImageState, uiState, selectedAssets) as @Composable (PaddingValues) -> Unit,
	)
}

/**
 * Stacks three parts vertically: the limited-access prompt, a weighted box holding the grid with
 * an overlay, and the banner. The box's weight(1f) gives the grid whatever height the prompt and
 * banner leave.
 */
@Composable
fun PickerContent(
	pickupImageState: PickupImageState,
	uiState: RenraLixUiState,
	selectedAssets: List<AlbumAsset>,
	assets: LazyPagingItems<AlbumAsset>,
	onAlbumTabClick: (AlbumTab) -> Unit,
	onAssetClick: (AlbumAsset) -> Unit,
	onCameraClick: () -> Unit,
	onExpandClick: (AlbumAsset) -> Unit,
	onUpdatePermissionClick: () -> Unit,
	onRemoveSelectedItemClick: (AlbumAsset) -> Unit,
	onCreateClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier
	) {
		val permissionHelper = LocalRenraLixPermissionHelper.current
		// Recomposes whenever the permission helper's state changes, so the prompt and grid follow
		// permission updates without a callback.
		val permissionState by permissionHelper.permissionState.asStateFlow().collectAsState()
		// The prompt appears only for limited access. Any other permission state shows no prompt
		// here.
		if (permissionState == PermissionLimited) {
			UpdatePermissionPrompt(
				onClick = onUpdatePermissionClick,
			)
		}
		Box(
			modifier = Modifier
				.fillMaxSize()
				.weight(1f)
		) {
			// Uses a fixed count of three columns, so cell width follows screen width, with 2dp
			// gaps in both directions.
			LazyVerticalGrid(
				columns = GridCells.Fixed(3),
				modifier = Modifier.fillMaxSize(),
				verticalArrangement = Arrangement.spacedBy(2.dp),
				horizontalArrangement = Arrangement.spacedBy(2.dp),
			) {
				pickerGridItems(
					uiState = uiState,
					assets = assets,
					selectedAssets = selectedAssets,
					pickupImageState = pickupImageState,
					onAssetClick = onAssetClick,
					onRemoveSelectedItemClick = onRemoveSelectedItemClick,
					onAlbumTabClick = onAlbumTabClick,
					onCameraClick = onCameraClick,
					onExpandClick = onExpandClick,
					permissionState = permissionState,
					permissionHelper = permissionHelper,
				)
			}
			val selectionType = uiState.config.selectionType
			// Aligned to BottomCenter inside the Box, this column draws over the bottom of the
			// grid instead of shrinking it.
			Column(
				modifier = Modifier.align(Alignment.BottomCenter)
			) {
				// The tray shows only in multiple-selection mode with at least one asset picked.
				// The offset lambdas return the tray's full height, so it slides fully in from and
				// out past the bottom edge over 300 ms.
				AnimatedVisibility(
					visible = selectedAssets.isNotEmpty() && selectionType is SelectionType.Multiple,
					enter = slideInVertically(
						initialOffsetY = { it },
						animationSpec = tween(300),
					),
					exit = slideOutVertically(
						targetOffsetY = { it },
						animationSpec = tween(300),
					)
				) {
					// The visibility condition does not smart-cast selectionType inside this
					// lambda, so the type check is repeated to get a SelectionType.Multiple for
					// the guide.
					if (selectionType is SelectionType.Multiple) {
						MultipleSelectionGuide(selectionType, selectedAssets, onCreateClick, onRemoveSelectedItemClick)
					}
				}
			}
		}
		// The banner is placed after the weighted box, so when shown it takes fixed space at the
		// bottom and the grid shrinks to fit.
		if (LocalAdConfig.current.shouldShowBanner()) {
			BannerAd()
		}
	}
}

/**
 * Shows a centered message and a button that only invokes onClick. Any settings navigation is up
 * to the caller.
 */
@Composable
fun OpenSettingsPrompt(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = stringResource(R.string.popup_open_setting_message_allow_permission),
			style = MaterialTheme.typography.titleMedium,
			color = ColorTextPrimary,
			textAlign = TextAlign.Center,
			modifier = Modifier.padding(horizontal = 32.dp)
		)
		Spacer(modifier = Modifier.height(16.dp))
		Button(onClick = onClick) {
			Text(stringResource(R.string.open_settings))
		}
	}
}

/**
 * Shows the selection guide text, a confirm button labelled with the selected count, and a row of
 * removable thumbnails for the current selection.
 */
@Composable
fun MultipleSelectionGuide(
	multiple: SelectionType.Multiple,
	selectedAssets: List<AlbumAsset>,
	onClick: () -> Unit,
	onChange: (AlbumAsset) -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier
			.background(Color.White, RectangleShape)
	) {
		HorizontalDivider()
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 16.dp, vertical = 8.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The guide string is formatted with min then limit, so the resource's placeholders
			// must follow that order.
			Text(
				text = stringResource(
					R.string.multiple_image_picker_guide,
					multiple.min,
					multiple.limit,
				),
				style = MaterialTheme.typography.titleSmall,
				modifier = Modifier
					.fillMaxWidth()
					.weight(1f),
				fontWeight = FontWeight.SemiBold,
				color = ColorTextPrimary,
			)
			Spacer(modifier = Modifier.width(8.dp))
			val selectedSize = selectedAssets.size
			// The range is inclusive on both ends. With min 2 and limit 5, a count of 1 or 6
			// disables the button and counts 2 to 5 enable it.
			val isEnable = selectedSize in multiple.min..multiple.limit
			Button(
				onClick = onClick,
				enabled = isEnable
			) {
				Text(text = selectedAssets.size.toString())
			}
		}
		LazyRow(
			contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp)
		) {
			// Each selected asset gets a SelectedAssetItem, and its remove click is forwarded
			// unchanged to onChange.
			items(selectedAssets) {
				SelectedAssetItem(
					asset = it,
					multiple = multiple,
					onRemoveClick = onChange
				)
			}
		}
	}
}

/**
 * Renders a full-width clickable banner whose message emphasizes a sub-phrase. The whole row, not
 * just the highlighted words, triggers onClick.
 */
@Composable
fun UpdatePermissionPrompt(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = modifier
			.fillMaxWidth()
			.background(ColorPromptBackground, RectangleShape)
			.clickable { onClick() }
			.padding(12.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// A null contentDescription marks the icon as decorative for accessibility services.
		Icon(
			painter = painterResource(R.drawable.icon_info),
			contentDescription = null,
			tint = Color.Yellow
		)
		Spacer(modifier = Modifier.width(8.dp))
		val s0 = stringResource(R.string.image_picker_prompt_update_permission)
		val highlight = stringResource(R.string.image_picker_prompt_update_permission_highlight)
		Text(
			text = buildAnnotatedString {
				append(s0)
				// Only the first occurrence is styled. For a message "Tap here to allow" with
				// highlight "here", start is 4 and end is 8. A highlight missing from the message
				// (for example in a translation) gives -1, and the text is left plain.
				val start = s0.indexOf(highlight)
				val end = start + highlight.length
				// Only style the highlight when it occurs in the message
				if (start != -1) {
					addStyle(
						style = SpanStyle(
							fontWeight = FontWeight.SemiBold,
							textDecoration = TextDecoration.Underline,
						),
						start = start,
						end = end,
					)
				}
			},
			color = Color.White,
			style = MaterialTheme.typography.labelMedium
		)
	}
}
