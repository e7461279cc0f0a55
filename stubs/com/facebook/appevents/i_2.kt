// Stand-in for Compose's R8-merged Android resource helpers (merged by R8 into a class of the Facebook
// SDK's package; the desktop jars have none of them): J/K = stringResource(id[, args]) read through
// LocalContext, c = Font(fontResId, weight) loading the font file from the app's resources when first used,
// D = Koin's resolveViewModel(...) as koinViewModel calls it (any view model class), k = checkRadix, t = Koin's named(name);
// C the Facebook SDK's persistEvents.
@file:OptIn(InternalComposeApi::class)

package com.facebook.appevents

import android.app.ActivityThread
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.Font
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

object i_2 {
    /** stringResource(id) */
    @JvmStatic
    fun J(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)

    /** stringResource(id, *formatArgs) */
    @JvmStatic
    fun K(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
        composer.consume(LocalContext).resources.getString(id, *formatArgs)

    /** Font(resId, weight): the font resource's bytes, read from the application's resources on first use. */
    @JvmStatic
    fun c(resId: Int, weight: FontWeight): Font = Font(
        identity = "font-res-$resId",
        getData = { ActivityThread.currentApplication().resources.openRawResource(resId).use { it.readBytes() } },
        weight = weight,
    )

    /** Koin's resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters) */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun D(
        vmClass: KClass<*>,
        viewModelStore: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: (() -> ParametersHolder)?,
    ): ViewModel {
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(vmClass as KClass<ViewModel>, viewModelStore, key, extras, qualifier, scope, parameters)
    }

    /** Koin's resolveViewModel(vmClass, viewModelStore, extras, scope) with no key, qualifier or parameters (koinViewModel's defaults) */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> E(vmClass: KClass<T>, viewModelStore: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        resolveViewModel(vmClass, viewModelStore, null, extras, null, scope, null)

    /** The Facebook SDK's AppEventStore.persistEvents (R8-merged here as C): a key's pending events kept for later; nothing is written to disk here. */
    @JvmStatic
    fun C(key: b_2, events: r_2) {}

    /** kotlin's checkRadix(radix) (R8-renamed k): the radix, when Character accepts it */
    @JvmStatic
    fun k(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }

    /** Koin's named(name) (R8-renamed t): the qualifier of that name. */
    @JvmStatic
    fun t(name: String): Qualifier = org.koin.core.qualifier.named(name)
}
