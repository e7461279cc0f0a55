package app.billing

import android.content.Context

/** The billing client's holder (app/di/ModuleDefinition id 5), on the context. */
class BillingClientProvider(val context: Context)
