// Stand-in for an R8-renamed library class built over a TextView (the library is not identified).
package w4

import android.widget.TextView

class g_2(@JvmField val textView: TextView)
