package support

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads a drawable resource of the app (null when the id names none). */
object DrawableLoader {
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
