// Stand-in for Compose animation's R8-renamed AnimatedContentScope (v.j) and AnimatedVisibilityScope (v.y_2):
// the real types, as the navigation destinations' and AnimatedVisibility's content receivers.
package v

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope

typealias j = AnimatedContentScope
typealias y_2 = AnimatedVisibilityScope
