// Stand-ins for Firebase Auth's obfuscated internal user (zzx; l its multi-factor info) and multi-factor
// info holder (zzbd; a the phone, b the TOTP factors). Firebase Auth is an AAR no registry serves as a jar.
package com.google.firebase.auth.internal

class zzx {
    @JvmField var l: zzbd? = null
}

class zzbd(@JvmField val a: List<Any>, @JvmField val b: List<Any>)
