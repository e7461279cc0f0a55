// Stand-in for Firebase Authentication's OAuthProvider.Builder (R8-renamed into this name): the auth instance and
// the extras (scopes) of a provider sign-in. Provider sign-in is not available here.
package provider

import android.os.Bundle
import com.google.firebase.auth.FirebaseAuth

class ProviderBuilder(val auth: FirebaseAuth) {
    val extras = Bundle()

    /** The extras under their R8 name (OAuthProvider's constructor reads them so). */
    val a: Bundle get() = extras
}
