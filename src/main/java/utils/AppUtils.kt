package utils

import ixvelio.app.remove.melvovan.data.template.Template

/** Helpers on templates that the resize sheet uses. */
object AppUtils {
    /** A blank white canvas: a template with no layers on a white background. */
    @JvmStatic
    fun isWhiteCustomTemplate(template: Template): Boolean =
        template.concepts.isEmpty() && template.background?.color.equals("#ffffff", ignoreCase = true)
}
