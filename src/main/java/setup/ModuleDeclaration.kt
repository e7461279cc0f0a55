package setup

import ads.AdLoader
import ads.AdLoaderConfig
import ads.AdManager
import ads.CameraAdState
import ads.InterstitialAds
import android.app.Application
import app.auth2.ApiService
import app.auth2.IntegrityApi
import app.auth2.IntegrityTokenProvider
import app.auth2.JwtTokenProvider
import app.auth2.TokenAuthenticator
import app.auth2.TokenInterceptor
import app.billing.AppRepository
import app.billing.AuthRepository
import app.billing.BillingManager
import app.billing.ConnectivityObserver
import app.billing.CounterManager
import app.billing.EnhanceTaskRepository
import app.home3.ConfigHolder
import app.home.PremiumViewModel
import app.home3.HomeViewModel
import ixvelio.app.remove.IxveLioApplication
import app.onboarding.OnboardingViewModel
import app.onboarding.SurveyViewModel
import app.renralix.RenraLixViewModel
import app.remove.handlers.ConsentController
import app.remove.handlers.ConsentManager
import app.remove.handlers.DefinitionDispatcher
import app.splash.SplashViewModel
import auth.RequestInterceptor
import billing.AnalyticsTracker
import billing.AssetRepository
import billing.UserSessionRepository
import billing.VideoRepository
import com.google.gson.Gson
import config.ServiceConfig
import com.lyft.kronos.KronosClock
import headers.UserAgentInterceptor
import ixvelio.app.remove.screen.picker.ImagePickerViewModel
import ixvelio.app.remove.screen.picker.PickerViewModel
import ixvelio.app.remove.screen.picker.PremiumResult
import ixvelio.app.remove.screen.video.picker.VideoPickerViewModel
import ixvelio.app.remove.repository.room.IxveLioDatabase
import helpers.ContextHelper
import http.HttpInterceptor
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import java.io.File
import media.MediaRepository
import messaging.MessagingManager
import notification.NotificationChannelManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.onClose
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import passport.TemplateRepository
import ixvelio.app.remove.melvovan.screen.home.list.DrawScaledClothContinuation
import restyle.AssetSelection
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tracking.ActivityTracker
import app.billing.BillingClientProvider
import app.billing.EditorRepository
import app.billing.PremiumScreenMode
import app.billing.ProductDataSource
import app.billing.PurchaseRepository
import app.billing.SizeSheetContinuation
import app.billing.ZoomRepository
import app.di.ModuleDefinition
import app.di.KoinDefinition
import app.di.KoinDefinitionDispatcher
import app.removebg.RemoveBgViewModel
import auth.AuthTokenStore
import config.ServiceConfig2
import editor.AnalyticsSession
import history.HistoryRepository
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import profile.ProfileRepository
import profile.SessionStore
import profile.UserRepository

/**
 * The app's Koin declaration ([index] numbers it): the Android context, then the app's definitions.
 */
