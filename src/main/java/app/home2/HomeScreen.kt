/*
 * Builds the home screen: HomeScreen takes a HomeViewModel from the caller or resolves one through
 * Koin, reads its UI, sections and service states, and lays out a background box. The box holds a
 * column with the scrolling HomeContent list, followed by either a prompt popup or an animated
 * deal card. Over that column it conditionally draws a limited deal banner, a Lottie overlay
 * configured by rememberLottieAnimatable, a service sheet and the popup host. Each callback or
 * helper object is read back from the composer and rebuilt only when a key it captures reports a
 * change, or when the slot still holds the marker w0.l_2.a. The remaining functions are small
 * helpers: waiting for pointer release, running a gesture block, negation, record mapping, locale
 * tags and turning an auth credential into a zzaev request.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.home2

import actions.ComposeAction
import actions.RestartAction
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaev
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zze
import app.home3.NavigationMarker as AuthController
import app.home3.HomeLazyColumnBuilder as HomeListContent
import app.home3.BottomMenuComposables as HomeLocals
import app.home3.HomeNavigator
import app.home3.HomeUiState
import app.home3.HomeViewModel
import home.HomeViewModelAction
import home.OnboardingResultAction
import app.home3.PopupUiState as PopupQueue
import app.home3.AssistantOnboarding as PromptPopup
import home.ServiceState
import homeui.BannerContent
import homeui.HomeContentRestarter
import java.util.Locale
import kotlin.coroutines.coroutineContext
import onboarding.LottieCompositions
import onboarding.OnboardingDialog
import p1.p0
import prompt.ExtrasFactory
import prompt.PromptPopupView
import ixvelio.app.remove.screen.picker.FloatStateSetter
import ixvelio.app.remove.screen.video.picker.NavigatorAction
import androidx.compose.runtime.structuralEqualityPolicy
import b2.F0
import d0.c
import i1.j
import j7.a
import w0.*
import widgets.HomeWidgets

/**
 * Shows the home list in sn.g0_2.d using a snap fling behavior built from scrollState. Each
 * parameter gets a three-bit group in the changed and flags words, starting at bit 1. Within a
 * group, 4 means composer.f or composer.h returned true for that argument and 2 means it returned
 * false. A group is copied from changed as it stands whenever changed already has bits set in it.
 */
