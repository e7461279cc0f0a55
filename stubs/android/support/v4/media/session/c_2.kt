// Stand-in for an R8-merged static helper class (merged under a support-library name): t(context, id) is
// ContextCompat.getDrawable; n(name) is the app's
// cached template thumbnail file of that name (in the app's cache directory); K(flow, owner, action) collects the
// flow while the owner is at least STARTED (repeatOnLifecycle in the owner's lifecycleScope) and hands each value
// to action; c() is the adjust menu's items (the app's adjustments list, app.editor.AdjustmentStore); A(template) is a
// template's canvas size and B(template) its "width:height" ratio (for dimensionRatio); h() an outlined debug log
// (its message stripped by R8) that the remove-background home's view model calls as it starts and is cleared; i() the
// same for the cut-out home's templates fragment as it is created and destroyed.
package android.support.v4.media.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appcontext.AppContext
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object c_2 {
    /** ContextCompat.getDrawable(context, id) */
    @JvmStatic
    fun t(context: android.content.Context, id: Int): android.graphics.drawable.Drawable? = context.getDrawable(id)

    @JvmStatic
    fun h() {
        android.util.Log.d("RemoveBackgroundViewModel", "view model started or cleared")
    }

    @JvmStatic
    fun i() {
        android.util.Log.d("HomeTemplateFragment", "fragment created or destroyed")
    }

    @JvmStatic
    fun n(name: String?): File = File(AppContext.get().cacheDir, name ?: "")

    @JvmStatic
    fun c(): List<app.adjust.AdjustItem> = app.editor.AdjustmentStore().adjustments.value

    @JvmStatic
    fun <T> K(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Any?) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
        }
    }

    @JvmStatic
    fun A(template: ixvelio.app.remove.melvovan.data.template.Template?): ixvelio.app.remove.melvovan.data.template.AspectRatio =
        template?.aspectRatio ?: ixvelio.app.remove.melvovan.data.template.AspectRatio()

    @JvmStatic
    fun B(template: ixvelio.app.remove.melvovan.data.template.Template?): String = A(template).let { "${it.width}:${it.height}" }

    /** The reflected view of a loaded class (kotlin-reflect's class-finder step): null for a synthetic class. */
    @JvmStatic
    fun k(klass: Class<*>): io.ReflectJavaClass? = if (klass.isSynthetic) null else io.ReflectJavaClass(klass)
}
