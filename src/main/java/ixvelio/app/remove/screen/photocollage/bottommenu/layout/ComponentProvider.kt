/*
 * Builds objects on demand by integer id: each invoke call creates a fresh value for its id and
 * casts it unchecked to T. Most ids return a new Epoxy controller; some fill the controller with
 * items first (graphic categories, color swatches), and others return a data list, a constant or
 * Unit, or log an analytics event. Because the cast is unchecked, a T that does not match the id
 * fails only later, where the caller uses the value as T. Ids 2 and 28, and any id below 0 or
 * above 28, throw IllegalStateException through error().
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import analytics.AnalyticsProvider
import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.c_2
import com.google.gson.reflect.TypeToken
import com.mbridge.msdk.video.dynview.constants.xJSlNgkFKfhF
import config.JvmTypes
import appcontext.AppContext as ContextHolder
import app.billing.CounterManager
import kotlin.jvm.internal.m_2
import app.metrics.COo.BZjPOQ
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.crop.RatioEpoxyController
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyleResponse
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextAllStyleController
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController
import ix.createSpinAnimation
import util.createVideoEnabledState

/**
 * Implements () -> T?, so an instance can be handed to anything that expects a zero-argument
 * supplier; providerId is fixed at construction and picks the branch on every call.
 */
class ComponentProvider<T>(private val providerId: Int) : () -> T? {

