// Stand-in for kotlin-reflect's R8-renamed ClassLiteralValue.
package fp

class f_2
