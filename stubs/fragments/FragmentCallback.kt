// Stand-ins for AndroidX fragment's R8-renamed internals (fragments): a fragment's callback marker and a
// fragment entry (the fragment a state manager holds).
package fragments

import androidx.fragment.app.Fragment

interface FragmentCallback

class FragmentEntry(@JvmField val fragment: Fragment) {
    override fun toString(): String = fragment.toString()
}
