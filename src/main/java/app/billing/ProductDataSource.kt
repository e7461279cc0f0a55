package app.billing

import android.content.Context
import app.auth2.ApiService
import config.ServiceConfig

/** The products' source (app/di/ModuleDefinition id 8): the context, the API and the service config. */
class ProductDataSource(val context: Context, val apiService: ApiService, val serviceConfig: ServiceConfig)
