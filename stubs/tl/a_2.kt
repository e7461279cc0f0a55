// Stand-in for an SDK's R8-renamed HttpUrl: the request's address.
package tl

class a_2(val url: String) {
    override fun toString(): String = url
}
