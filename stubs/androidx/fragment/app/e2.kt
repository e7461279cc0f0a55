// Stand-in for an R8-renamed marker interface (androidx.fragment.app.e2) that the merged class app.sdk.SdkUtils
// implements; it implements no member of it, so it names none.
package androidx.fragment.app

interface e2