fun HomeContent(
    scrollState: d0.c0_2,
    uiState: HomeUiState,
    onBannerPositionChanged: (Float) -> Unit,
    onAccountClick: () -> Unit,
    onAiAssistClick: () -> Unit,
    modifier: i1.o_2,
    composer: w0.o_2,
    changed: Int,
) {
    composer.T(-1131298152)
    var dirty: Int
    // Worked example: with changed = 0 and composer.f(scrollState) true, dirty starts as 4. The
    // flags and 0xe step below then yields 4, so scrollChanged is 1.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(scrollState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.f(uiState)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.h(onBannerPositionChanged)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.h(onAccountClick)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.h(onAiAssistClick)) 16384 else 8192
    }
    // The modifier takes the group at bits 16 and 17 (mask 0x30000), adding 131072 or 65536.
    val flags = if ((0x30000 and changed) == 0) dirty or (if (composer.f(modifier)) 131072 else 65536) else dirty
    // 0x12493 tests bit 0 plus the lowest bit of each of the six groups. Here 74898 is that same
    // mask with bit 0 clear. The body is passed over only when every group carries its 2 bit, bit
    // 0 is clear and composer.x() holds.
    if ((0x12493 and flags) == 74898 && composer.x()) {
        composer.L()
    } else {
        // isAtStart is the negation of scrollState.c(). It becomes a key for the list content
        // below, so a flip rebuilds the item lambda.
        val isAtStart = !scrollState.c()
        composer.R(965988039)
        val scrollFlags = flags and 0xe
        val scrollChanged = if (scrollFlags == 4) 1 else 0
        var snapProvider = composer.G()
        val empty = w0.l_2.a
        // The snap provider pairs scrollState with a0.q_2.b. It is rebuilt only when the scroll
        // group reads 4 or nothing has been stored yet.
        if (scrollChanged != 0 || snapProvider === empty) {
            val position = a0.q_2.b
            val provider = a0.d_2(scrollState, position)
            composer.b0(provider)
            snapProvider = provider
        }
        val layoutInfo = snapProvider as a0.p_2
        composer.p(false)
        a0.o_2.a
        val density = composer.k(i2.n1_2.f) as d3.b_2
        val decay = v.u0_2.a(composer)
        // The fling behavior depends on three inputs: the provider, the decay from v.u0_2.a and
        // the density local. A change reported for any one of them rebuilds it with the 400.0f
        // spec.
        val flingChanged = composer.f(layoutInfo) or composer.f(decay) or composer.f(density)
        var fling = composer.G()
        if (flingChanged || fling === empty) {
            val spec = w.d_2.f(400.0f, null, 5)
            val behavior = a0.k_2(layoutInfo, decay, spec)
            composer.b0(behavior)
            fling = behavior
        }
        val flingBehavior = fling as a0.k_2
        composer.R(965997676)
        // The list lambda is rebuilt when any of the ui state or callback groups reads its 4 value
        // (32, 256, 2048, 16384), when the scroll group reads 4, or when composer.g(isAtStart) is
        // true. A change in the modifier group alone keeps the stored lambda.
        val contentChanged = ((flags and 0x70) == 32) or ((flags and 0x380) == 256) or ((flags and 0x1c00) == 2048) or
            ((0xe000 and flags) == 16384) or composer.g(isAtStart) or (scrollFlags == 4)
        var content = composer.G()
        if (contentChanged || content === empty) {
            // HomeListContent receives all four data arguments plus isAtStart and scrollState, so
            // every input to the item lambda is one of the keys checked above.
            val listContent = HomeListContent(uiState, onBannerPositionChanged, onAccountClick, onAiAssistClick, isAtStart, scrollState)
            composer.b0(listContent)
            content = listContent
        }
        val listContent = content as (Any?) -> Unit
        composer.p(false)
        // The last two arguments move each group into the callee's own layout. The modifier group
        // shifts right by 15 into bits 1 to 3, and the scroll group shifts left by 3 into bits 4
        // to 6. For example, flags = 0x20004 gives 4 or 32 = 36.
        sn.g0_2.d(
            modifier, scrollState, null, false, null, null, flingBehavior, false, listContent, composer,
            ((flags shr 15) and 0xe) or ((flags shl 3) and 0x70), 188,
        )
    }
    // When composer.r() returns a scope, its d field receives a HomeContentRestarter. That
    // restarter holds the same arguments and the original changed value, not the computed flags.
    val scope = composer.r()
    if (scope != null) {
        scope.d = HomeContentRestarter(scrollState, uiState, onBannerPositionChanged, onAccountClick, onAiAssistClick, modifier, changed)
    }
}

/**
 * Wires HomeViewModel state into the home layout and builds every click callback from the
 * navigator and auth controller taken from HomeLocals. In the resolving branch, screenModifier is
 * set from the default i1.l_2.a.
 */
