// Stand-in for androidx.fragment's R8-renamed FragmentOnAttachListener (k1_2): a(fragmentManager, fragment) runs when a fragment is attached.
package androidx.fragment.app

fun interface k1_2 {
    fun a(fragmentManager: FragmentManager, fragment: Fragment)
}
