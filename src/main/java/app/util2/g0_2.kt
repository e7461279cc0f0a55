package app.util2

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** Template category checks (TemplateCategoryFragment). */
object g0_2 {
    /** Whether the category's templates differ in shape, so they are laid out in a staggered grid. */
    @JvmStatic
    fun N(category: MelvoVanHomeTemplateCategory): Boolean =
        category.items.orEmpty().map { it.aspectRatio.width * 1f / it.aspectRatio.height }.distinct().size > 1
}
