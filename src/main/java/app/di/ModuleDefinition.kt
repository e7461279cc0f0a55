/*
 * Builds one app dependency per integer index. ModuleDefinition keeps the index it was created
 * with, and invoke casts its receiver to the scope type, picks the branch for that index and
 * returns the built object. Each branch passes its collaborators in as values obtained from the
 * scope by class. The earlier branches supply repositories, billing helpers, configuration, the
 * database and the two network interfaces. Branches 22 through 29 build view models that take
 * those same objects, so building a view model pulls in the objects from lower indexes.
 */
package app.di

import ads.AdManager
import android.content.Context
import app.auth2.ApiService
import app.auth2.IntegrityApi
import app.billing.AppRepository
import app.billing.AuthRepository
import app.billing.BillingClientProvider
import app.billing.BillingManager
import app.billing.ConnectivityObserver
import app.billing.CounterManager
import app.billing.EditorRepository
import app.billing.EnhanceTaskRepository
import app.billing.PremiumScreenMode
import app.billing.ProductDataSource
import app.billing.PurchaseRepository
import app.billing.SizeSheetContinuation
import app.billing.ZoomRepository
import app.instrument.InstrumentUtils
import app.editor2.EditorViewModel
import app.removebg.RemoveBgViewModel
import app.splash.SplashViewModel
import auth.AuthTokenStore
import com.facebook.appevents.i_2
import config.ServiceConfig
import config.ServiceConfig2
import editor.AnalyticsSession
import history.HistoryRepository
import ln.p_2
import profile.ProfileRepository
import profile.SessionStore
import profile.UserRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.picker.PickerViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import ixvelio.app.remove.network.ApiEndpoint
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rs.a

