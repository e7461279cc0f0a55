/*
 * Turns a numeric id into one newly built object. invoke casts its first argument to a scope and
 * picks one constructor by definitionId. It then pulls each constructor argument out of the scope
 * by class, in the order the constructor takes them. Most branches build view models from a shared
 * core of AppRepository, BillingManager, a Context and ApiService, adding screen-specific
 * repositories, SavedStateHandle or PremiumResult. Several imports are aliased, so names such as
 * DailyLimitViewModel, ConfigRepository or AppPreferences in the branches are aliases, not the
 * declared class names.
 */
package app.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.account.AccountViewModel
import media.MediaRepository as AppPreferences
import app.renralix.RenraLixViewModel
import app.auth.AuthViewModel as SignInViewModel
import billing.AiArtRepository
import app.billing.AppRepository
import billing.AssetRepository
import app.billing.AuthRepository
import app.billing.BillingManager
import app.billing.SelectionState as ConfigRepository
import app.billing.EditorRepository
import app.billing.EnhanceTaskRepository
import app.billing.PurchaseRepository
import billing.VideoRepository
import app.billing.ZoomRepository
import app.editor.collector.PhotoCollageViewModel
import app.functions.BeanDefinitionFunction
import app.home.PremiumViewModel as DailyLimitViewModel
import app.editor.EditorViewModel
import app.editor.History
import app.enhance.EnhanceImageViewModel
import coil.ImageLoader as ImageProcessor
import app.instrument.InstrumentUtils
import app.auth2.ApiService
import app.onboarding.OnboardingViewModel
import app.onboarding.SurveyViewModel
import app.di.ServiceLocator as PreferencesRepository
import app.premium.PremiumViewModel
import app.removebg.RemoveBackgroundViewModel
import removeobject.RemoveObjectViewModel
import restyle.AssetSelection
import app.restyle.AssistantRepository
import rs.a_2 as Scope
import rs.get
import settings.ui.SettingViewModel as SettingsViewModel
import app.skin.AiSkinViewModel
import ixvelio.app.remove.screen.aiart.AiArtViewModel
import ixvelio.app.remove.screen.aihair.AiHairViewModel
import ixvelio.app.remove.screen.crop.CropViewModel
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputViewModel as AddTextViewModel
import ixvelio.app.remove.screen.picker.ImagePickerViewModel
import ixvelio.app.remove.screen.picker.PremiumResult
import ixvelio.app.remove.screen.video.picker.VideoPickerViewModel
import tools.ActivityEditorBinding
import app.video.enhance.ClearVideoScheduler
import app.video.enhance.VideoEnhancerViewModel

/**
 * Builds one dependency out of a scope; [definitionId] selects which one.
 */
class KoinDefinition(@JvmField val definitionId: Int) : BeanDefinitionFunction {