    /**
     * Nothing is cached, so two calls with the same id create two separate controllers or lists.
     * Generic erasure means the `as T` casts never fail inside this method.
     */
    override fun invoke(): T? = when (providerId) {
        0 -> PhotoCollageRatioEpoxyController() as T
        1 -> PhotoCollageLayoutEpoxyController() as T
        // Id 2 has no object; error() throws IllegalStateException with this message.
        2 -> error("MediaPermissionChecker is not provided")
        3 -> RatioEpoxyController() as T
        4 -> createSpinAnimation() as T
        // A stored response is kept only when its styles list is non-null and non-empty, so an
        // empty stored list also falls through to the bundled raw resource. If the chosen response
        // still has null styles, an empty list is returned rather than null.
        5 -> {
            // Stored styles are used when present; otherwise the bundled raw resource is parsed
            val response: BackgroundGenerationStyleResponse =
                JvmTypes.getObject(BackgroundGenerationStyleResponse::class.java, "KEY_BACKGROUND_GENERATION_STYLES")
                    ?.takeIf { !it.styles.isNullOrEmpty() }
                    ?: CounterManager.jsonParser.parseObject(
                        BackgroundGenerationStyleResponse::class.java,
                        m_2.K(ContextHolder.getContext().resources, R.raw.background_generation_styles)
                    )
            (response.styles ?: emptyList()) as T
        }
        6 -> ResizeController() as T
        // Sixteen text presets in a fixed order, each with an id, a display label, a size, a text
        // color and a background color. The list is rebuilt on every call. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, which would abort the whole list.
        7 -> listOf(
            TextItem("base", "Base", 20.0f, Color.BLACK,
                fontRes = R.font.inter_medium, backgroundColor = Color.WHITE),
            TextItem("headline", "Headline", 20.0f, Color.parseColor("#4014EF"),
                fontRes = R.font.oswald_medium, textStyle = 1, backgroundColor = Color.WHITE),
            TextItem("all_caps", "ALL CAPS", 14.0f, Color.BLACK,
                fontRes = R.font.plusjakartasans_semi_bold, textStyle = 1,
                backgroundColor = Color.parseColor("#EEEEEE"), allCaps = true),
            TextItem("sleek", "Sleek", 22.0f, Color.WHITE,
                fontRes = R.font.plusjakartasans_semi_bold, textStyle = 1,
                backgroundColor = Color.parseColor("#6DAE43")),
            TextItem("line", "Line", 20.0f, Color.parseColor("#8204FF"),
                fontRes = R.font.bungeeoutline_regular, textStyle = 0,
                backgroundColor = Color.parseColor("#FEE4FF")),
            TextItem("bungee_shade", "3D", 24.0f, Color.parseColor(BZjPOQ.xAxUJ),
                fontRes = R.font.bungeeshade_regular, textStyle = 0, backgroundColor = Color.BLACK),
            TextItem("cherry_bomb", "Bubbies", 18.0f, Color.WHITE,
                fontRes = R.font.cherrybombone_regular, textStyle = 0,
                backgroundColor = Color.parseColor("#FF59BD")),
            TextItem("iceiel_albra", "Fashion", 18.0f, Color.WHITE,
                fontRes = R.font.icielalbra_lightitalic, textStyle = 0,
                backgroundColor = Color.parseColor("#96533E")),
            TextItem("foldit_variablefont", "Sharpen", 28.0f, Color.parseColor("#0047FF"),
                fontRes = R.font.foldit_variablefont_wght, textStyle = 0,
                backgroundColor = Color.parseColor("#E1EDFF")),
            TextItem("copwriter", "copywriter", 10.0f, Color.BLACK,
                fontRes = R.font.robotomono_regular, textStyle = 1, backgroundColor = Color.WHITE),
            TextItem("greate_vibe", "Gentles", 22.0f, Color.parseColor("#FD5674"),
                fontRes = R.font.greatvibes_regular, textStyle = 0,
                backgroundColor = Color.parseColor("#FFF1ED")),
            TextItem("electrolize", "Futuristic", 16.0f, Color.BLACK,
                fontRes = R.font.electrolize_regular, textStyle = 0,
                backgroundColor = Color.parseColor("#FFF736")),
            TextItem("neon", "Neon", 22.0f, Color.parseColor("#9CFF6D"),
                fontRes = R.font.neonderthaw_regular, textStyle = 0,
                backgroundColor = Color.parseColor("#052C0E")),
            TextItem("mansalva", "Hand\nwriting", 16.0f, Color.BLACK,
                fontRes = R.font.mansalva_regular, textStyle = 0,
                backgroundColor = Color.parseColor("#FEFBE8")),
            TextItem("graviti", "Graffiti", 20.0f, Color.parseColor("#FF4003"),
                fontRes = R.font.sedgwickave_regular, textStyle = 0, backgroundColor = Color.WHITE),
            TextItem("robot", "Robot", 22.0f, Color.WHITE,
                fontRes = R.font.vt323_regular, textStyle = 0,
                backgroundColor = Color.parseColor("#8370FA"))
        ) as T
        8 -> AddTextController() as T
        9 -> AddTextAllStyleController() as T
        10 -> {
            val controller: BaseListEpoxyController<ImageGraphicCategory> = GraphicCategoryEpoxyController()
            // The anonymous TypeToken subclass keeps the generic argument
            // List<ImageGraphicCategory> at runtime, so the parser can build typed elements that a
            // plain List class literal would erase.
            val type = object : TypeToken<List<ImageGraphicCategory>>() {}.type
            // Falls back to the built-in categories when the stored list is missing or empty
            val list: List<ImageGraphicCategory> = try {
                // Every failure path ends in the catch below and selects the built-in list: a
                // missing string, a parse error, a null result reaching !! or an empty list
                // rejected on the next line.
                val categories = (CounterManager.jsonParser.parseType(
                    c_2.p().getString("KEY_SNAP_BG_EDITOR_INSERT_LAYER_CATEGORY"),
                    type
                ) as List<ImageGraphicCategory>?)!!
                categories.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("Empty Template")
            } catch (e: Exception) {
                // Seven built-in categories, each with an id, a preview asset path, a label and a
                // width and height; only accessories differs, at 768 x 752.
                listOf(
                    ImageGraphicCategory("sharps", "graphics/sharps/sharp_geometric_08.png", "Sharps", 768, 768),
                    ImageGraphicCategory("tags", "graphics/tags/new_tag_01.png", "Tags", 768, 768),
                    ImageGraphicCategory("stickers", "graphics/stickers/sticker_retro_15.png", "Stickers", 768, 768),
                    ImageGraphicCategory("3d_objects", "graphics/3d_objects/3D_object_14.png", "3D objects", 768, 768),
                    ImageGraphicCategory("accessories", "graphics/accessories/accessories_09.png", "Accessories", 768, 752),
                    ImageGraphicCategory("emojis", "graphics/emojis/emoji_10.png", "Emojis", 768, 768),
                    ImageGraphicCategory("arrows", "graphics/arrows/arrow_16.png", "Arrows", 768, 768)
                )
            }
            // The list is set before the controller is returned, so the caller receives a
            // controller that already holds its items.
            controller.items = list
            controller as T
        }
        11 -> GraphicEpoxyController() as T
        12 -> ResizeController() as T
        13 -> TemplateCategoryController() as T
        14 -> TemplateController() as T
        // Ids 15, 18, 23 and 27 return Unit with no side effect.
        15 -> Unit as T
        // isVideoEnabled is read from the app config at call time, so the result reflects the
        // config when invoke runs, not when the provider was created.
        16 -> createVideoEnabledState(CounterManager.getAppConfig().isVideoEnabled) as T
        17 -> {
            Bundle()
            val bundle = Bundle()
            bundle.putString("session_id", "")
            // Each invoke with id 17 logs one POPUP_BACK_CLICK_CANCEL event that carries a
            // session_id entry, then returns Unit; repeated calls log repeated events.
            AnalyticsProvider.getAnalytics().a.zzy("POPUP_BACK_CLICK_CANCEL", bundle)
            Unit as T
        }
        18 -> Unit as T
        19 -> {
            // Ids 19, 20, 22 and 24 each build their own controller holding the same 20 hex
            // swatches. Editing one of these lists does not change the others.
            val controller = ColorEpoxyController()
            controller.colors = listOf(
                "#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C",
                "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00",
                "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"
            )
            controller as T
        }
        20 -> {
            val controller = ColorEpoxyController()
            controller.colors = listOf(
                "#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C",
                "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00",
                "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"
            )
            controller as T
        }
        21 -> EditorMainMenuEpoxyController() as T
        22 -> {
            val controller = ColorEpoxyController()
            controller.colors = listOf(
                "#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C",
                "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00",
                "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"
            )
            controller as T
        }
        23 -> Unit as T
        24 -> {
            val controller = ColorEpoxyController()
            controller.colors = listOf(
                "#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C",
                "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00",
                "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"
            )
            controller as T
        }
        25 -> {
            val controller = ColorEpoxyController()
            // The same 20 swatches as the other color ids, except that the sixteenth entry is read
            // from a constant instead of a literal.
            controller.colors = listOf(
                "#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C",
                "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00",
                "#008000", "#008080", xJSlNgkFKfhF.FxzbBbVcFVCi, "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"
            )
            controller as T
        }
        // Id 26 returns the Int 1000 boxed as T.
        26 -> 1000 as T
        27 -> Unit as T
        // Id 28, like every id not matched above, throws IllegalStateException.
        28 -> error("HomeNavigator is not provided")
        else -> error("HomeAnalytics is not provided")
    }

}
