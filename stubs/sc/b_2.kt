// Stand-in for Firebase Authentication's R8-renamed OAuthProvider: a provider sign-in made from its builder's
// extras (the scopes). Provider sign-in is not available here.
package sc

import android.os.Bundle

class b_2(@JvmField val a: Bundle)