    /**
     * The result is never null, because every branch returns a newly constructed object. Lookups
     * run only inside the chosen branch, so an id never asks the scope for types its constructor
     * does not take. Each lookup is cast with as, which throws if the scope hands back another
     * type, so a mismatched registration fails here while the object is being built.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        // The cast throws when o is null or not a Scope, before any branch runs, so nothing is
        // built from a wrong argument.
        val scope = o as Scope
        // Ids 0 to 24 each select one type. Any other value, including negatives, falls to the
        // else branch and builds an RenraLixViewModel, so a mistyped id fails silently rather
        // than throwing.
        return when (definitionId) {
            // Besides the common four, id 0 needs PurchaseRepository, ZoomRepository and the type
            // imported as ConfigRepository, which is app.billing.SelectionState.
            0 -> {
                RemoveObjectViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                    scope.get(null, null, PurchaseRepository::class) as PurchaseRepository,
                    scope.get(null, null, ZoomRepository::class) as ZoomRepository,
                    scope.get(null, null, ConfigRepository::class) as ConfigRepository,
                )
            }
            // Ids 1, 7, 10, 13, 20, 21 and 22 take exactly AppRepository, BillingManager, the
            // resolved Context and ApiService in that order. A change to that shared shape means
            // editing each of these branches.
            1 -> {
                SurveyViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // This is the same as id 1 with a SavedStateHandle appended last, so this branch
            // depends on the scope offering a SavedStateHandle.
            2 -> {
                OnboardingViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                    scope.get(null, null, SavedStateHandle::class) as SavedStateHandle,
                )
            }
            // History takes no arguments, so id 3 needs nothing from the scope beyond the cast
            // above.
            3 -> {
                History()
            }
            // The arguments run ApiService, AssetSelection, AppRepository, unlike the
            // AppRepository-first order elsewhere. They are positional, so they must follow this
            // constructor's order.
            4 -> {
                AssistantRepository(
                    scope.get(null, null, ApiService::class) as ApiService,
                    scope.get(null, null, AssetSelection::class) as AssetSelection,
                    scope.get(null, null, AppRepository::class) as AppRepository,
                )
            }
            5 -> {
                // Lookups run in the order context, AppRepository, BillingManager, ApiService,
                // EnhanceTaskRepository. The arguments are then passed as context, AppRepository,
                // EnhanceTaskRepository, BillingManager, ApiService. If a later lookup throws, the
                // earlier ones have already run.
                val context = InstrumentUtils.resolveContext(scope)
                val appRepository = scope.get(null, null, AppRepository::class) as AppRepository
                val billingManager = scope.get(null, null, BillingManager::class) as BillingManager
                val apiService = scope.get(null, null, ApiService::class) as ApiService
                val enhanceTaskRepository =
                    scope.get(null, null, EnhanceTaskRepository::class) as EnhanceTaskRepository
                VideoEnhancerViewModel(
                    context,
                    appRepository,
                    enhanceTaskRepository,
                    billingManager,
                    apiService,
                )
            }
            // At eleven arguments, this is the largest branch. History and AssistantRepository are
            // the types ids 3 and 4 build, and PreferencesRepository is the alias for
            // app.di.ServiceLocator.
            6 -> {
                EditorViewModel(
                    scope.get(null, null, SavedStateHandle::class) as SavedStateHandle,
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                    scope.get(null, null, History::class) as History,
                    scope.get(null, null, PreferencesRepository::class) as PreferencesRepository,
                    scope.get(null, null, PurchaseRepository::class) as PurchaseRepository,
                    scope.get(null, null, EditorRepository::class) as EditorRepository,
                    scope.get(null, null, PremiumResult::class) as PremiumResult,
                    scope.get(null, null, AssistantRepository::class) as AssistantRepository,
                )
            }
            7 -> {
                RemoveBackgroundViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // Ids 8 and 9 both take only AuthRepository. SignInViewModel is the alias for
            // app.auth.AuthViewModel.
            8 -> {
                SignInViewModel(
                    scope.get(null, null, AuthRepository::class) as AuthRepository,
                )
            }
            9 -> {
                AccountViewModel(
                    scope.get(null, null, AuthRepository::class) as AuthRepository,
                )
            }
            10 -> {
                CropViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // AddTextViewModel is the alias for EditorTextInputViewModel. SavedStateHandle is its
            // only argument, so it needs none of the shared core.
            11 -> {
                AddTextViewModel(
                    scope.get(null, null, SavedStateHandle::class) as SavedStateHandle,
                )
            }
            // Its third argument comes from InstrumentUtils.resolveApplication rather than
            // resolveContext. This PremiumViewModel is app.premium.PremiumViewModel. The app.home
            // class of the same simple name is what id 21 builds under the alias
            // DailyLimitViewModel.
            12 -> {
                PremiumViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveApplication(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            13 -> {
                AiSkinViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // This shares SavedStateHandle, EditorRepository and PremiumResult with id 6. It does
            // not take History, PreferencesRepository, PurchaseRepository or AssistantRepository.
            14 -> {
                PhotoCollageViewModel(
                    scope.get(null, null, SavedStateHandle::class) as SavedStateHandle,
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                    scope.get(null, null, EditorRepository::class) as EditorRepository,
                    scope.get(null, null, PremiumResult::class) as PremiumResult,
                )
            }
            // Ids 15 to 19 fetch Context with scope.get rather than
            // InstrumentUtils.resolveContext, so they rely on Context itself being registered in
            // the scope. Here the screen-specific AssetRepository comes first, and BillingManager
            // precedes AppRepository.
            15 -> {
                ImagePickerViewModel(
                    scope.get(null, null, AssetRepository::class) as AssetRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, Context::class) as Context,
                    scope.get(null, null, ApiService::class) as ApiService,
                    scope.get(null, null, PremiumResult::class) as PremiumResult,
                )
            }
            // The arguments are AppRepository, BillingManager, Context and ApiService, the same
            // four in the same order as id 19.
            16 -> {
                ActivityEditorBinding(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    scope.get(null, null, Context::class) as Context,
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // The order matches id 15, with VideoRepository in place of AssetRepository and no
            // PremiumResult at the end.
            17 -> {
                VideoPickerViewModel(
                    scope.get(null, null, VideoRepository::class) as VideoRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, Context::class) as Context,
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // ImageProcessor is the alias for coil's ImageLoader. It is looked up in the scope
            // like any other argument, not created here.
            18 -> {
                EnhanceImageViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    scope.get(null, null, Context::class) as Context,
                    scope.get(null, null, ApiService::class) as ApiService,
                    scope.get(null, null, ImageProcessor::class) as ImageProcessor,
                )
            }
            // ClearVideoScheduler comes from app.video.enhance and takes the same four arguments
            // as id 16.
            19 -> {
                ClearVideoScheduler(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    scope.get(null, null, Context::class) as Context,
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // SettingsViewModel is the alias for settings.ui.SettingViewModel.
            20 -> {
                SettingsViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // The constructor arguments match id 20, but the new instance then has
            // refreshPlanStatus called on it before it is returned. So a caller never receives one
            // that has skipped that call. If that call throws, invoke throws and no instance
            // escapes.
            21 -> {
                DailyLimitViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                ).also { it.refreshPlanStatus() }
            }
            22 -> {
                AiHairViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
            // The arguments are the common four with AiArtRepository appended as the fifth.
            23 -> {
                AiArtViewModel(
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                    scope.get(null, null, AiArtRepository::class) as AiArtRepository,
                )
            }
            // AppPreferences is the alias for media.MediaRepository. The else branch also looks
            // this type up from the scope, so the two ids are linked by this alias.
            24 -> {
                AppPreferences(
                    InstrumentUtils.resolveContext(scope),
                )
            }
            else -> {
                // AppPreferences is the type that id 24 builds from a Context alone.
                // RenraLixViewModel also needs SavedStateHandle and PremiumResult from the
                // scope.
                RenraLixViewModel(
                    scope.get(null, null, SavedStateHandle::class) as SavedStateHandle,
                    scope.get(null, null, AppPreferences::class) as AppPreferences,
                    scope.get(null, null, PremiumResult::class) as PremiumResult,
                    scope.get(null, null, AppRepository::class) as AppRepository,
                    scope.get(null, null, BillingManager::class) as BillingManager,
                    InstrumentUtils.resolveContext(scope),
                    scope.get(null, null, ApiService::class) as ApiService,
                )
            }
        }
    }
}
