package templates

import app.auth2.ApiService
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.network.model.CustomResult

/** The templates screen's source: pages of template categories from the app's server. */
class TemplateRepository(val api: ApiService) {
    /** The categories page at [url] (the base endpoint's api/templates/v1/categories, with page and page_size). */
    suspend fun loadCategories(url: String): CustomResult<MelvoVanHomeCategoryResponse> = api.getTemplateCategories(url)

    /** One category with all its templates (TemplateCategoryFragment). */
    suspend fun getTemplateCategory(id: String?): CustomResult<MelvoVanHomeCategoryResponse> = api.getTemplateCategory(id)
}