// Dependency definitions, one per index, resolved from the given scope.
class ModuleDefinition(val index: Int) : p_2 {
    /**
     * Each branch returns directly, so the when is a statement rather than a value. Branches that
     * call a constructor create a new object every time invoke runs with that index.
     */
    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        // Any receiver that is not an rs.a_2, including null, makes this cast throw before any
        // branch runs.
        val scope = receiver as rs.a_2
        // Indexes 0 through 28 each match one branch; every other Int, such as 29, 40 or -1, falls
        // to else and yields SkyWizardViewModel.
        when (index) {
            // Definitions 10 and 11 resolve IxveLioDatabase, so they depend on this branch being
            // registered.
            0 -> return InstrumentUtils.databaseBuilder(InstrumentUtils.resolveContext(scope), IxveLioDatabase::class.java, "ixvelio-database").apply {
                l = false
                m = true
            }.b() as IxveLioDatabase
            // CounterManager is returned as a value without calling a constructor, so every call
            // with index 1 hands back that same object.
            1 -> return CounterManager
            // The ApiService argument comes from branch 20, so AuthRepository needs the Retrofit
            // binding too.
            2 -> return AuthRepository(scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, AuthTokenStore::class) as AuthTokenStore)
            // Context is obtained from the scope by class here, unlike branch 4 and others that go
            // through InstrumentUtils.resolveContext.
            3 -> return BillingManager(scope.a(null, null, Context::class) as Context, scope.a(null, null, CounterManager::class) as CounterManager, scope.a(null, null, ApiService::class) as ApiService)
            4 -> return SizeSheetContinuation(InstrumentUtils.resolveContext(scope))
            5 -> return BillingClientProvider(InstrumentUtils.resolveContext(scope))
            6 -> return ServiceConfig2(InstrumentUtils.resolveContext(scope))
            7 -> return ServiceConfig(InstrumentUtils.resolveContext(scope))
            // ServiceConfig is the object built by branch 7; the two config classes are separate
            // bindings, and only ServiceConfig is requested here.
            8 -> return ProductDataSource(InstrumentUtils.resolveContext(scope), scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, ServiceConfig::class) as ServiceConfig)
            // This is the only repository built without arguments, and branches 12 to 14, 18, 19
            // and 22 to 29 all ask the scope for its type.
            9 -> return AppRepository()
            10 -> return EnhanceTaskRepository(InstrumentUtils.resolveContext(scope), scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, ServiceConfig::class) as ServiceConfig, scope.a(null, null, IxveLioDatabase::class) as IxveLioDatabase)
            11 -> return EditorRepository(scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, IxveLioDatabase::class) as IxveLioDatabase)
            12 -> return PremiumScreenMode(InstrumentUtils.resolveContext(scope), scope.a(null, null, AppRepository::class) as AppRepository)
            13 -> return PurchaseRepository(InstrumentUtils.resolveContext(scope), scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, ApiService::class) as ApiService)
            14 -> return ZoomRepository(InstrumentUtils.resolveContext(scope), scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, ApiService::class) as ApiService)
            // ConnectivityObserver takes the value from InstrumentUtils.resolveApplication rather
            // than a Context, the same source the view models use.
            15 -> return ConnectivityObserver(InstrumentUtils.resolveApplication(scope))
            16 -> return SessionStore(scope.a(null, null, Context::class) as Context, scope.a(null, null, ApiService::class) as ApiService)
            17 -> return UserRepository(scope.a(null, null, ApiService::class) as ApiService)
            18 -> return ProfileRepository(InstrumentUtils.resolveContext(scope), scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, ApiService::class) as ApiService)
            // HistoryRepository depends only on AppRepository, so resolving it pulls in no network
            // objects.
            19 -> return HistoryRepository(scope.a(null, null, AppRepository::class) as AppRepository)
            // ApiService is produced by the Retrofit instance, so every definition that resolves
            // ApiService depends on Retrofit being bound.
            20 -> return (scope.a(null, null, Retrofit::class) as Retrofit).create(ApiService::class.java) as ApiService
            // For example, resolving index 21 asks the scope for three things: Context, an
            // OkHttpClient under the "noAuth" qualifier, and the shared GsonConverterFactory.
            21 -> {
                // Separate service instance built on the "noAuth" client
                val context = scope.a(null, null, Context::class) as Context
                // Unlike ApiService, IntegrityApi gets its own builder and this qualified client
                // instead of the shared Retrofit instance.
                val client = scope.a(null, i_2.t("noAuth"), OkHttpClient::class) as OkHttpClient
                // The converter factory is the same binding for both services, so JSON handling
                // matches between IntegrityApi and ApiService.
                val converterFactory = scope.a(null, null, GsonConverterFactory::class) as GsonConverterFactory
                // A fresh builder is made for each call, so nothing set here carries over to the
                // shared Retrofit object used by branch 20.
                val builder = Retrofit.Builder()
                builder.client(client)
                // Retrofit's build throws if no base URL was set, so this step must run before
                // build on the line below.
                builder.baseUrl(ApiEndpoint.baseUrl(context))
                builder.addConverterFactory(converterFactory)
                return builder.build().create(IntegrityApi::class.java) as IntegrityApi
            }
            // Resolving the splash model requests seven collaborators, so it transitively needs
            // the definitions at 2, 3, 9, 15 and 20 along with AdManager.
            22 -> return SplashViewModel(scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, BillingManager::class) as BillingManager, InstrumentUtils.resolveApplication(scope), scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, ConnectivityObserver::class) as ConnectivityObserver, scope.a(null, null, AdManager::class) as AdManager, scope.a(null, null, AuthRepository::class) as AuthRepository)
            // AnalyticsSession takes the same five arguments in the same order as the view models
            // at 25 to 28.
            23 -> return AnalyticsSession(scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, BillingManager::class) as BillingManager, InstrumentUtils.resolveApplication(scope), scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, PremiumScreenMode::class) as PremiumScreenMode)
            // PickerViewModel needs only AppRepository, so it works without any billing or network
            // object.
            24 -> return PickerViewModel(scope.a(null, null, AppRepository::class) as AppRepository)
            25 -> return EditorViewModel(scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, BillingManager::class) as BillingManager, InstrumentUtils.resolveApplication(scope), scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, PremiumScreenMode::class) as PremiumScreenMode)
            26 -> return RemoveBgViewModel(scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, BillingManager::class) as BillingManager, InstrumentUtils.resolveApplication(scope), scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, PremiumScreenMode::class) as PremiumScreenMode)
            27 -> return EditBackgroundViewModel(scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, BillingManager::class) as BillingManager, InstrumentUtils.resolveApplication(scope), scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, PremiumScreenMode::class) as PremiumScreenMode)
            // CropViewModel takes the same five arguments as branches 25 to 27; the else branch
            // below differs only in leaving out PremiumScreenMode.
            28 -> return CropViewModel(scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, BillingManager::class) as BillingManager, InstrumentUtils.resolveApplication(scope), scope.a(null, null, ApiService::class) as ApiService, scope.a(null, null, PremiumScreenMode::class) as PremiumScreenMode)
            else -> return SkyWizardViewModel(scope.a(null, null, AppRepository::class) as AppRepository, scope.a(null, null, BillingManager::class) as BillingManager, InstrumentUtils.resolveApplication(scope), scope.a(null, null, ApiService::class) as ApiService)
        }
    }
}
