package app.di

import ads.AdManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle as d1_2
import app.auth2.ApiService
import background.home.RemoveBackgroundViewModel as HomeRemoveBackgroundViewModel
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.EnhanceTaskRepository
import app.billing.SizeSheetContinuation
import app.billing.BillingManager as SubscriptionRepository
import app.binding.PassportExporter
// The passport preview's view model (NorviTraEditorPreviewActivity, DispatchLambda kind 18), the last index.
import app.passport.PassportPreviewViewModel as PassportResultViewModel
import app.home.PremiumViewModel as DailyLimitViewModel
import app.video.enhance.EnhanceVideoViewModel
import app.ui.callbacks.EnhanceTasksViewModel as EnhanceTaskViewModel
import app.eraser.EraserHost as EraserRepository
import app.eraser.EraserViewModel
import app.home.PremiumViewModel
import app.home3.HomeViewModel
import app.editor.layer.RemoveBackgroundViewModel
import editor.listeners.TemplateCategoryDetailViewModel as EditorListenerViewModel
import org.koin.core.parameter.ParametersHolder
import passport.TemplateRepository
import app.data.RetouchRepository as ConfigRepository
import templates.TemplateRepository as PassportSelection
import routing.BackgroundRouter as ImageRepository
import norvitra.home.NorviTraHomeViewModel
import app.instrument.InstrumentUtils as b_2
import rs.a
import app.restore.RestorationViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel
import ixvelio.app.remove.melvovan.screen.home.list.DrawScaledClothContinuation
// The insert-layer sheet's graphic page takes app.home.PremiumViewModel as its view model (GraphicFragment, as LambdaDispatch's GraphicViewModel).
import app.home.PremiumViewModel as GraphicPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionViewModel

// Creates the dependency selected by [index] from the given scope.
class KoinDefinitionDispatcher(@JvmField val index: Int) : (rs.a_2, ParametersHolder) -> Any? {
    /**
     * Each call builds a new object. The index is fixed when the dispatcher is created, so one
     * instance always yields the same type, and the parameters argument is not read in any branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: rs.a_2, parameters: ParametersHolder): Any? = when (index) {
        // Arguments are positional. Most branches pass AppRepository, BillingManager, b_2.resolveContext(scope)
        // and ApiService in that relative order, with any extra dependency placed before or after
        // that run.
        0 -> RestorationViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
            // Cut to build early: scope.a(null, null, BillingRepository::class), the fifth argument, until
            // RestorationViewModel takes its BillingRepository (a class the tree lacks).
        )
        1 -> ProfilePhotoViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // This branch has no dependencies, so nothing is looked up from the scope.
        // Cut to build early, until BillingStateHolder (a class the tree lacks) is written: nothing declares this index.
        // 2 -> BillingStateHolder()
        2 -> throw IllegalStateException("BillingStateHolder is not in the build")
        3 -> DailyLimitViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // No dependencies are looked up from the scope for this type.
        // Cut to build early, until StartupViewModel (a class the tree lacks) is written: nothing declares this index.
        // 4 -> StartupViewModel()
        4 -> throw IllegalStateException("StartupViewModel is not in the build")
        // Index 7 and index 8 both ask the scope for this type.
        5 -> EraserRepository(
            b_2.resolveContext(scope)
            // Cut to build early: scope.a(null, null, AppRepository::class), the second argument, until the
            // super-erase host (EraserHost, on its Context alone) takes it.
        )
        6 -> PremiumViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // EraserRepository is fetched from the scope here, not built inline. The same type is what
        // index 5 constructs.
        // Cut to build early, until PremiumUiState (a class the tree lacks) is written: nothing declares this index.
        // 7 -> PremiumUiState(
        // scope.a(null, null, AppRepository::class) as AppRepository,
        // scope.a(null, null, BillingManager::class) as BillingManager,
        // b_2.resolveContext(scope),
        // scope.a(null, null, ApiService::class) as ApiService,
        // scope.a(null, null, EraserRepository::class) as EraserRepository
        // )
        7 -> throw IllegalStateException("PremiumUiState is not in the build")
        8 -> EraserViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService,
            scope.a(null, null, EraserRepository::class) as EraserRepository
        )
        // This type is imported under an alias because layer.RemoveBackgroundViewModel, built at
        // index 14, has the same simple name. The two take different arguments and are not
        // interchangeable.
        9 -> HomeRemoveBackgroundViewModel(
            scope.a(null, null, PassportSelection::class) as PassportSelection,
            scope.a(null, null, ImageRepository::class) as ImageRepository,
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        10 -> DrawScaledClothContinuation(
            scope.a(null, null, PassportSelection::class) as PassportSelection,
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        11 -> EditorListenerViewModel(
            scope.a(null, null, PassportSelection::class) as PassportSelection,
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // Cut to build early, until ImageEditorViewModel (a class the tree lacks) is written: nothing declares this index.
        // 12 -> ImageEditorViewModel(
        // scope.a(null, null, ImageRepository::class) as ImageRepository,
        // scope.a(null, null, AppRepository::class) as AppRepository,
        // scope.a(null, null, BillingManager::class) as BillingManager,
        // b_2.resolveContext(scope),
        // scope.a(null, null, ApiService::class) as ApiService
        // )
        12 -> throw IllegalStateException("ImageEditorViewModel is not in the build")
        // This branch calls b_2.g where every other branch calls b_2.h, so keep the call as
        // written when copying arguments between branches.
        13 -> EnhanceVideoViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveApplication(scope),
            scope.a(null, null, ApiService::class) as ApiService,
            scope.a(null, null, EnhanceTaskRepository::class) as EnhanceTaskRepository
        )
        // The d1_2 lookup comes first, ahead of ConfigRepository. Index 18 likewise passes d1_2 as
        // its first argument.
        14 -> RemoveBackgroundViewModel(
            scope.a(null, null, d1_2::class) as d1_2,
            scope.a(null, null, ConfigRepository::class) as ConfigRepository,
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // Cut to build early: app.insertlayer.StockViewModel is in, but takes none of these arguments (the given
        // InsertLayerBottomSheet makes it with ViewModelProvider's no-arg factory); nothing declares this index.
        // 15 -> StockViewModel(
        // scope.a(null, null, AppRepository::class) as AppRepository,
        // scope.a(null, null, BillingManager::class) as BillingManager,
        // b_2.resolveContext(scope),
        // scope.a(null, null, ApiService::class) as ApiService
        // )
        15 -> throw IllegalStateException("StockViewModel is not in the build")
        16 -> GraphicPickerViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // Cut to build early: the insert-layer sheet's view model is app.insertlayer.StockViewModel in the tree (as in
        // LambdaDispatch), which takes none of these arguments (ViewModelProvider's no-arg factory makes it); nothing declares this index.
        // 17 -> InsertLayerViewModel(
        // scope.a(null, null, AppRepository::class) as AppRepository,
        // scope.a(null, null, BillingManager::class) as BillingManager,
        // b_2.resolveContext(scope),
        // scope.a(null, null, ApiService::class) as ApiService
        // )
        17 -> throw IllegalStateException("InsertLayerViewModel is not in the build")
        // This branch has the most arguments: after the common four come SubscriptionRepository
        // and AdManager, in that order.
        18 -> HomeViewModel(
            scope.a(null, null, d1_2::class) as d1_2,
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService,
            scope.a(null, null, SubscriptionRepository::class) as SubscriptionRepository,
            scope.a(null, null, AdManager::class) as AdManager
        )
        19 -> StockCollectionViewModel(
            // Cut to build early: scope.a(null, null, PassportDraftRepository::class), the first argument, until
            // StockCollectionViewModel takes its PassportDraftRepository (a class the tree lacks).
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        20 -> BackgroundGenerationViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // Cut to build early, until LayerViewModel (a class the tree lacks) is written: nothing declares this index.
        // 21 -> LayerViewModel(
        // scope.a(null, null, AppRepository::class) as AppRepository,
        // scope.a(null, null, BillingManager::class) as BillingManager,
        // b_2.resolveContext(scope),
        // scope.a(null, null, ApiService::class) as ApiService
        // )
        21 -> throw IllegalStateException("LayerViewModel is not in the build")
        22 -> GalleryPickerViewModel(
            scope.a(null, null, SizeSheetContinuation::class) as SizeSheetContinuation,
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        23 -> NorviTraHomeViewModel(
            scope.a(null, null, TemplateRepository::class) as TemplateRepository,
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // Unlike the other branches, this one reads Context straight from the scope instead of
        // through b_2.h, and the constructor takes it first. Lookups run in the usual
        // AppRepository, BillingManager, Context, ApiService order, and EnhanceTaskRepository
        // comes last.
        24 -> {
            // Dependencies are resolved in this order before being passed in constructor order.
            val appRepository: AppRepository = scope.a(null, null, AppRepository::class) as AppRepository
            val billingManager: BillingManager = scope.a(null, null, BillingManager::class) as BillingManager
            val context: Context = scope.a(null, null, Context::class) as Context
            val apiService: ApiService = scope.a(null, null, ApiService::class) as ApiService
            val enhanceTaskRepository: EnhanceTaskRepository = scope.a(null, null, EnhanceTaskRepository::class) as EnhanceTaskRepository
            EnhanceTaskViewModel(
                context,
                appRepository,
                enhanceTaskRepository,
                billingManager,
                apiService
            )
        }
        // Cut to build early, until SubscriptionViewModel (a class the tree lacks) is written: nothing declares this index.
        // 25 -> SubscriptionViewModel(
        // scope.a(null, null, AppRepository::class) as AppRepository,
        // scope.a(null, null, BillingManager::class) as BillingManager,
        // b_2.resolveContext(scope),
        // scope.a(null, null, ApiService::class) as ApiService
        // )
        25 -> throw IllegalStateException("SubscriptionViewModel is not in the build")
        26 -> PassportExporter(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
        // Cut to build early, until HistoryViewModel (a class the tree lacks) is written: nothing declares this index.
        // 27 -> HistoryViewModel(
        // scope.a(null, null, AppRepository::class) as AppRepository,
        // scope.a(null, null, BillingManager::class) as BillingManager,
        // b_2.resolveContext(scope),
        // scope.a(null, null, ApiService::class) as ApiService
        // )
        27 -> throw IllegalStateException("HistoryViewModel is not in the build")
        // Cut to build early, until PremiumResult (a class the tree lacks) is written: nothing declares this index.
        // 28 -> PremiumResult(
        // scope.a(null, null, AppRepository::class) as AppRepository,
        // scope.a(null, null, BillingManager::class) as BillingManager,
        // b_2.resolveContext(scope),
        // scope.a(null, null, ApiService::class) as ApiService
        // )
        28 -> throw IllegalStateException("PremiumResult is not in the build")
        else -> PassportResultViewModel(
            scope.a(null, null, AppRepository::class) as AppRepository,
            scope.a(null, null, BillingManager::class) as BillingManager,
            b_2.resolveContext(scope),
            scope.a(null, null, ApiService::class) as ApiService
        )
    }
}
