// Stand-in for Coil compose's R8-renamed rememberAsyncImagePainter (merged into a.a_2, with Material's MaterialAttributes.resolve as E0): C0(model, composer,
// changed) = a painter of the model, remembered per model (loading as composebridge.ModelPainter describes).
@file:OptIn(InternalComposeApi::class)

package a

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.cache
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import composebridge.ModelPainter

object a_2 {
    /** E0(attribute, context) (Material's MaterialAttributes.resolve): the theme's value of the attribute, or null. */
    @JvmStatic
    fun E0(attribute: Int, context: android.content.Context): android.util.TypedValue? {
        val value = android.util.TypedValue()
        return if (context.theme.resolveAttribute(attribute, value, true)) value else null
    }

    @JvmStatic
    fun C0(model: Any?, composer: Composer, changed: Int): Painter {
        val context = composer.consume(LocalContext)
        return composer.cache(composer.changed(model)) { ModelPainter(context, model) }
    }
}
