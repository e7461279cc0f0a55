// Stand-in for material3's R8-renamed RadioButtonTokens (v0.j; a is its instance): the token object the
// plan card reads before building the default radio colors.
package v0

object j {
    @JvmField val a: j = this
}
