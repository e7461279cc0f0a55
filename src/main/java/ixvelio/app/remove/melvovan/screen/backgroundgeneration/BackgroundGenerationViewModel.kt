package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.net.Uri
import app.billing.AppRepository
import app.home.PremiumViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Background generation's view model (Koin definition 20: AppRepository, BillingManager, context,
 * ApiService). Written from its callers; members come with them.
 */
class BackgroundGenerationViewModel(
    repository: AppRepository,
    billingManager: app.billing.BillingManager,
    context: Context,
    apiService: app.auth2.ApiService,
) : PremiumViewModel(repository, billingManager, context, apiService) {

    /** Saves the image at [path] (a URL or a file) in the work folder; null when it can't be read. */
    suspend fun downloadImage(path: String): Uri? = withContext(Dispatchers.IO) {
        runCatching {
            val file = File(bitmapHandler.storageDir(), "background_${path.hashCode()}.jpg")
            val source = if (path.startsWith("http")) URL(path).openStream() else File(path).inputStream()
            file.outputStream().use { out -> source.use { it.copyTo(out) } }
            Uri.fromFile(file)
        }.getOrNull()
    }
}
