/*
 * Supplies the Epoxy controllers for the collection screen as a lazy initializer. kind 0 builds
 * the category controller and fills it from a JSON string stored under a fixed key, parsed with
 * CounterManager.jsonParser. Any failure, including an empty list, switches to the built-in
 * categories. Any other kind returns a fresh CollectionEpoxyController with no items set here.
 */
package collection

import com.bumptech.glide.c_2
import com.mbridge.msdk.video.dynview.constants.xJSlNgkFKfhF
import data.CollectionCategoryListType
import app.billing.CounterManager
import app.metrics.COo.BZjPOQ
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class ControllerProvider(
    val kind: Int
) : () -> Any {
    /**
     * Each call creates a new controller; InsertCollectionFragment wraps this in lazy, so each
     * fragment builds one controller per kind.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val controller: BaseListEpoxyController<ImageGraphicCategory> = CollectionCategoryEpoxyController()
                val type = CollectionCategoryListType().type
                // The try covers the read, the parse and the cast: any exception from the read or
                // the parse, a null result failing the non-null cast, or an empty list all end in
                // the fallback.
                val items: List<ImageGraphicCategory> = try {
                    // Because of erasure, the cast checks only that the result is a List; its
                    // elements are not checked until they are used.
                    @Suppress("UNCHECKED_CAST")
                    val parsed = CounterManager.jsonParser.parseType(
                        c_2.p().getString("KEY_SNAP_BG_EDITOR_COLLECTION_CATEGORY"), type
                    ) as List<ImageGraphicCategory>
                    // An empty list is treated like a failure, so this branch never hands the
                    // controller zero categories.
                    if (parsed.isEmpty()) {
                        throw IllegalStateException("Empty Template")
                    }
                    parsed
                } catch (e: Exception) {
                    // Built-in categories used when the remote list is missing or empty
                    listOf(
                        ImageGraphicCategory("black-white", "backgrounds/black-white/nordwood-themes-nDd3dIkkOLo-unsplash.jpg", "Black & white", 5023, 3349),
                        ImageGraphicCategory("colorful", "backgrounds/colorful/pexels-jordan-reed-1704120.jpg", "Colorful", 1724, 1417),
                        ImageGraphicCategory("gradient", "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg", "Gradient", 3840, 2160),
                        ImageGraphicCategory("landscape", "backgrounds/landscape/tomas-ridge-MxGPHq_UHaA-unsplash.jpg", "Landscape", 5669, 3189),
                        ImageGraphicCategory("light", "backgrounds/light/pexels-tealmoon-251603.jpg", xJSlNgkFKfhF.wvKCmmhHj, 5184, 3456),
                        ImageGraphicCategory("nature", "backgrounds/nature/brightfern-7d7OR-RvufU-unsplash-min.jpg", "Nature", 3200, 4000),
                        ImageGraphicCategory("pastel", "backgrounds/pastel/rin-hale-_C5zsV_p-YI-unsplash.jpg", "Pastel", 3648, 4560),
                        ImageGraphicCategory("podium-3d", "backgrounds/podium-3d/deniz-arlo--G0xN0EOCHA-unsplash.jpg", "Podium 3D", 3000, 2250),
                        ImageGraphicCategory("seasons", "backgrounds/seasons/mira-holt-gKkiUhz8UvY-unsplash.jpg", "Seasons", 2126, 1417),
                        ImageGraphicCategory("shadow", "backgrounds/shadow/ari-stone-zB1JO_sWlOE-unsplash.jpg", "Shadow", 2126, 1417),
                        ImageGraphicCategory("sky", "backgrounds/sky/skyframe-zndRuT8ztME-unsplash.jpg", "Sky", 2126, 1417),
                        ImageGraphicCategory("street-wall", "backgrounds/street-wall/noel-west-4e3MNCrkxxg-unsplash.jpg", "Street & Wall", 2268, 1512),
                        ImageGraphicCategory("studio", "backgrounds/studio/ivy-marsh-BlIhVfXbi9s-unsplash.jpg", "Studio", 6016, 4016),
                        ImageGraphicCategory("texture-pattern", "backgrounds/texture-pattern/olek-brand-8uZPynIu-rQ-unsplash.jpg", "Texture & pattern", 4000, 6000),
                        ImageGraphicCategory("wood", "backgrounds/wood/yuri-dale-q2Fyzn-KJOQ-unsplash.jpg", "Wood", 2126, 1417),
                        ImageGraphicCategory("workspace", "backgrounds/workspace/pexels-owen-317377-min.jpg", BZjPOQ.zVpbgqeGTOWYuFS, 2268, 1501),
                    )
                }
                // setItems runs before the controller is returned, so the first caller already
                // sees the categories.
                controller.setItems(items)
                controller
            }
            else -> {
                // Returned without items; kind 1 from InsertCollectionFragment lands here, as
                // would any other non-zero kind.
                CollectionEpoxyController()
            }
        }
    }
}
