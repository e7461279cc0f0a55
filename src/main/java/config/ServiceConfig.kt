package config

import android.content.Context

/**
 * The app's service settings holder (app/di/ModuleDefinition.kt id 7 builds it from the context;
 * ProductDataSource and EnhanceTaskRepository take it). No member of it is read anywhere yet.
 */
class ServiceConfig(val context: Context)