class ModuleDeclaration(private val application: Application, private val index: Int) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.modules(module {
            single { NotificationChannelManager(androidContext()) }
            single { MessagingManager(androidApplication() as IxveLioApplication) }
            single { ActivityTracker() }
            // AssetSelection's (kind 11) other two dependencies
            single { AnalyticsTracker() }
            single { UserSessionRepository() }

            // No definition of the tree builds AuthRepository's token store (ModuleDefinition id 2 resolves it).
            single { AuthTokenStore() }

            // The passport maker's save options sheet (SaveOptionsSheet): the option picked.
            viewModel { app.norvitra.ui.SaveOptionsViewModel() }
            // The download-option sheet (ServicePickerSheet): whether the user is Pro.
            viewModel { app.dialog.TierViewModel() }
            // The layer editor's insert-layer sheet: its shared state (activity-scoped) and the collection page's
            // view model (StockLambdaDispatcher kinds 16 and 17 resolve them; the dispatcher indexes the first commit
            // gives them are cut: StockViewModel takes no arguments here, InsertCollectionViewModel is not one of them).
            // The stock page's (kind 0) is KoinDefinitionDispatcher index 19, below.
            viewModel { app.insertlayer.StockViewModel() }
            viewModel { collection.InsertCollectionViewModel(get(), get(), androidContext(), get()) }

            // The photo picker's (KoinDefinition id 15) device photos; CameraAdState is the picker's injected flag.
            single { AssetRepository(androidContext()) }
            single { CameraAdState() }
            // What the pickers hand a prepared photo's states to (ImagePickerLazyProvider kind 0 resolves it).
            factory { params -> service.PickerService(params.getOrNull() ?: androidContext(), get()) }

            // The templates screen (TemplateListFragment), as app/di/KoinDefinitionDispatcher.kt index 10 builds it:
            // its first argument (PassportSelection there) is the template categories' repository, on the API.
            single { templates.TemplateRepository(get()) }
            // The layer editor's picture work (auto light): RetouchRepository on the API, the "data" template from the saved state.
            single { app.data.RetouchRepository(get(), androidContext()) }

            // The video picker's (KoinDefinition id 17) device videos: the photo picker's MediaStore queries over videos.
            single { VideoRepository(androidContext()) }

            // Remove background's shared state (RemoveBackgroundActivity's steps): the API, then the Context.
            viewModel { ixvelio.app.remove.screen.removebg.RemoveBgViewModel(get(), androidContext()) }

            // Remove object's (KoinDefinition id 0) erase history.
            factory { app.billing.SelectionState() }
            viewModel { velvavel.VelvaVelEditorViewModel(get(), androidContext()) }
            // The main editor's (KoinDefinition id 6) locator.
            single { app.di.ServiceLocator() }
            // AI art's (KoinDefinition id 23) styles and results repository (on the API).
            single { billing.AiArtRepository(get()) }
            // The layer editor, on PremiumViewModel's four (base.BaseViewModel).
            viewModel { layereditor.LayerEditorViewModel(get(), get(), androidContext(), get()) }
            // The passport background removal, on PremiumViewModel's four.
            viewModel { passportremovebg.NorviTraViewModel(get(), get(), androidContext(), get()) }
        }, definitionModule(), moduleDefinitions(), koinDefinitions(), koinDispatcherDefinitions())
    }

    /**
     * Every kind of [DefinitionDispatcher], declared with Koin's single and factory under the type it
     * builds. Services and clients are singles (none created at start: nothing syncs the clock at startup);
     * workers are factories, made with the WorkerParameters passed as a parameter.
     */
    private fun definitionModule() = module {
        single<AdLoader> { build(0, it) }
        single<AdLoaderConfig> { build(1, it) }
        single<AdManager> { build(2, it) }
        single<InterstitialAds> { build(3, it) }
        single<ContextHelper> { build(4, it) }
        single<ConfigHolder> { build(5, it) }
        single<ConsentManager> { build(6, it) }
        single<ConsentController> { build(7, it) }
        single<IxveLioFirebaseMessagingService> { build(8, it) }
        factory<EnhanceVideoUploadWorker> { build(9, it) }
        factory<EnhanceVideoClearWorker> { build(10, it) }
        single<AssetSelection> { build(11, it) }
        single<TokenAuthenticator> { build(12, it) }
        single<RequestInterceptor> { build(13, it) }
        single<UserAgentInterceptor> { build(14, it) }
        single<HttpInterceptor> { build(15, it) }
        single<IntegrityTokenProvider> { build(16, it) }
        // 17 carries the token interceptor and authenticator (the API's client, kind 27); 18 has
        // neither (IntegrityApi's client, which fetches the tokens)
        single<OkHttpClient>(named("auth")) { build(17, it) }
        single<OkHttpClient>(named("noAuth")) { build(18, it) }
        single<a9.q_2> { build(19, it) }
        single<File> { build(20, it) }
        single<Cache> { build(21, it) }
        single<HttpLoggingInterceptor> { build(22, it) }
        single<JwtTokenProvider> { build(23, it) }
        single<TokenInterceptor> { build(24, it) }
        single<Gson> { build(25, it) }
        single<GsonConverterFactory> { build(26, it) }
        single<Retrofit> { build(27, it) }
        single<KronosClock> { build(28, it) }
        // any kind past 28 is the else branch
        single<TemplateRepository> { build(29, it) }
    }

    /**
     * Every index of [ModuleDefinition], declared with Koin's single and viewModel under the type it
     * builds (the database closed with the module); PickerViewModel (24) is the PremiumResult the pickers take.
     */
    private fun moduleDefinitions() = module {
        single<IxveLioDatabase> { define(0, it) } onClose { it?.close() }
        single<CounterManager> { define(1, it) }
        single<AuthRepository> { define(2, it) }
        single<BillingManager> { define(3, it) }
        single<SizeSheetContinuation> { define(4, it) }
        single<BillingClientProvider> { define(5, it) }
        single<ServiceConfig2> { define(6, it) }
        single<ServiceConfig> { define(7, it) }
        single<ProductDataSource> { define(8, it) }
        single<AppRepository> { define(9, it) }
        single<EnhanceTaskRepository> { define(10, it) }
        single<EditorRepository> { define(11, it) }
        single<PremiumScreenMode> { define(12, it) }
        single<PurchaseRepository> { define(13, it) }
        single<ZoomRepository> { define(14, it) }
        single<ConnectivityObserver> { define(15, it) }
        single<SessionStore> { define(16, it) }
        single<UserRepository> { define(17, it) }
        single<ProfileRepository> { define(18, it) }
        single<HistoryRepository> { define(19, it) }
        single<ApiService> { define(20, it) }
        single<IntegrityApi> { define(21, it) }
        viewModel<SplashViewModel> { define(22, it) }
        viewModel<AnalyticsSession> { define(23, it) }
        single<PremiumResult> { define(24, it) }
        viewModel<app.editor2.EditorViewModel> { define(25, it) }
        viewModel<RemoveBgViewModel> { define(26, it) }
        viewModel<EditBackgroundViewModel> { define(27, it) }
        viewModel<CropViewModel> { define(28, it) }
        // any index past 28 is the else branch
        viewModel<SkyWizardViewModel> { define(29, it) }
    }

    /**
     * Every id of [KoinDefinition] (app/di/KoinDefinition.kt), declared with Koin's viewModel, factory and single
     * under the type it builds: History a factory (each editor its own undo history), the assistant's repository
     * and the media repository singles.
     */
    private fun koinDefinitions() = module {
        viewModel<removeobject.RemoveObjectViewModel> { koin(0, it) }
        viewModel<SurveyViewModel> { koin(1, it) }
        viewModel<OnboardingViewModel> { koin(2, it) }
        factory<app.editor.History> { koin(3, it) }
        single<app.restyle.AssistantRepository> { koin(4, it) }
        viewModel<app.video.enhance.VideoEnhancerViewModel> { koin(5, it) }
        viewModel<app.editor.EditorViewModel> { koin(6, it) }
        viewModel<app.removebg.RemoveBackgroundViewModel> { koin(7, it) }
        viewModel<app.auth.AuthViewModel> { koin(8, it) }
        viewModel<app.account.AccountViewModel> { koin(9, it) }
        viewModel<ixvelio.app.remove.screen.crop.CropViewModel> { koin(10, it) }
        viewModel<ixvelio.app.remove.screen.editor.addtext.EditorTextInputViewModel> { koin(11, it) }
        viewModel<app.premium.PremiumViewModel> { koin(12, it) }
        viewModel<app.skin.AiSkinViewModel> { koin(13, it) }
        viewModel<app.editor.collector.PhotoCollageViewModel> { koin(14, it) }
        viewModel<ImagePickerViewModel> { koin(15, it) }
        viewModel<tools.ActivityEditorBinding> { koin(16, it) }
        viewModel<VideoPickerViewModel> { koin(17, it) }
        viewModel<app.enhance.EnhanceImageViewModel> { koin(18, it) }
        viewModel<app.video.enhance.ClearVideoScheduler> { koin(19, it) }
        viewModel<settings.ui.SettingViewModel> { koin(20, it) }
        viewModel<PremiumViewModel> { koin(21, it) }
        viewModel<ixvelio.app.remove.screen.aihair.AiHairViewModel> { koin(22, it) }
        viewModel<ixvelio.app.remove.screen.aiart.AiArtViewModel> { koin(23, it) }
        single<MediaRepository> { koin(24, it) }
        // any id past 24 is the else branch
        viewModel<RenraLixViewModel> { koin(25, it) }
    }

    /** The instance [KoinDefinition] builds for [id], as the type it is declared under. */
    private fun <T> Scope.koin(id: Int, parameters: ParametersHolder): T {
        @Suppress("UNCHECKED_CAST")
        return KoinDefinition(id)(this, parameters) as T
    }

    /**
     * The indexes of [KoinDefinitionDispatcher] (app/di/KoinDefinitionDispatcher.kt) whose classes the tree has,
     * declared under the type each builds. Indexes 3 and 6 build app.home.PremiumViewModel, which KoinDefinition
     * id 21 declares already; the cut indexes (classes the tree lacks) are not declared.
     */
    private fun koinDispatcherDefinitions() = module {
        viewModel<app.restore.RestorationViewModel> { dispatch(0, it) }
        viewModel<ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel> { dispatch(1, it) }
        // The super-erase walkthrough's bundled images' host (EraserRepository there).
        single<app.eraser.EraserHost> { dispatch(5, it) }
        viewModel<app.eraser.EraserViewModel> { dispatch(8, it) }
        // The remove-background home's view model (its router, ImageRepository there, is the BackgroundRouter).
        single { routing.BackgroundRouter() }
        viewModel<background.home.RemoveBackgroundViewModel> { dispatch(9, it) }
        viewModel<DrawScaledClothContinuation> { dispatch(10, it) }
        viewModel<editor.listeners.TemplateCategoryDetailViewModel> { dispatch(11, it) }
        // The cut-out home's templates (HomeTemplateFragment).
        viewModel { templatebase.HomeTemplateViewModel(get(), get(), get(), get(), get()) }
        // The super erase switch's screen (app.velvavel.ui.VelvaVelRoute).
        viewModel { velvavel.VelvaVelViewModel() }
        // The restyle screen's view model (MultiSwitchLambda kind 2 resolves it for RestyleActivity), on PremiumViewModel's four.
        viewModel { app.restyle.RestyleViewModel(get(), get(), androidContext(), get()) }
        viewModel<app.video.enhance.EnhanceVideoViewModel> { dispatch(13, it) }
        viewModel<app.editor.layer.RemoveBackgroundViewModel> { dispatch(14, it) }
        // Home: its SubscriptionRepository is the BillingManager, then the AdManager.
        viewModel<HomeViewModel> { dispatch(18, it) }
        viewModel<ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel> { dispatch(20, it) }
        // The insert-layer sheet's stock page (StockFragment, StockLambdaDispatcher kind 0).
        viewModel<ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionViewModel> { dispatch(19, it) }
        viewModel<ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel> { dispatch(22, it) }
        viewModel<norvitra.home.NorviTraHomeViewModel> { dispatch(23, it) }
        // The video enhance task list's (home's enhance task cards).
        viewModel<app.ui.callbacks.EnhanceTasksViewModel> { dispatch(24, it) }
        // Home's enhance task list (AppHelpers.enhanceTaskList, under VideoEnhancerScreen): the stored tasks.
        viewModel { videoenhance.EnhanceListViewModel(get()) }
        viewModel<app.binding.PassportExporter> { dispatch(26, it) }
        // The passport preview's (NorviTraEditorPreviewActivity): the last index.
        viewModel<app.passport.PassportPreviewViewModel> { dispatch(29, it) }
    }

    /** The instance [KoinDefinitionDispatcher] builds for [index], as the type it is declared under. */
    private fun <T> Scope.dispatch(index: Int, parameters: ParametersHolder): T {
        @Suppress("UNCHECKED_CAST")
        return KoinDefinitionDispatcher(index)(this, parameters) as T
    }

    /** The instance [ModuleDefinition] builds for [index], as the type it is declared under. */
    private fun <T> Scope.define(index: Int, parameters: ParametersHolder): T {
        @Suppress("UNCHECKED_CAST")
        return ModuleDefinition(index)(this, parameters) as T
    }

    /** The instance [DefinitionDispatcher] builds for [kind], as the type it is declared under. */
    private fun <T> Scope.build(kind: Int, parameters: ParametersHolder): T {
        @Suppress("UNCHECKED_CAST")
        return DefinitionDispatcher(kind)(this, parameters) as T
    }
}
