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

            // Onboarding, as app/di/KoinDefinition.kt ids 1 and 2 build them; OnboardingViewModel's
            // SavedStateHandle comes from the back stack entry of "walk_though/{service}".
            viewModel { SurveyViewModel(get(), get(), androidContext(), get()) }
            viewModel { OnboardingViewModel(get(), get(), androidContext(), get(), get()) }

            // Home, as app/di/KoinDefinitionDispatcher.kt index 18 builds it: its sixth argument (the
            // dispatcher's SubscriptionRepository) is the BillingManager, the seventh the AdManager.
            viewModel { HomeViewModel(get(), get(), get(), androidContext(), get(), get(), get()) }
            // BaseActivity's own view model (its ActivityInitializer kind 1), as index 6 builds it.
            viewModel { PremiumViewModel(get(), get(), androidContext(), get()) }
            // The premium screen's view model (PremiumPlanActivity), as app/di/KoinDefinition.kt id 12
            // builds it (KoinDefinitionDispatcher index 6 builds its base, above): the Application is its
            // third argument.
            viewModel { app.premium.PremiumViewModel(get(), get(), androidApplication(), get()) }
            // The passport maker's save options sheet (SaveOptionsSheet): the option picked.
            viewModel { app.norvitra.ui.SaveOptionsViewModel() }
            // The download-option sheet (ServicePickerSheet): whether the user is Pro.
            viewModel { app.dialog.TierViewModel() }

            // The photo picker, as app/di/KoinDefinition.kt id 15 builds ImagePickerViewModel: the device's photos
            // (AssetRepository), then PremiumViewModel's four, then the PremiumResult that prepares the picked photo
            // (PickerViewModel, app/di/ModuleDefinition.kt id 24). CameraAdState is the picker's injected flag.
            single { AssetRepository(androidContext()) }
            single { CameraAdState() }
            // What the pickers hand a prepared photo's states to (ImagePickerLazyProvider kind 0 resolves it).
            factory { params -> service.PickerService(params.getOrNull() ?: androidContext(), get()) }
            viewModel { ImagePickerViewModel(get(), get(), get(), androidContext(), get(), get()) }

            // The asset picker, as app/di/KoinDefinition.kt's else branch builds it: its second argument
            // (AppPreferences there) is the media repository, which id 24 builds from the Context alone; the
            // third is the service launcher (the PremiumResult above).
            single { MediaRepository(androidContext()) }
            viewModel { RenraLixViewModel(get(), get(), get(), get(), get(), androidContext(), get()) }

            // The templates screen (TemplateListFragment), as app/di/KoinDefinitionDispatcher.kt index 10 builds it:
            // its first argument (PassportSelection there) is the template categories' repository, on the API.
            single { templates.TemplateRepository(get()) }
            viewModel { DrawScaledClothContinuation(get(), get(), get(), androidContext(), get()) }
            viewModel { editor.listeners.TemplateCategoryDetailViewModel(get(), get(), get(), androidContext(), get()) }
            // The layer editor's picture work (auto light): RetouchRepository on the API, the "data" template from the saved state.
            single { app.data.RetouchRepository(get(), androidContext()) }
            viewModel { app.editor.layer.RemoveBackgroundViewModel(get(), get(), get(), get(), androidContext(), get()) }
            // Background generation, as app/di/KoinDefinitionDispatcher.kt index 20 builds it.
            viewModel { ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel(get(), get(), androidContext(), get()) }

            // The video picker, as app/di/KoinDefinition.kt id 17 builds VideoPickerViewModel: the device's videos
            // (VideoRepository, the photo picker's MediaStore queries over videos), then PremiumViewModel's four.
            single { VideoRepository(androidContext()) }
            viewModel { VideoPickerViewModel(get(), get(), get(), androidContext(), get()) }

            // Remove background's shared state (RemoveBackgroundActivity's steps): the API, then the Context.
            viewModel { ixvelio.app.remove.screen.removebg.RemoveBgViewModel(get(), androidContext()) }

            // Remove object, as app/di/KoinDefinition.kt id 0 builds RemoveObjectViewModel: PremiumViewModel's
            // four, then the purchases (ModuleDefinition id 13), the sizes (id 14) and the screen's own erase history.
            factory { app.billing.SelectionState() }
            viewModel { removeobject.RemoveObjectViewModel(get(), get(), androidContext(), get(), get(), get(), get()) }
            // The super-erase walkthrough's result (KoinDefinitionDispatcher.kt index 8): its bundled images' host.
            single { app.eraser.EraserHost(androidContext()) }
            viewModel { app.eraser.EraserViewModel(get(), get(), androidContext(), get(), get()) }
            viewModel { velvavel.VelvaVelEditorViewModel(get(), androidContext()) }
            // The enhance screen, as app/di/KoinDefinition.kt id 18 builds EnhanceImageViewModel: PremiumViewModel's
            // four, then the app's image loader.
            viewModel { app.enhance.EnhanceImageViewModel(get(), get(), androidContext(), get(), get()) }
            // The restoration screen, as app/di/KoinDefinitionDispatcher.kt index 0 builds RestorationViewModel:
            // PremiumViewModel's four.
            viewModel { app.restore.RestorationViewModel(get(), get(), androidContext(), get()) }
            // The crop screen, as app/di/KoinDefinition.kt id 10 builds its CropViewModel: PremiumViewModel's four.
            viewModel { ixvelio.app.remove.screen.crop.CropViewModel(get(), get(), androidContext(), get()) }
            // Remove background's counter (DispatchLambda kind 24): PremiumViewModel's four.
            viewModel { app.removebg.RemoveBackgroundViewModel(get(), get(), androidContext(), get()) }

            // The main editor, as app/di/KoinDefinition.kt id 6 builds EditorViewModel: the intent's
            // SavedStateHandle, PremiumViewModel's four, its History (id 3), the locator, the purchases and editor
            // repositories (ModuleDefinition ids 13, 11), the picked-photo PremiumResult and the AssistantRepository (id 4).
            factory { app.editor.History() }
            single { app.di.ServiceLocator() }
            single { app.restyle.AssistantRepository(get(), get(), get()) }
            viewModel { app.editor.EditorViewModel(get(), get(), get(), androidContext(), get(), get(), get(), get(), get(), get(), get()) }
            // The video enhancer's trim screen, as app/di/KoinDefinition.kt id 19 builds ClearVideoScheduler.
            viewModel { app.video.enhance.ClearVideoScheduler(get(), get(), androidContext(), get()) }
            // Its task (upload, status), as app/di/KoinDefinitionDispatcher.kt index 13 builds EnhanceVideoViewModel.
            viewModel { app.video.enhance.EnhanceVideoViewModel(get(), get(), androidApplication(), get(), get()) }
            // Its result screen, as app/di/KoinDefinition.kt id 5 builds VideoEnhancerViewModel.
            viewModel { app.video.enhance.VideoEnhancerViewModel(androidContext(), get(), get(), get(), get()) }
            // The collage screen, as app/di/KoinDefinition.kt id 14 builds PhotoCollageViewModel: the picked photos'
            // SavedStateHandle, PremiumViewModel's four, the editor repository (ModuleDefinition id 11), the picker's
            // PremiumResult.
            viewModel { app.editor.collector.PhotoCollageViewModel(get(), get(), get(), androidContext(), get(), get(), get()) }
            // AI art, as app/di/KoinDefinition.kt id 23 builds AiArtViewModel: PremiumViewModel's four, then the
            // styles and results repository (on the API).
            single { billing.AiArtRepository(get()) }
            viewModel { ixvelio.app.remove.screen.aiart.AiArtViewModel(get(), get(), androidContext(), get(), get()) }
            // AI hair, as app/di/KoinDefinition.kt id 22 builds AiHairViewModel: PremiumViewModel's four.
            viewModel { ixvelio.app.remove.screen.aihair.AiHairViewModel(get(), get(), androidContext(), get()) }
            // The profile photo screen, as app/di/KoinDefinitionDispatcher.kt index 1 builds ProfilePhotoViewModel.
            viewModel { ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel(get(), get(), androidContext(), get()) }
            // The layer editor, on PremiumViewModel's four (base.BaseViewModel).
            viewModel { layereditor.LayerEditorViewModel(get(), get(), androidContext(), get()) }
            // The editor's text screen: the SavedStateHandle holds the "text_style" extra.
            viewModel { ixvelio.app.remove.screen.editor.addtext.EditorTextInputViewModel(get(), androidContext()) }
            // The passport home, as app/di/KoinDefinitionDispatcher.kt index 23 builds NorviTraHomeViewModel.
            viewModel { norvitra.home.NorviTraHomeViewModel(get(), get(), get(), androidContext(), get()) }
            // Settings, as app/di/KoinDefinition.kt id 20 builds it: PremiumViewModel's four.
            viewModel { settings.ui.SettingViewModel(get(), get(), androidContext(), get()) }
            // The account screen, as app/di/KoinDefinition.kt id 9 builds it: on AuthRepository only.
            viewModel { app.account.AccountViewModel(get()) }
            // The sign-in screen, as app/di/KoinDefinition.kt id 8 builds it (its SignInViewModel is AuthViewModel).
            viewModel { app.auth.AuthViewModel(get()) }
            // The passport background removal, on PremiumViewModel's four.
            viewModel { passportremovebg.NorviTraViewModel(get(), get(), androidContext(), get()) }
            // The passport editor's export, on PremiumViewModel's four (app.binding.ViewModelInitializer resolves it).
            viewModel { app.binding.PassportExporter(get(), get(), androidContext(), get()) }
        }, definitionModule(), moduleDefinitions())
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
