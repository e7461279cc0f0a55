package config

import android.content.Context

/** The second service config (app/di/ModuleDefinition id 6), on the context. */
class ServiceConfig2(val context: Context)
