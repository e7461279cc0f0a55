// Stand-in for a Firebase Auth R8-renamed class whose c is its token refresher (zf.c_2).
package r9

class i3_2(@JvmField val c: Any?)