fun HomeScreen(modifier: i1.o_2?, viewModel: HomeViewModel?, composer: w0.o_2, changed: Int) {
    composer.T(1320558694)
    val screenModifier: i1.o_2?
    val screenViewModel: HomeViewModel?
    if (((if ((changed and 0x30) == 0) changed or 0x16 else changed or 6) and 0x13) == 18 && composer.x()) {
        composer.L()
        screenModifier = modifier
        screenViewModel = viewModel
    } else {
        composer.N()
        val defaultModifier = i1.l_2.a
        val model: HomeViewModel
        // The passed view model is reused only when bit 0 of changed is set and composer.w() is
        // false. In that case viewModel must be non-null, or the !! throws.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.L()
            screenModifier = modifier
            model = viewModel!!
        } else {
            // Resolve the view model through Koin for the current ViewModelStoreOwner
            composer.S(-1072256281)
            // A missing owner or a Koin application that was never started ends composition with
            // IllegalStateException before any state is read.
            val owner = e5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val defaultExtras = nn.a_2.r(owner, composer)
            val koinApplication = org.koin.core.context.GlobalContext.getKoinApplicationOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            val koinScope = koinApplication.koin.scopeRegistry.rootScope
            // Bundle-based extras are used only when the owner is a j7.n_2 whose a() yields a
            // non-null bundle. Otherwise the extras from nn.a_2.r apply.
            val entry: j7.n_2? = if (owner is j7.n_2) owner else null
            val bundle: Bundle? = entry?.a()
            val extras: d5.b_2? = if (bundle != null) ExtrasFactory.fromBundle(bundle, owner) else null
            val viewModelClass = HomeViewModel::class
            val viewModelStore = owner.viewModelStore
            val resolved = com.facebook.appevents.i_2.D(
                viewModelClass, viewModelStore, null,
                extras ?: defaultExtras, null, koinScope, null,
            )
            composer.p(false)
            // The resolved instance is cast unchecked to HomeViewModel, so a result of another
            // type throws ClassCastException here.
            model = resolved as HomeViewModel
            screenModifier = defaultModifier
        }
        screenViewModel = model
        composer.q()
        // Three values come from the model: uiStateHolder gives the HomeUiState read throughout,
        // popupQueue gives the PopupQueue whose first entry picks popup or banner, and
        // serviceState is read further down.
        val uiStateHolder = com.bumptech.glide.c_2.g(model.uiState7, composer)
        val popupQueue = com.bumptech.glide.c_2.g(model.homeSectionsState, composer)
        composer.R(-2029799683)
        var onboardingHolder = composer.G()
        val empty = w0.l_2.a
        if (onboardingHolder === empty) {
            // The onboarding flag starts false with structural equality. In this file it is handed
            // only to the ComposeAction used as the dialog's dismiss callback.
            onboardingHolder = w0.p_2.N(false, structuralEqualityPolicy<Any?>())
            composer.b0(onboardingHolder)
        }
        val showOnboarding = onboardingHolder as w0.w0_2
        composer.p(false)
        composer.R(-2029797954)
        // The dialog reads auth and navigator from HomeLocals afresh on each pass. onDismiss is
        // rebuilt when auth changes, and onResult when either navigator or auth changes.
        if (showOnboarding.value as Boolean) {
            val auth = composer.k(HomeLocals.labelLambda) as AuthController
            val navigator = composer.k(HomeLocals.iconLambda) as HomeNavigator
            val state = uiStateHolder.value as HomeUiState
            composer.R(-2029791279)
            val authChanged = composer.f(auth)
            var dismiss = composer.G()
            if (authChanged || dismiss === empty) {
                dismiss = ComposeAction(18, auth, showOnboarding)
                composer.b0(dismiss)
            }
            val onDismiss = dismiss as () -> Unit
            composer.p(false)
            composer.R(-2029786501)
            val resultChanged = composer.h(navigator) or composer.f(auth)
            var result = composer.G()
            if (resultChanged || result === empty) {
                result = OnboardingResultAction(navigator, auth)
                composer.b0(result)
            }
            val onResult = result as (Any?) -> Unit
            composer.p(false)
            OnboardingDialog.Show(state, onDismiss, onResult, composer, 0)
        }
        composer.p(false)
        // bannerPosition starts at 0.0f and is written through the FloatStateSetter that
        // HomeContent receives. derivedBannerState is built from it together with the context, and
        // showDealBanner is derived in turn from derivedBannerState.
        val context = composer.k(LocalContext) as Context
        composer.R(-2029779809)
        var positionHolder = composer.G()
        if (positionHolder === empty) {
            positionHolder = w0.p_2.L(0.0f)
            composer.b0(positionHolder)
        }
        val bannerPosition = positionHolder as ParcelableSnapshotMutableFloatState
        // These holders are created once and never rebuilt, so they keep the context and
        // bannerPosition captured on the first pass.
        var derivedHolder = android.support.v4.media.session.a_2.e(composer, false, -2029777539)
        if (derivedHolder === empty) {
            derivedHolder = w0.p_2.F(ComposeAction(21, context, bannerPosition))
            composer.b0(derivedHolder)
        }
        val derivedBannerState = derivedHolder as w0.n2_2
        var dealHolder = android.support.v4.media.session.a_2.e(composer, false, -2029767494)
        if (dealHolder === empty) {
            dealHolder = w0.p_2.F(app.home3.FloatStateLambda(derivedBannerState, 1))
            composer.b0(dealHolder)
        }
        val showDealBanner = dealHolder as w0.n2_2
        composer.p(false)

        // Root box
        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
        // The root box fills the available space, with HomeUtils.screenInsets applied over the
        // screen modifier. The !! cannot fail here, since both branches above assign
        // screenModifier.
        val boxModifier = HomeUtils.screenInsets(screenModifier!!.j(fill))
        val boxPolicy = c0.r_2.e(i1.b_2.a, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = com.facebook.appevents.m_2.t(boxModifier, composer)
        val constructor = h2.k_2.b
        // The box and the column go through the same sequence. Before emitting, the sequence reads
        // the hash and locals. It calls l(constructor) when composer.O is true and e0() otherwise.
        // It then applies the policy, the locals, the hash (only when new or different) and the
        // materialized modifier through the h2.k_2 setters.
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h2.k_2.f
        w0.p_2.U(boxPolicy, setMeasurePolicy, composer)
        val setLocals = h2.k_2.e
        w0.p_2.U(boxLocals, setLocals, composer)
        val setHash = h2.k_2.g
        if (composer.O || composer.G() != boxHash) {
            qd.a_2.p(boxHash, composer, boxHash, setHash)
        }
        val setModifier = h2.k_2.d
        w0.p_2.U(boxMaterialized, setModifier, composer)
        // The home_bg.webp asset is drawn behind the column via androidx.compose.ui.draw.a_2.d,
        // with the same f2.j.a value later given to the Lottie view.
        val background = a.a_2.C0("file:///android_asset/images/home_bg.webp", composer, 6)
        val crop = f2.j.a
        val columnModifier = androidx.compose.ui.draw.a_2.d(fill, background, null, crop, 0.0f, null, 54)

        // Content column
        val columnPolicy = c0.y_2.a(c0.k_2.c, i1.b_2.m, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = com.facebook.appevents.m_2.t(columnModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(columnPolicy, setMeasurePolicy, composer)
        w0.p_2.U(columnLocals, setLocals, composer)
        if (composer.O || composer.G() != columnHash) {
            qd.a_2.p(columnHash, composer, columnHash, setHash)
        }
        w0.p_2.U(columnMaterialized, setModifier, composer)
        // listState is created for this column, and HomeContent scrolls with it. BannerContent
        // also receives it, so both share one scroll state.
        val listState = d0.f0_2.a(composer)
        val auth = composer.k(HomeLocals.labelLambda) as AuthController
        val navigatorLocal = HomeLocals.iconLambda
        val navigator = composer.k(navigatorLocal) as HomeNavigator
        val state = uiStateHolder.value as HomeUiState
        composer.R(-1200154576)
        var positionSetter = composer.G()
        // Stored once, because bannerPosition never changes identity after the first pass.
        if (positionSetter === empty) {
            positionSetter = FloatStateSetter(bannerPosition, 8)
            composer.b0(positionSetter)
        }
        val onBannerPositionChanged = positionSetter as (Float) -> Unit
        composer.p(false)
        composer.R(-1200152507)
        // The account callback captures both navigator and auth, so a change in either one
        // replaces it.
        val accountChanged = composer.h(navigator) or composer.f(auth)
        var account = composer.G()
        if (accountChanged || account === empty) {
            account = ComposeAction(22, navigator, auth)
            composer.b0(account)
        }
        val onAccountClick = account as () -> Unit
        composer.p(false)
        composer.R(-1200146931)
        val navigatorChanged = composer.h(navigator)
        var aiAssist = composer.G()
        if (navigatorChanged || aiAssist === empty) {
            aiAssist = NavigatorAction(navigator, 7)
            composer.b0(aiAssist)
        }
        val onAiAssistClick = aiAssist as () -> Unit
        composer.p(false)
        // 384 sets the group at bits 7 and 8, so HomeContent takes onBannerPositionChanged's group
        // from changed and skips composer.h for it. That setter is stored once and never replaced.
        HomeContent(listState, state, onBannerPositionChanged, onAccountClick, onAiAssistClick, c0.b0_2.c(fill), composer, 384)
        // A PromptPopup at the head of the sections queue replaces the animated deal card. The
        // first action calls the view model and the second combines navigator and model.
        if ((popupQueue.value as PopupQueue).popups.firstOrNull() is PromptPopup) {
            composer.R(1450489449)
            composer.R(-1200133956)
            val modelChanged = composer.h(model)
            var first = composer.G()
            if (modelChanged || first === empty) {
                first = HomeViewModelAction(model, 0)
                composer.b0(first)
            }
            val onFirstAction = first as () -> Unit
            composer.p(false)
            composer.R(-1200131699)
            val secondChanged = composer.h(navigator) or composer.h(model)
            var second = composer.G()
            if (secondChanged || second === empty) {
                second = ComposeAction(19, navigator, model)
                composer.b0(second)
            }
            val onSecondAction = second as () -> Unit
            composer.p(false)
            val horizontalPadding = 16f
            PromptPopupView.Show(
                onFirstAction, onSecondAction,
                androidx.compose.foundation.layout.c_2.k(defaultModifier, horizontalPadding, 0.0f, horizontalPadding, 8f, 2),
                composer, 384,
            )
            composer.p(false)
        } else {
            composer.R(1450933524)
            // Example: a limitedDeal that is non-null with isPro false makes the card visible. The
            // same deal with isPro true, or a null deal, hides it with the v.h0_2 exit transition.
            val bannerVisible = (uiStateHolder.value as HomeUiState).limitedDeal != null && !(uiStateHolder.value as HomeUiState).isPro
            val enter = v.h0_2.a(null, 3)
            val exit = v.h0_2.b(null, 3)
            val horizontalPadding = 16f
            androidx.compose.animation.a_2.c(
                bannerVisible,
                androidx.compose.foundation.layout.c_2.k(defaultModifier, horizontalPadding, 0.0f, horizontalPadding, 8f, 2),
                enter, exit, null,
                e1.e_2.c(-1205608210, BannerContent(model, listState, context, uiStateHolder), composer),
                composer, 1600902, 16,
            )
            composer.p(false)
        }
        composer.p(true)

        // Limited deal banner
        composer.R(1671666201)
        // This banner is drawn above the column and is driven by showDealBanner, separately from
        // the card inside the column.
        if (showDealBanner.value as Boolean) {
            val dealNavigator = composer.k(navigatorLocal) as HomeNavigator
            val isPro = (uiStateHolder.value as HomeUiState).isPro
            val hasLimitedDeal = (uiStateHolder.value as HomeUiState).limitedDealAvailable
            val dealStartTime = (uiStateHolder.value as HomeUiState).limitedDealStart
            val dealEndTime = (uiStateHolder.value as HomeUiState).limitedDealDuration
            composer.R(1671678005)
            val clearChanged = composer.h(model)
            var clearDeal = composer.G()
            if (clearChanged || clearDeal === empty) {
                val reference = model::clearLimitedDeal
                composer.b0(reference)
                clearDeal = reference
            }
            composer.p(false)
            composer.R(1671690586)
            val settingChanged = composer.h(dealNavigator)
            var openSetting = composer.G()
            if (settingChanged || openSetting === empty) {
                val reference = dealNavigator::openSettingScreen
                composer.b0(reference)
                openSetting = reference
            }
            composer.p(false)
            val colorHex = (uiStateHolder.value as HomeUiState).giftBoxColor
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on text it cannot parse. A null giftBoxColor uses the fixed fallback.
            val dealColor = if (colorHex != null) p0.c(Color.parseColor(colorHex)) else p0.d(4294912696L)
            val onClearDeal = clearDeal as () -> Unit
            composer.R(1671680438)
            // The deal click captures uiStateHolder, not a snapshot of the state, so it reads the
            // current HomeUiState when invoked.
            val dealClickChanged = composer.f(uiStateHolder) or composer.h(dealNavigator)
            var dealClick = composer.G()
            if (dealClickChanged || dealClick === empty) {
                dealClick = ComposeAction(20, dealNavigator, uiStateHolder)
                composer.b0(dealClick)
            }
            val onDealClick = dealClick as () -> Unit
            composer.p(false)
            val onOpenSetting = openSetting as () -> Unit
            composer.R(1671692684)
            var bannerAction = composer.G()
            // Stored once, like derivedBannerState.
            if (bannerAction === empty) {
                bannerAction = app.home3.FloatStateLambda(derivedBannerState, 0)
                composer.b0(bannerAction)
            }
            val onBannerAction = bannerAction as () -> Unit
            composer.p(false)
            HomeWidgets.LimitedDealBanner(
                isPro, hasLimitedDeal, onClearDeal, dealStartTime, dealEndTime, onDealClick, onOpenSetting,
                onBannerAction, dealColor, null, composer, 12582912,
            )
        }
        composer.p(false)

        // Optional animation overlay
        composer.R(1671699968)
        // The overlay needs isAnimationEnabled plus a non-null, non-empty animationUrl. The ?: ""
        // fallback on the next line cannot trigger once that check has passed.
        if ((uiStateHolder.value as HomeUiState).animationConfig.isAnimationEnabled) {
            val animationUrl = (uiStateHolder.value as HomeUiState).animationConfig.animationUrl
            if (animationUrl != null && animationUrl.length != 0) {
                val url = (uiStateHolder.value as HomeUiState).animationConfig.animationUrl ?: ""
                val compositionResult = LottieCompositions.rememberComposition(y9.p_2(url), composer)
                // A loop of true plays Int.MAX_VALUE iterations, while false or null plays one.
                // Flags 958 leave bit 0x40 clear, so rememberLottieAnimatable keeps this count.
                val animatable = rememberLottieAnimatable(
                    compositionResult.value as com.airbnb.lottie.k_2?,
                    if ((uiStateHolder.value as HomeUiState).animationConfig.loop == true) Int.MAX_VALUE else 1,
                    composer,
                    958,
                )
                val composition = compositionResult.value as com.airbnb.lottie.k_2?
                composer.R(1671719558)
                val animatableChanged = composer.f(animatable)
                var progress = composer.G()
                // The progress lambda reads from the current animatable and is rebuilt when that
                // object changes.
                if (animatableChanged || progress === empty) {
                    progress = app.home3.ProgressStateLambda(animatable, 0)
                    composer.b0(progress)
                }
                val progressProvider = progress as () -> Float
                composer.p(false)
                HomeWidgets.LottieAnimationView(
                    composition, progressProvider, fill, false, false, false, null, false, null, crop,
                    false, false, null, null, composer, 384, 6,
                )
            }
        }
        composer.p(false)
        composer.p(true)

        // Service sheet
        val serviceHolder = com.bumptech.glide.c_2.g(model.serviceState, composer)
        composer.R(-2029606991)
        // The sheet is shown only while ServiceState.isVisible holds. Opening a service passes the
        // name with a null second argument to handleServiceClick.
        if ((serviceHolder.value as ServiceState).isVisible) {
            val serviceNavigator = composer.k(navigatorLocal) as HomeNavigator
            val serviceState = serviceHolder.value as ServiceState
            composer.R(-2029600747)
            val serviceChanged = composer.h(serviceNavigator)
            var openService = composer.G()
            if (serviceChanged || openService === empty) {
                openService = { service: String -> serviceNavigator.handleServiceClick(service, null) }
                composer.b0(openService)
            }
            val onOpenService = openService as (Any?) -> Unit
            composer.p(false)
            composer.R(-2029598855)
            val closeChanged = composer.h(model)
            var close = composer.G()
            // Closing the sheet goes through the view model, with selector 1.
            if (closeChanged || close === empty) {
                close = HomeViewModelAction(model, 1)
                composer.b0(close)
            }
            val onClose = close as () -> Unit
            composer.p(false)
            ServiceSheet.Show(serviceState, onOpenService, onClose, null, composer, 0)
        }
        composer.p(false)

        // Popup queue
        val queue = popupQueue.value as PopupQueue
        composer.R(-2029594407)
        val dismissChanged = composer.h(model)
        var dismissPopup = composer.G()
        if (dismissChanged || dismissPopup === empty) {
            val reference = model::consumeFirstSection
            composer.b0(reference)
            dismissPopup = reference
        }
        composer.p(false)
        PopupHost.Show(queue, dismissPopup as () -> Unit, composer, 0)
    }
    // The RestartAction holds the modifier and model actually used on this pass, together with the
    // original changed bits.
    val scope = composer.r()
    if (scope != null) {
        scope.d = RestartAction(screenModifier, screenViewModel, changed, 7)
    }
}

/**
 * Returns a y9.h_2 stored once in the composer and hands it to y9.a_2 together with a playing flag
 * that starts true.
 */
fun rememberLottieAnimatable(composition: com.airbnb.lottie.k_2?, iterations: Int, composer: w0.o_2, flags: Int): y9.h_2 {
    composer.S(683659508)
    var iterationCount = iterations
    // Bit 0x40 of flags forces a single iteration whatever the caller asked for.
    if ((flags and 0x40) != 0) {
        iterationCount = 1
    }
    val clipStart = y9.l_2.Immediately
    // Zero or negative counts throw IllegalArgumentException. HomeScreen only ever passes 1 or
    // Int.MAX_VALUE.
    if (iterationCount <= 0) {
        val message = "Iterations must be a positive number (" + iterationCount + ")."
        throw IllegalArgumentException(message.toString())
    }
    if (1.0f.isInfinite() || 1.0f.isNaN()) {
        val message = StringBuilder("Speed must be a finite number. It is ").append(1.0f).append(".").toString()
        throw IllegalArgumentException(message.toString())
    }
    composer.S(2024497114)
    composer.S(-492369756)
    var animatableHolder = composer.G()
    val empty = w0.l_2.a
    // The animatable and the playing flag are each created on the first pass only and returned
    // unchanged afterwards.
    if (animatableHolder === empty) {
        animatableHolder = y9.h_2()
        composer.b0(animatableHolder)
    }
    composer.p(false)
    val animatable = animatableHolder as y9.h_2
    composer.p(false)
    composer.S(-492369756)
    var playingHolder = composer.G()
    if (playingHolder === empty) {
        playingHolder = w0.p_2.N(true, structuralEqualityPolicy<Any?>())
        composer.b0(playingHolder)
    }
    composer.p(false)
    val isPlaying = playingHolder as w0.w0_2
    composer.S(-180606834)
    // The keys record composition, true, null, speed and iterationCount, in that order, next to
    // the y9.a_2 block given to w0.p_2.h.
    val keys = arrayOfNulls<Any>(5)
    keys[0] = composition
    // The context is used to read animator_duration_scale. Speed is its reciprocal: a scale of 2.0
    // gives 0.5, and a scale of 0 makes the float division yield Infinity.
    val context = composer.k(LocalContext) as Context
    ha.g_2.a
    // Follow the system animator duration scale
    val speed = 1.0f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
    composer.p(false)
    keys[1] = true
    keys[2] = null
    keys[3] = speed
    keys[4] = iterationCount
    w0.p_2.h(
        keys,
        y9.a_2(true, true, animatable, composition, iterationCount, false, speed, clipStart, false, isPlaying, null),
        composer,
    )
    composer.p(false)
    return animatable
}

// Waits until no pointer of the current event is pressed
suspend fun b2.h0_2.awaitPointersReleased() {
    // With an empty changes list, the function returns at once.
    var changes = currentEvent.changes
    while (true) {
        var pressed = false
        for (i in 0 until changes.size) {
            if (changes[i].pressed) {
                pressed = true
                break
            }
        }
        // Returns as soon as one event has no pressed change. While any change is pressed, it
        // waits for the next event in the Final pass.
        if (!pressed) {
            return
        }
        changes = awaitPointerEvent(b2.j.Final).changes
    }
}

/**
 * Captures the caller's coroutine context and passes it, with block, into a z.t0_2 handed to
 * scope.F0.
 */
suspend fun runGestureBlock(scope: b2.j0_2, block: suspend b2.h0_2.() -> Unit) {
    val context = coroutineContext
    scope.F0(z.t0_2(context, block, null))
}

/**
 * The product is computed as Int before widening. negate(5) is -5L, but negate(Int.MIN_VALUE)
 * overflows back to -2147483648L.
 */
fun negate(value: Int): Long {
    return (value * -1).toLong()
}

/**
 * Copies only id and title into the summary.
 */
fun ItemRecord.toSummary(): ItemSummary {
    return ItemSummary(id, title)
}

/**
 * Counts the entries returned by a().
 */
fun wn.e_2.arity(): Int {
    return a().size
}

/**
 * Returns the BCP 47 tag, so Locale.US gives "en-US".
 */
fun languageTag(locale: Locale): String {
    return locale.toLanguageTag()
}

/**
 * Each credential type maps to a zzaev with a fixed provider id, with source always in the seventh
 * position. Google supplies a and b as the first two values, Facebook and GitHub their a as the
 * second, Twitter a second and b fifth, and Play Games a as the sixth.
 */
fun toAuthRequest(credential: AuthCredential?, source: String?): zzaev {
    // A null credential fails here with checkNotNull's exception before any type test.
    val checked = Preconditions.checkNotNull(credential)
    // isAssignableFrom also matches subclasses, and the first matching test returns, so the order
    // of these checks decides which mapping applies.
    if (GoogleAuthCredential::class.java.isAssignableFrom(checked.javaClass)) {
        val google = Preconditions.checkNotNull(checked as GoogleAuthCredential)
        val first = google.a
        val second = google.b
        return zzaev(first, second, "google.com", null, null, null, source, null, null)
    }
    if (FacebookAuthCredential::class.java.isAssignableFrom(checked.javaClass)) {
        val facebook = Preconditions.checkNotNull(checked as FacebookAuthCredential)
        val token = facebook.a
        return zzaev(null, token, "facebook.com", null, null, null, source, null, null)
    }
    if (TwitterAuthCredential::class.java.isAssignableFrom(checked.javaClass)) {
        val twitter = Preconditions.checkNotNull(checked as TwitterAuthCredential)
        val secret = twitter.b
        val token = twitter.a
        return zzaev(null, token, "twitter.com", null, secret, null, source, null, null)
    }
    if (GithubAuthCredential::class.java.isAssignableFrom(checked.javaClass)) {
        val github = Preconditions.checkNotNull(checked as GithubAuthCredential)
        val token = github.a
        return zzaev(null, token, "github.com", null, null, null, source, null, null)
    }
    if (PlayGamesAuthCredential::class.java.isAssignableFrom(checked.javaClass)) {
        val playGames = Preconditions.checkNotNull(checked as PlayGamesAuthCredential)
        val code = playGames.a
        return zzaev(null, null, "playgames.google.com", null, null, code, source, null, null)
    }
    // Any type that is neither one of the five above nor a zze throws IllegalArgumentException.
    if (!zze::class.java.isAssignableFrom(checked.javaClass)) {
        throw IllegalArgumentException("Unsupported credential type.")
    }
    val generic = Preconditions.checkNotNull(checked as zze)
    // A zze that already carries d returns it unchanged, and the source argument is ignored.
    // Otherwise a new request is built from its b, c, a, f, e and g fields plus source.
    var request = generic.d
    if (request == null) {
        val f = generic.f
        val b = generic.b
        val c = generic.c
        val a = generic.a
        val e = generic.e
        val g = generic.g
        request = zzaev(b, c, a, null, f, null, source, e, g)
    }
    return request
}
