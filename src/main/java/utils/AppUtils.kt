package utils

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

/** Helpers on templates that the resize sheet uses. */
object AppUtils {
    /** A blank white canvas: a template with no layers on a white background. */
    @JvmStatic
    fun isWhiteCustomTemplate(template: Template): Boolean =
        template.concepts.isEmpty() && template.background?.color.equals("#ffffff", ignoreCase = true)

    /** A category of blank white canvases: it has templates and each is a white custom template (IndexedLambda kind 4). */
    @JvmStatic
    fun isWhiteTemplateCategory(category: MelvoVanHomeTemplateCategory): Boolean =
        !category.items.isNullOrEmpty() && category.items.all { isWhiteCustomTemplate(it) }
}
