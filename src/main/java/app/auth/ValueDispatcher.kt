package app.auth

import app.firebase.analytics.FirebaseAnalyticsHolder
// The cut kinds below (1, 2, 4, 5, 6) wait on these:
// import androidx.compose.foundation.lazy.layout.f1_2
// import androidx.compose.foundation.lazy.layout.g1_2
// import androidx.lifecycle.LifecycleOwner
// import androidx.lifecycle.t_2
import app.billing.BillingPlan
import com.airbnb.epoxy.e1_2
import com.facebook.internal.q0
import e1.d_2 as ContentLambda
// import compose.FlagState
// import errors.ConversionException
// import helpers.CollectionUtils
// import keys.ListContentType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
// import lazylist.RowItemScope
// import loadstate.CompletedEvent
// import loadstate.FailedEvent
// import loadstate.FlowEvent
// import loadstate.IdleEvent
// import loadstate.StartedEvent
import androidx.navigation.NavHostController as RouteController
import androidx.navigation.NavGraphBuilder as RouteGraphBuilder
// import painting.ResultCallback
// import passport.CategoryItemContent
// import passport.PassportComposables
import norvitra.home.NorviTraHomeViewModel
// import pickerui.PickerContent
import app.premium.DelayedPlanSelect
import app.auth.AuthViewModel as SignInViewModel
import restyle.EffectItemModel
// import results.RetryableError
import kotlinx.coroutines.CoroutineScope as ScopeHolder
import ixvelio.app.remove.data.Effect
// import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EffectClickHandler

/**
 * The kind picks the branch, and first, second and third mean something different in each one. A
 * wrong pairing fails with ClassCastException when invoked.
 */
