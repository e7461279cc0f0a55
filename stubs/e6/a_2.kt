// Stand-ins for ConstraintLayout's R8-renamed ConstraintLayoutStates (androidx.constraintlayout, an
// Android-only AAR): a State read from its XML tag, b its id and d its Variants.
package e6

import android.content.Context
import android.util.Xml
import org.xmlpull.v1.XmlPullParser

class a_2(context: Context, parser: XmlPullParser) {
    @JvmField val b: Int
    @JvmField val d = ArrayList<Any?>()

    init {
        val attrs = Xml.asAttributeSet(parser)
        b = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1)
    }
}
