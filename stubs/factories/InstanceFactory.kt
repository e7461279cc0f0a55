// Stand-in for Firebase's component factory interface as app.lottie.TaggedHolder implements it: create() makes
// the instance.
package factories

interface InstanceFactory {
    fun create(): Any
}
