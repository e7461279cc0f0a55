/*
 * Bundles many unrelated one-argument callbacks into one class, with the kind fixed at
 * construction choosing the branch: navigation slide transitions, key readers, grid spans, a
 * numeric text check and view-binding setup. Each branch casts p1 to the type it expects, so a
 * mismatched argument throws ClassCastException, and the result comes back as Any? for the caller
 * to cast.
 */
package app.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavBackStackEntry

import binding.BindingResult

import choices.ChoiceItem

import collage.CollageItemView

import com.facebook.internal.q0
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import databinding.RemoveObjectSuggestionBinding

import frames.FrameItem

import layers.PlaceholderItemContent

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

@Suppress("UNCHECKED_CAST")
class MiscLambda1(val kind: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 give the enter and exit slides toward Start, then toward End; kinds 18
            // to 21 repeat them one for one.
            0 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                .slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            1 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                .slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            2 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                .slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
            3 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                .slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            // True only for VISIBLE; INVISIBLE and GONE both give false.
            4 -> (p1 as View).visibility == View.VISIBLE
            5 -> (p1 as EnhanceVideoTask).taskId
            // Kinds 6, 9 and 11 only cast their argument, throwing on a wrong type, and return
            // Unit.
            6 -> {
                p1 as Boolean
                Unit
            }
            7 -> p1 as String
            8 -> (p1 as PassportTemplate).id
            9 -> {
                p1 as View
                Unit
            }
            10 -> {
                val view = p1 as View
                // The argument must be a View, but a View of another class gives null rather than
                // an exception.
                view as? CollageItemView
            }
            11 -> {
                p1 as FrameItem
                Unit
            }
            // Kinds 12, 14, 16 and 17 ignore their argument and make the item span 3 grid cells.
            12 -> GridItemSpan(3)
            13 -> p1 as Int
            14 -> GridItemSpan(3)
            15 -> (p1 as FrameItem).id
            16 -> GridItemSpan(3)
            17 -> GridItemSpan(3)
            18 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                .slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            19 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                .slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            20 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                .slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
            21 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                .slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            22 -> MelvoVanHomeTemplateCategory.from(p1 as String)
            // Adds 500 items to the lazy list, each drawn by PlaceholderItemContent, and returns
            // Unit.
            23 -> {
                (p1 as LazyListScope).items(500, itemContent = PlaceholderItemContent)
                Unit
            }
            24 -> {
                // Accepts digit-only values from 100 up to 4032.
                val text = p1 as String
                var valid = true
                // Empty text is rejected here. A digit string too large for Int counts as out of
                // range.
                if (text.length != 0 && TextUtils.isDigitsOnly(text)) {
                    // Example: "0100" passes the digit check and parses to 100, so it is accepted;
                    // "050" parses to 50 and is rejected; "4033" fails because the upper check is
                    // >= 4033.
                    val number = text.toIntOrNull() ?: Int.MAX_VALUE
                    if (100 > number || number >= 4033) {
                        valid = false
                    }
                } else {
                    valid = false
                }
                valid
            }
            25 -> (p1 as ChoiceItem).label
            26 -> (p1 as ChoiceItem).id
            27 -> {
                // The analytics event is logged on every call, before the binding is returned;
                // kind 27 and any unlisted kind take this same path.
                val binding = RemoveObjectSuggestionBinding.bind(p1 as View)
                Firebase.analytics.logEvent("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", Bundle())
                binding
            }
            28 -> {
                val view = p1 as View
                // missingId holds the ID being looked up, so a null lookup makes the exception
                // name that ID; the order is close, icon, subtitle, title.
                var missingId = R.id.close
                if ((q0.K(R.id.close, view) as ImageView?) != null) {
                    missingId = com.inmobi.ads.R.id.icon
                    if ((q0.K(com.inmobi.ads.R.id.icon, view) as ImageView?) != null) {
                        missingId = R.id.subtitle
                        if ((q0.K(R.id.subtitle, view) as TextView?) != null) {
                            missingId = com.inmobi.ads.R.id.title
                            if ((q0.K(com.inmobi.ads.R.id.title, view) as TextView?) != null) {
                                // Once all four views are found, the root view must be a
                                // ConstraintLayout or this cast throws.
                                view as ConstraintLayout
                                return BindingResult(12)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }
            else -> {
                val binding = RemoveObjectSuggestionBinding.bind(p1 as View)
                Firebase.analytics.logEvent("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", Bundle())
                binding
            }
        }
    }

}
