/*
 * Gets passport templates from the API when the call succeeds, and otherwise from a cached
 * fallback, always returning a Success. loadTemplates runs on the IO dispatcher and hands an Error
 * result to loadCachedTemplates, which tries a stored JSON string before the bundled raw file.
 */
package passport

import app.auth2.ApiService
import com.bumptech.glide.c_2
import javax.inject.Inject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth2.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult

class TemplateRepository @Inject constructor(
    val api: ApiService
) {
    suspend fun loadTemplates() = withContext(Dispatchers.IO) {
        safeApiCall { api.getPassportTemplates() }
            .let {
                when (it) {
                    is CustomResult.Success -> it
                    is CustomResult.Error -> loadCachedTemplates()
                }
            }
    }

    // Falls back to the templates bundled in the raw resources when the configured list is missing or empty.
    fun loadCachedTemplates(): CustomResult.Success<List<Template>> {
        val mapper = Gson()
        val type = object : TypeToken<List<Template>>() {}.type
        return CustomResult.Success(
            try {
                // The !! and the empty check both throw, so a null parse, malformed JSON or an
                // empty list all fall through to the catch.
                mapper.fromJson<List<Template>>(c_2.p().getString("KEY_PASSPORT_MAKER_HOME_TEMPLATE"), type)!!
                    .ifEmpty { null }
                    ?: throw IllegalStateException("Empty Template")
            } catch (e: Exception) {
                val resources = IxveLioApplication.instance.resources
                // This parse sits outside the try, so a bad or missing raw file throws to the
                // caller.
                mapper.fromJson<List<Template>>(resources.openRawResource(R.raw.passport_maker_templates).bufferedReader().use { it.readText() }, type)
            }
        )
    }

}
