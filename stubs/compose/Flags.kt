// Stand-in for Compose runtime's R8-renamed snapshot states under the names the tree uses (compose.FlagState,
// compose.MutableFlag): the real MutableState, holding any value (a Boolean flag, a float progress, a UI state).
package compose

typealias FlagState = androidx.compose.runtime.MutableState<Any?>

typealias MutableFlag = androidx.compose.runtime.MutableState<Any?>
