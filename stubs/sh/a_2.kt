// Stand-in for Firebase Installations' R8-renamed PersistedInstallationEntry: the installation id (a), its
// registration status (b, 1..5), auth and refresh tokens (c, d), expiry and creation times (e, f), error (g).
package sh

class a_2(
    @JvmField val a: String?,
    @JvmField val b: Int,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: String?,
)
