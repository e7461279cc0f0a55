// Stand-in for Material's R8-renamed MaterialAttributes (attrs.ThemeAttrs): resolve(attr, context) the theme
// attribute's TypedValue or null, resolveOrThrow(context, attr, component) the same or an error naming it.
package attrs

import android.content.Context
import android.util.TypedValue

object ThemeAttrs {
    @JvmStatic
    fun resolve(attr: Int, context: Context): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    @JvmStatic
    fun resolveOrThrow(context: Context, attr: Int, componentName: String?): TypedValue =
        resolve(attr, context) ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. " +
                    "You can either set the attribute in your theme or update your theme to inherit from " +
                    "Theme.MaterialComponents (or a descendant).",
                componentName, context.resources.getResourceName(attr),
            ),
        )
}
