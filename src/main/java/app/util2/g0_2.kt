package app.util2

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** Template category checks (TemplateCategoryFragment). */
object g0_2 {
    /** Whether the category's templates differ in shape, so they are laid out in a staggered grid. */
    @JvmStatic
    fun N(category: MelvoVanHomeTemplateCategory): Boolean =
        category.items.orEmpty().map { it.aspectRatio.width * 1f / it.aspectRatio.height }.distinct().size > 1

    /** The JSON object stored in the file at path (AdColony's app info); empty when the file is missing or unreadable. */
    @JvmStatic
    fun x(path: String): r9.z0_2 = try {
        r9.z0_2(org.json.JSONObject(java.io.File(path).readText()))
    } catch (e: Exception) {
        r9.z0_2()
    }

    /** Puts the string value under key in json. */
    @JvmStatic
    fun m(json: r9.z0_2, key: String, value: String) {
        json.a.put(key, value)
    }

    /** Whether a template's preview can be shown: it names a picture or clip on the web (http or https). */
    @JvmStatic
    fun O(template: ixvelio.app.remove.melvovan.data.template.Template): Boolean =
        template.preview?.let { it.startsWith("https://") || it.startsWith("http://") } == true
}
