// Stand-in for lifecycle's R8-renamed ViewModel (n1_2) and ViewModelProvider.Factory (p1_2, whose create is
// renamed y): the real ViewModel under the used name, the factory as its one renamed member.
package androidx.lifecycle

typealias n1_2 = ViewModel

interface p1_2 {
    fun y(c: Class<*>): n1_2
}
