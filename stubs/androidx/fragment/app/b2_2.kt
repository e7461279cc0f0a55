// Stand-in for androidx.fragment's R8-renamed SpecialEffectsController.Operation (b2_2): c is the fragment the operation moves.
package androidx.fragment.app

class b2_2(@JvmField val c: Fragment)
