// Stands in for androidx.fragment:fragment (Android-only AAR): FragmentContainerView, the FrameLayout that
// holds fragment views (FragmentManager adds them to it by its id); a layout's android:name fragment is
// made, handed the tag's attributes (onInflate) and added to it.
package androidx.fragment.app

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FragmentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "name")?.let { name ->
            val fragment = Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
            fragment.onInflate(context, attrs, null)
            (context as FragmentActivity).supportFragmentManager.beginTransaction().add(id, fragment).commit()
        }
    }
}
