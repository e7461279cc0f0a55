package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The state of a text or wire erase in the editor (RemoveTextWireUiState): UnInitializedState,
 * EmptyState, RemovedState or Scanned extend it.
 */
abstract class f_2 {
    /** As a two-finger gesture's listener (gesture.MultiTouchDetector): S at its start, R at each move (true: that move is the next one's baseline). */
    open fun S(v: android.view.View, detector: gesture.MultiTouchDetector): Boolean = true

    open fun R(v: android.view.View, detector: gesture.MultiTouchDetector): Boolean = false

    companion object {
        /**
         * R8 merged foundation's HorizontalPager here: h(state, modifier, contentPadding, pageSize,
         * beyondViewportPageCount, pageSpacing, verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout,
         * key, pageNestedScrollConnection, snapPosition, pageContent, composer, changed, changed1, defaults); the
         * nulls the callers pass are the pager's defaults, the content is the lowered PagerScope.(page) lambda.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun h(
            state: androidx.compose.foundation.pager.PagerState, modifier: androidx.compose.ui.Modifier?,
            contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int, pageSpacing: Float, verticalAlignment: Any?,
            flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?, pageNestedScrollConnection: Any?,
            snapPosition: Any?, pageContent: Any, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
        ) = composebridge.composeWith(composer) {
            androidx.compose.foundation.pager.HorizontalPager(
                state, modifier ?: androidx.compose.ui.Modifier,
                beyondViewportPageCount = beyondViewportPageCount,
                userScrollEnabled = if (defaults and 0x100 != 0) true else userScrollEnabled,
                reverseLayout = reverseLayout,
                // A lowered lambda (a ComposableLambda) is every FunctionN at once, so Kotlin's cast to a function type fails on it.
                pageContent = { page -> (pageContent as androidx.compose.runtime.internal.ComposableLambda).invoke(this, page, androidx.compose.runtime.currentComposer, 0) },
            )
        }

        /** A template's hex colour ("#RRGGBB" or "#AARRGGBB") as a colour int; none or unreadable: black. */
        @JvmStatic
        fun d0(color: String?): Int =
            try { android.graphics.Color.parseColor(color ?: "#000000") } catch (e: IllegalArgumentException) { android.graphics.Color.BLACK } catch (e: IndexOutOfBoundsException) { android.graphics.Color.BLACK }

        /**
         * The RenraLix nav destination's screen (app.onboarding.OnboardingPageContent kind 1): an app
         * composable the tree doesn't hold, not written yet. No destination of the build shows it.
         */
        @JvmStatic
        fun d(
            state: app.crop.state.StateHolder,
            screenModel: app.renralix.RenraLixScreenModel,
            id: Long?,
            onBack: Function0<*>,
            onEvent: Function1<*, *>,
            modifier: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ): Unit = throw UnsupportedOperationException("the RenraLix screen (com.bumptech.glide.f_2.d) is not written")

        /**
         * The account screen (AccountInfoContent kind 0): the app bar with its back arrow, the
         * premium row and the feedback row. [state] is the account view model's state, shown once
         * that view model is in the build (null: the signed-out rows only).
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun b(
            onFeedback: Function0<*>,
            onPremium: Function0<*>,
            onBack: Function0<*>,
            modifier: androidx.compose.ui.Modifier?,
            state: Any?,
        ) {
            val composer = androidx.compose.runtime.currentComposer
            // No state given: the account screen's own view model (AccountInfoActivity.viewModel).
            val account = (state as? app.account.AccountViewModel
                ?: (androidx.compose.ui.platform.LocalContext.current as? ixvelio.app.remove.screen.account.AccountInfoActivity)?.viewModel)
                ?.let { it._uiState.collectAsState().value }
            androidx.compose.foundation.layout.Column((modifier ?: androidx.compose.ui.Modifier).fillMaxSize()) {
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.clickable { onBack() }.padding(16.dp)) {
                        app.account.AccountComposables.BACK_COMPOSABLE.invoke(composer, 0)
                    }
                    app.account.AccountComposables.TITLE_COMPOSABLE.invoke(composer, 0)
                }
                if (account != null) {
                    // The profile: the name (or the placeholder avatar) and the email.
                    androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.padding(16.dp).size(96.dp)) {
                        app.account.PremiumPlanContent(account.username.orEmpty(), 2)
                    }
                    account.email?.let { androidx.compose.material3.Text(it, androidx.compose.ui.Modifier.padding(horizontal = 16.dp)) }
                    account.appSumoTier?.let { app.account.PremiumPlanContent(it, 1) }
                }
                androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.clickable { onPremium() }) {
                    // A subscriber's row shows the expiry label DateLabelUpdater writes (the state's third field).
                    if (account?.photoUrl != null) {
                        app.account.PremiumPlanContent(account.photoUrl.orEmpty(), 0)
                    } else {
                        app.account.PremiumPlanContent(stringResource(ixvelio.app.remove.R.string.setting_premium_plan), 0)
                    }
                }
                androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.clickable { onFeedback() }) {
                    app.account.ArrowListItem(ixvelio.app.remove.R.drawable.ic_star_24dp, stringResource(ixvelio.app.remove.R.string.setting_feedback), true)
                }
                val viewModel = state as? app.account.AccountViewModel
                    ?: (androidx.compose.ui.platform.LocalContext.current as? ixvelio.app.remove.screen.account.AccountInfoActivity)?.viewModel
                if (account != null && viewModel != null) {
                    // Sign out ends the session and leaves the screen; revoke also withdraws the Google grant (app.home.ClickAction kind 2).
                    val context = androidx.compose.ui.platform.LocalContext.current
                    val buttonModifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    app.account.ComposableWrapper(stringResource(ixvelio.app.remove.R.string.account_sign_out),
                        { viewModel.repository.signOut(); onBack() }, buttonModifier, 0, 0).invoke(composer, 0)
                    app.account.ComposableWrapper(stringResource(ixvelio.app.remove.R.string.account_revoke_access),
                        app.home.ClickAction(viewModel, context, onBack, 2), buttonModifier, 0, 1).invoke(composer, 0)
                }
            }
        }

        /** The account screen's filled button (app.account.ComposableWrapper variant 0 composes it): sign out. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun p(text: String, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?) {
            androidx.compose.material3.Button(onClick = { onClick() }, modifier = modifier ?: androidx.compose.ui.Modifier) {
                androidx.compose.material3.Text(text)
            }
        }

        /** The account screen's text button (app.account.ComposableWrapper's other variant composes it): revoke access. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun q(text: String, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?) {
            androidx.compose.material3.TextButton(onClick = { onClick() }, modifier = modifier ?: androidx.compose.ui.Modifier) {
                androidx.compose.material3.Text(text)
            }
        }

        /** A note line under the passport save option's card (PassportPreviewCard): [text] in the small body style. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun k(text: String, modifier: androidx.compose.ui.Modifier?) {
            androidx.compose.material3.Text(text, modifier ?: androidx.compose.ui.Modifier, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
        }

        /** An image file as a multipart form part named [name] (ZoomRepository.uploadZoomRequest's input image). */
        @JvmStatic
        fun e0(file: java.io.File, name: String): okhttp3.MultipartBody.Part =
            okhttp3.MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

        /** Whether a file is at [path] (the layer editor's check for a template's local images); none for no path. */
        @JvmStatic
        fun N(path: String?): Boolean = path != null && java.io.File(path).exists()
    }
}
