package app.di

import ads.AdManager
import android.content.Context
import androidx.lifecycle.d1_2
import app.auth2.ApiService
import background.RemoveBackgroundViewModel as HomeRemoveBackgroundViewModel
import app.billing.AppRepository
import app.billing.BillingManager
import billing.BillingRepository
import billing.BillingStateHolder
import app.billing.EnhanceTaskRepository
import billing.SizeSheetContinuation
import billing.SubscriptionRepository
import app.binding.PassportExporter
import dialog.DailyLimitViewModel
import enhance.EnhanceVideoViewModel
import enhancetask.EnhanceTaskViewModel
import eraser.EraserRepository
import eraser.EraserViewModel
import eraser.PremiumUiState
import history.HistoryViewModel
import app.home.PremiumViewModel
import app.home3.HomeViewModel
import imageeditor.ImageEditorViewModel
import images.ImageRepository
import insertlayer.InsertLayerViewModel
import layer.LayerViewModel
import layer.RemoveBackgroundViewModel
import listeners.EditorListenerViewModel
import ln.p_2
import passport.TemplateRepository
import passportdata.ConfigRepository
import passportdata.PassportDraftRepository
import passportdata.PassportSelection
import norvitra.home.NorviTraHomeViewModel
import passportresult.PassportResultViewModel
import passportresult.PremiumResult
import app.instrument.b_2
import app.restore.RestorationViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionViewModel
import ixvelio.app.remove.melvovan.screen.home.list.DrawScaledClothContinuation
import startup.StartupViewModel
import app.insertlayer.StockViewModel
import subscription.SubscriptionViewModel

// Creates the dependency selected by [index] from the given scope.
class KoinDefinitionDispatcher(@JvmField val index: Int) : p_2<rs.a_2, os.a_2, Any?> {
    /**
     * Each call builds a new object. The index is fixed when the dispatcher is created, so one
     * instance always yields the same type, and the parameters argument is not read in any branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: rs.a_2, parameters: os.a_2): Any? = when (index) {
        // Arguments are positional. Most branches pass AppRepository, BillingManager, b_2.h(scope)
        // and ApiService in that relative order, with any extra dependency placed before or after
        // that run.
        0 -> RestorationViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class),
            scope.a(null, null, BillingRepository::class)
        )
        1 -> ProfilePhotoViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        // This branch has no dependencies, so nothing is looked up from the scope.
        2 -> BillingStateHolder()
        3 -> DailyLimitViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        // No dependencies are looked up from the scope for this type.
        4 -> StartupViewModel()
        // Index 7 and index 8 both ask the scope for this type.
        5 -> EraserRepository(
            b_2.h(scope),
            scope.a(null, null, AppRepository::class)
        )
        6 -> PremiumViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        // EraserRepository is fetched from the scope here, not built inline. The same type is what
        // index 5 constructs.
        7 -> PremiumUiState(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class),
            scope.a(null, null, EraserRepository::class)
        )
        8 -> EraserViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class),
            scope.a(null, null, EraserRepository::class)
        )
        // This type is imported under an alias because layer.RemoveBackgroundViewModel, built at
        // index 14, has the same simple name. The two take different arguments and are not
        // interchangeable.
        9 -> HomeRemoveBackgroundViewModel(
            scope.a(null, null, PassportSelection::class),
            scope.a(null, null, ImageRepository::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        10 -> DrawScaledClothContinuation(
            scope.a(null, null, PassportSelection::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        11 -> EditorListenerViewModel(
            scope.a(null, null, PassportSelection::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        12 -> ImageEditorViewModel(
            scope.a(null, null, ImageRepository::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        // This branch calls b_2.g where every other branch calls b_2.h, so keep the call as
        // written when copying arguments between branches.
        13 -> EnhanceVideoViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.g(scope),
            scope.a(null, null, ApiService::class),
            scope.a(null, null, EnhanceTaskRepository::class)
        )
        // The d1_2 lookup comes first, ahead of ConfigRepository. Index 18 likewise passes d1_2 as
        // its first argument.
        14 -> RemoveBackgroundViewModel(
            scope.a(null, null, d1_2::class),
            scope.a(null, null, ConfigRepository::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        15 -> StockViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        16 -> GraphicPickerViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        17 -> InsertLayerViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        // This branch has the most arguments: after the common four come SubscriptionRepository
        // and AdManager, in that order.
        18 -> HomeViewModel(
            scope.a(null, null, d1_2::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class),
            scope.a(null, null, SubscriptionRepository::class),
            scope.a(null, null, AdManager::class)
        )
        19 -> StockCollectionViewModel(
            scope.a(null, null, PassportDraftRepository::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        20 -> BackgroundGenerationViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        21 -> LayerViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        22 -> GalleryPickerViewModel(
            scope.a(null, null, SizeSheetContinuation::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        23 -> NorviTraHomeViewModel(
            scope.a(null, null, TemplateRepository::class),
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        // Unlike the other branches, this one reads Context straight from the scope instead of
        // through b_2.h, and the constructor takes it first. Lookups run in the usual
        // AppRepository, BillingManager, Context, ApiService order, and EnhanceTaskRepository
        // comes last.
        24 -> {
            // Dependencies are resolved in this order before being passed in constructor order.
            val appRepository: AppRepository = scope.a(null, null, AppRepository::class)
            val billingManager: BillingManager = scope.a(null, null, BillingManager::class)
            val context: Context = scope.a(null, null, Context::class)
            val apiService: ApiService = scope.a(null, null, ApiService::class)
            val enhanceTaskRepository: EnhanceTaskRepository = scope.a(null, null, EnhanceTaskRepository::class)
            EnhanceTaskViewModel(
                context,
                appRepository,
                enhanceTaskRepository,
                billingManager,
                apiService
            )
        }
        25 -> SubscriptionViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        26 -> PassportExporter(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        27 -> HistoryViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        28 -> PremiumResult(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
        else -> PassportResultViewModel(
            scope.a(null, null, AppRepository::class),
            scope.a(null, null, BillingManager::class),
            b_2.h(scope),
            scope.a(null, null, ApiService::class)
        )
    }
}
