// Stand-in for Lottie's FileExtension under the name app.lottie.TaggedHolder uses: a network cache file's type and
// its suffix.
package app.lottie

enum class EditorMenuState(@JvmField val suffix: String) {
    JSON(".json"),
    ZIP(".zip"),
}
