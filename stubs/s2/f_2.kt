// Stand-in for Compose ui-text's R8-renamed SegmentFinder marker (androidx.compose.ui.text.android): the
// word finder handed to the platform's text layout; its word moves are textnav.TextNavigator's.
package s2

interface f_2
