// Stand-ins for ConstraintLayout's R8-renamed ConstraintSet (m_2: c the constraints by view id, d(...) one
// read from a tag's attributes), its Constraint (h_2: a the id; b PropertySet, c Motion, d Layout, e
// Transform, each reading its attributes; f the custom attributes), Variant (f_2) and ConstraintAttribute
// (a_2.a reads a custom attribute) (androidx.constraintlayout, an Android-only AAR).
package o3

import android.content.Context
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

class m_2 {
    @JvmField val c = HashMap<Int, h_2>()

    companion object {
        @JvmStatic
        fun d(context: Context, attrs: AttributeSet, isOverride: Boolean): h_2 =
            h_2(attrs.getAttributeResourceValue(ANDROID, "id", -1)).apply {
                b.a(context, attrs)
                d.a(context, attrs)
            }
    }
}

internal const val ANDROID = "http://schemas.android.com/apk/res/android"

/** A tag's attributes, by name. */
open class AttributeGroup {
    @JvmField val values = HashMap<String, String>()

    fun a(context: Context, attrs: AttributeSet) {
        for (i in 0 until attrs.attributeCount) values[attrs.getAttributeName(i)] = attrs.getAttributeValue(i)
    }
}

class LayoutGroup : AttributeGroup() {
    @JvmField var h0 = -1
    @JvmField var a = false
}

class h_2(@JvmField val a: Int) {
    @JvmField val b = AttributeGroup()
    @JvmField val c = AttributeGroup()
    @JvmField val d = LayoutGroup()
    @JvmField val e = AttributeGroup()
    @JvmField val f = HashMap<String, Any?>()
}

class f_2(context: Context, parser: XmlPullParser) {
    @JvmField val attributes = AttributeGroup().apply { a(context, android.util.Xml.asAttributeSet(parser)) }
}

object a_2 {
    @JvmStatic
    fun a(context: Context, parser: XmlPullParser, custom: HashMap<String, Any?>) {
        val attrs = android.util.Xml.asAttributeSet(parser)
        var name: String? = null
        var value: Any? = null
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeName(i) == "attributeName") name = attrs.getAttributeValue(i)
            else value = attrs.getAttributeValue(i)
        }
        if (name != null) custom[name] = value
    }
}
