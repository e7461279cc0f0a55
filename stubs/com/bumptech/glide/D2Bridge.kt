// Bridge for the tree's com.bumptech.glide.d_2 (an R8-merged class of static helpers), whose renamed references
// are mended to the real Koin, kotlinx-coroutines, Navigation and Compose types by import aliases: the members
// those renamed names were called through, handed on to the real ones.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import kotlinx.coroutines.channels.Channel
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.registry.ScopeRegistry

/** the started Koin, null before startKoin (GlobalContext.getOrNull) */
val GlobalContext.current: Koin?
    get() = getOrNull()

/** KoinComponent.getKoin() */
fun KoinComponent.application(): Koin = getKoin()

/** Koin.scopeRegistry */
val Koin.b: ScopeRegistry
    get() = scopeRegistry

/** Channel.CHANNEL_DEFAULT_CAPACITY */
val Channel.Factory.defaultCapacity: Int
    get() = CHANNEL_DEFAULT_CAPACITY

/** NavGraph.startDestinationId */
val NavGraph.startId: Int
    get() = startDestinationId

/** NavGraph.findNode(id): searchParents as R8 left it; the graph's own nodes are searched first either way */
fun NavGraph.findNode(id: Int, searchParents: Boolean): NavDestination? = findNode(id)

/** Composer.endReplaceableGroup (the flag as R8 left it) */
fun Composer.endGroup(flag: Boolean) = endReplaceableGroup()