@Suppress("UNCHECKED_CAST")
class ValueDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The arguments are reordered into the fields: onDone to first, scope to second,
     * onPlanSelected to third, with kind 7.
     */
    constructor(scope: ScopeHolder, onPlanSelected: (Any?) -> Any?, onDone: () -> Any?) :
        this(onDone, scope, onPlanSelected, 7)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = value as RouteGraphBuilder
                val navController = second as RouteController
                val viewModel = third as SignInViewModel
                val mainContent = AuthRouteContent(first as () -> Unit, navController, viewModel)
                q0.z(builder, "main", null, ContentLambda(2130032723, mainContent, true), 126)
                // Cut to build early: the email route's content (PagerContent kind 0, the email form m_2.h draws) waits on
                // PagerContent, left out with m_2.java. Given:
                // val emailLoginContent = PagerContent(0, navController, viewModel)
                // q0.z(builder, "email_login", null, ContentLambda(1581187850, emailLoginContent, true), 126)
                Unit
            }

            // Waits on loadstate.* (Coil's image states, merged here) and their ConversionException: no file holds them:
            // 1 -> {
            //     val event = value as FlowEvent
            //     if (event is StartedEvent) {
            //         (first as ((Any?) -> Any?)?)?.invoke(event)
            //     } else if (event is CompletedEvent) {
            //         (second as ((Any?) -> Any?)?)?.invoke(event)
            //     } else if (event is FailedEvent) {
            //         (third as ((Any?) -> Any?)?)?.invoke(event)
            //     } else if (event !is IdleEvent) {
            //         // Any FlowEvent other than these four throws. IdleEvent is accepted and
            //         // ignored, and a null callback is skipped silently.
            //         throw ConversionException(0.toByte(), 19)
            //     }
            //     Unit
            // }
            1 -> throw UnsupportedOperationException("ValueDispatcher kind 1 waits on loadstate.*")

            // Waits on loadstate.*, painting.ResultCallback and results.RetryableError (Coil's image states and painters): no file holds them:
            // 2 -> {
            //     // The event is rebuilt with the matching callback. If that callback is null, the
            //     // original event is returned unchanged, and other event types also pass through.
            //     var event = value as FlowEvent
            //     if (event is StartedEvent) {
            //         val painter = first as ResultCallback?
            //         if (painter != null) {
            //             event = StartedEvent(painter)
            //         }
            //     } else if (event is FailedEvent) {
            //         val result = event.result
            //         // A RetryableError cause uses second; any other cause uses third.
            //         if (result.cause is RetryableError) {
            //             val painter = second as ResultCallback?
            //             if (painter != null) {
            //                 event = FailedEvent(painter, result)
            //             }
            //         } else {
            //             val painter = third as ResultCallback?
            //             if (painter != null) {
            //                 event = FailedEvent(painter, result)
            //             }
            //         }
            //     }
            //     event
            // }
            2 -> throw UnsupportedOperationException("ValueDispatcher kind 2 waits on loadstate.*, painting.ResultCallback and results.RetryableError")

            3 -> {
                val newSelectedType = value as String
                var selected: String? = null
                // Choosing a value equal to second or third resets the category to an empty
                // string. That empty string is also the logged category name.
                if (newSelectedType != (second as String?) && newSelectedType != (third as String?)) {
                    selected = newSelectedType
                }
                val category = selected ?: ""
                val bundle = com.bumptech.glide.c_2.e("category_name" to category)
                FirebaseAnalyticsHolder.analytics.logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_CATEGORY", bundle)
                (first as NorviTraHomeViewModel).selectedCategory.update { category }
                Unit
            }

            // Waits on the passport home's category row (RowItemScope, PassportComposables, CategoryContent, ItemKeyFactory, ListContentType, CategoryItemContent: no file holds them; g1_2.kt is still excluded):
            // 4 -> {
            //     val scope = value as RowItemScope
            //     RowItemScope.addItem(scope, PassportComposables.header)
            //     val selectedCategory = second as String
            //     val onCategorySelect = third as (Any?) -> Any?
            //     val categoryContent = CategoryContent(2, selectedCategory, onCategorySelect)
            //     RowItemScope.addItem(scope, ContentLambda(-2006051519, categoryContent, true))
            //     val keyFactory = ItemKeyFactory(7)
            //     val categories = first as List<*>
            //     val size = categories.size
            //     val key = g1_2(7, keyFactory, categories)
            //     val contentType = ListContentType(categories, 1)
            //     val itemContent = CategoryItemContent(categories, selectedCategory, onCategorySelect)
            //     // The item count, keys and content type all come from the same list, so they stay
            //     // the same length.
            //     scope.addItems(size, key, contentType, ContentLambda(-632812321, itemContent, true))
            //     Unit
            // }
            4 -> throw UnsupportedOperationException("ValueDispatcher kind 4 waits on the passport home's category row")

            // Waits on androidx.lifecycle.t_2 and compose.FlagState (no file holds them) and lazy/layout/f1_2.java (still excluded):
            // 5 -> {
            //     val observer = t_2(2, first as () -> Any?, second as () -> Any?)
            //     val ownerState = third as FlagState
            //     (ownerState.value as LifecycleOwner).lifecycle.addObserver(observer)
            //     f1_2(5, observer, ownerState)
            // }
            5 -> throw UnsupportedOperationException("ValueDispatcher kind 5 waits on androidx.lifecycle.t_2 and compose.FlagState")

            // Waits on the picker's RowItemScope and PickerContent (no file holds them):
            // 6 -> {
            //     val scope = value as RowItemScope
            //     val count = (first as SelectionType.Multiple).count
            //     val pickerContent = PickerContent(second as List<*>, third as (Any?) -> Any?)
            //     // This cast fails for any selection type other than Multiple.
            //     RowItemScope.addCountedItems(scope, count, ContentLambda(-702198821, pickerContent, true))
            //     Unit
            // }
            6 -> throw UnsupportedOperationException("ValueDispatcher kind 6 waits on the picker's RowItemScope and PickerContent")

            7 -> {
                val plan = value as BillingPlan
                val block: suspend ScopeHolder.() -> Unit = { DelayedPlanSelect(third as (BillingPlan) -> Unit, plan, first as () -> Unit) }
                (second as ScopeHolder).launch(block = block)
                Unit
            }

            else -> {
                val controller = value as com.airbnb.epoxy.x_2
                val effects = first as List<*>
                // CollectionUtils.toListCopy is the stdlib's toList.
                for (effect in effects.toList() as List<Effect>) {
                    val model = EffectItemModel()
                    model.thumbnailUrl = ""
                    model.m(effect.styleId)
                    // A null thumbnail or name becomes an empty string.
                    val thumbnailUrl = effect.thumbnailUrl ?: ""
                    model.q()
                    model.thumbnailUrl = thumbnailUrl
                    val name = effect.name ?: ""
                    model.q()
                    model.name = name
                    // Only the effect whose styleId equals second is marked selected. If none
                    // match, nothing is selected.
                    val selected = effect.styleId == (second as String?)
                    model.q()
                    model.selected = selected
                    // Each handler receives the whole effects list, not only its own effect.
                    val clickHandler = EffectClickHandler(6, effects, third as RestyleActivity)
                    model.q()
                    model.clickListener = e1_2(clickHandler)
                    controller.addInternal(model)
                    model.d(controller)
                }
                Unit
            }
        }
    }
}
