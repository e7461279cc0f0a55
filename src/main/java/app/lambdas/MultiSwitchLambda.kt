package app.lambdas

import app.enhance.EnhanceImageViewModel
import app.insertlayer.InsertLayerBottomSheet
import app.restyle.RestyleViewModel
import app.video.enhance.VideoEnhancerUploadDialogFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.dp
import f0.k0
import reflection.ReflectType
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockLambdaDispatcher

// Several lambdas share this class; caseIndex selects the body that runs on target.
class MultiSwitchLambda(val target: Any?, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each case casts target to the type its body needs, so pairing a caseIndex with the wrong
     * target throws ClassCastException. Any index outside 0..19 returns target cast to
     * VideoEnhancerUploadDialogFragment.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (target as d3.b_2).k0(125.dp)
        // Cut to build early, until kotlinx-serialization's ObjectSerializer (tq.t0_2, internal to the library) and the merged lambda m1.j compiles (no file holds it yet):
        // 1 -> gr.d_2.z(
        //     "kotlin.Unit", rq.k_2.f, arrayOf<rq.g_2>(),
        //     m1.j(target as tq.t0_2, 28)
        // )
        1 -> throw UnsupportedOperationException("MultiSwitchLambda kind 1 is not in the build")
        // Store and creation extras both come from the activity itself. Case 10 repeats this for
        // EnhanceImageViewModel.
        2 -> {
            val componentActivity = target as RestyleActivity
            val owner = componentActivity
            val viewModelStore = owner.viewModelStore
            val defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
            val scope = com.bumptech.glide.d_2.r(componentActivity)
            com.facebook.appevents.i_2.E(
                RestyleViewModel::class, viewModelStore,
                defaultViewModelCreationExtras, scope
            )
        }
        // Cut to build early, until g8.c_2 and uc.a_2 compiles (no file holds it yet):
        // 3 -> g8.c_2(target as uc.a_2, 1)
        3 -> throw UnsupportedOperationException("MultiSwitchLambda kind 3 is not in the build")
        // Cut to build early, until kotlin-reflect's KCallableImpl internals (vn.l_2, bo.s_2, cn.e_2, zm.*) compiles (no file holds it yet):
        // 4 -> {
        //     // For a suspend function the return type is read from its Continuation parameter.
        //     val e = target as vn.l_2
        //     val callableSignature = e.e
        //     val callableKind = callableSignature.m() as? bo.s_2
        //     var type: Type? = null
        //     // type stays null unless every step succeeds: a suspend kind, a parameterized type
        //     // whose raw type is cn.e_2, and a wildcard last argument with lower bounds. The first
        //     // lower bound is used.
        //     if (callableKind != null && callableKind.isSuspend()) {
        //         val signatureTypeArgument = zm.n_2.s0(callableSignature.j().a())
        //         val continuationType = signatureTypeArgument as? ParameterizedType
        //         if (continuationType != null && continuationType.rawType == cn.e_2::class.java) {
        //             val types = continuationType.actualTypeArguments
        //             val lastType = zm.l_2.c1(types)
        //             val values = (lastType as? WildcardType)?.lowerBounds
        //             if (values != null) {
        //                 type = zm.l_2.R0(values) as Type
        //             }
        //         }
        //     }
        //     // Otherwise the declared return type of the signature is used.
        //     type ?: e.e.j().returnType
        // }
        4 -> throw UnsupportedOperationException("MultiSwitchLambda kind 4 is not in the build")
        // Cut to build early, until kotlin-reflect's property setter vn.b0_2 compiles (no file holds it yet):
        // 5 -> vn.b0_2(target as vn.c0_2)
        5 -> throw UnsupportedOperationException("MultiSwitchLambda kind 5 is not in the build")
        // Cut to build early, until kotlin-reflect's property setter vn.f0_2 compiles (no file holds it yet):
        // 6 -> vn.f0_2(target as vn.g0_2)
        6 -> throw UnsupportedOperationException("MultiSwitchLambda kind 6 is not in the build")
        7 -> {
            val typeSource = ((target as StockLambdaDispatcher).first as ReflectType).computeJavaType
            val type = typeSource?.invoke() as Type?
            io.b_2.c(type!!)
        }
        // Cut to build early, until kotlin-reflect's KTypeImpl members vn.e1_2.a/d compiles (no file holds it yet):
        // 8 -> {
        //     val typeReference = target as vn.e1_2
        //     typeReference.a(typeReference.d)
        // }
        8 -> throw UnsupportedOperationException("MultiSwitchLambda kind 8 is not in the build")
        // Cut to build early, until kotlin-reflect's KTypeParameterImpl vn.f1_2 and a KTypeImpl over rp.b0_2 compiles (no file holds it yet):
        // 9 -> {
        //     val upperBounds = (target as vn.f1_2).c.upperBounds
        //     val bounds = upperBounds as Iterable<*>
        //     val boundTypes = ArrayList<vn.e1_2>(zm.p_2.M(bounds, 10))
        //     for (bound in bounds) {
        //         // Each bound is wrapped with a null second argument, in the order of upperBounds.
        //         // A bound that is not rp.b0_2 throws ClassCastException.
        //         boundTypes.add(vn.e1_2(bound as rp.b0_2, null))
        //     }
        //     boundTypes
        // }
        9 -> throw UnsupportedOperationException("MultiSwitchLambda kind 9 is not in the build")
        10 -> {
            val componentActivity = target as EnhanceImageActivity
            val owner = componentActivity
            val viewModelStore = owner.viewModelStore
            val defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
            val scope = com.bumptech.glide.d_2.r(componentActivity)
            com.facebook.appevents.i_2.E(
                EnhanceImageViewModel::class, viewModelStore,
                defaultViewModelCreationExtras, scope
            )
        }
        // Cut to build early: up.g_2 is in the tree (the app's toolbar R8 moved there) but has no u (a coroutine-context call); nothing builds kind 11:
        // 11 -> up.g_2.u(
        //     (target as fq.f0_2).coroutineContext
        // )
        11 -> throw UnsupportedOperationException("MultiSwitchLambda kind 11 is not in the build")
        12 -> {
            // Sum of name/value hashes, arrays hashed by content.
            val map = (target as Map<*, *>)
            // An empty map gives 0. Addition ignores order, so map iteration order does not change
            // the result, and overflow wraps.
            var result = 0
            for (entry in map.entries) {
                // A non-String key throws ClassCastException. For example, key "a" hashes to 97,
                // and 97 * 127 is 12319.
                val keyHash = (entry.key as String).hashCode() * 127
                val rawValue = entry.value
                // Equal array contents give equal hashes. A null value throws
                // NullPointerException.
                val valueHash = when (rawValue) {
                    is BooleanArray -> rawValue.contentHashCode()
                    is CharArray -> rawValue.contentHashCode()
                    is ByteArray -> rawValue.contentHashCode()
                    is ShortArray -> rawValue.contentHashCode()
                    is IntArray -> rawValue.contentHashCode()
                    is FloatArray -> rawValue.contentHashCode()
                    is LongArray -> rawValue.contentHashCode()
                    is DoubleArray -> rawValue.contentHashCode()
                    is Array<*> -> rawValue.contentHashCode()
                    else -> rawValue!!.hashCode()
                }
                // For example, 12319 xor 5 (an Int value of 5) is 12314, which is added to the
                // running sum.
                result += keyHash xor valueHash
            }
            result
        }
        // Throws IllegalStateException when the fragment is not attached to an activity.
        13 -> (target as InsertLayerBottomSheet).requireActivity()
        // Cut to build early, until Compose foundation's clickable node internals (x.j) compiles (no file holds it yet):
        // 14 -> {
        //     (target as x.j).u.invoke()
        //     true
        // }
        14 -> throw UnsupportedOperationException("MultiSwitchLambda kind 14 is not in the build")
        // Cut to build early, until Compose foundation's combined-clickable node internals (x.c0_2) compiles (no file holds it yet):
        // 15 -> {
        //     (target as x.c0_2).I?.invoke()
        //     true
        // }
        15 -> throw UnsupportedOperationException("MultiSwitchLambda kind 15 is not in the build")
        // Cut to build early, until Compose's node traversal internals (x.n0_2, i1.n_2, h2.g_2, h2.o_2, n1.*) compiles (no file holds it yet):
        // 16 -> {
        //     // Looks for the first node of kind 0x400 among the delegates, then among the children.
        //     val nodeHolder: i1.n_2 = target as x.n0_2
        //     var headChild: i1.n_2? = nodeHolder.a
        //     var stackList: y0.d_2? = null
        //     var found = false
        //     // The first pass checks nodeHolder.a and its delegates. When those run out, headChild
        //     // becomes null and the second pass searches below the root using a stack.
        //     stackListLoop@ while (true) {
        //         if (headChild == null) {
        //             val rootLayoutNode = nodeHolder.a
        //             if (!rootLayoutNode.m) {
        //                 throw IllegalStateException("visitChildren called on an unattached node")
        //             }
        //             stackList = y0.d_2(arrayOfNulls<i1.n_2>(16))
        //             val rootChild = rootLayoutNode.f
        //             if (rootChild == null) {
        //                 h2.g_2.a(stackList, rootLayoutNode)
        //             } else {
        //                 stackList.b(rootChild)
        //             }
        //             while (stackList.l()) {
        //                 // Takes the last element, so the search is depth-first.
        //                 var treeNode: i1.n_2? = stackList.n(stackList.c - 1) as i1.n_2
        //                 if ((treeNode.d and 1024) == 0) {
        //                     h2.g_2.a(stackList, treeNode)
        //                 } else {
        //                     while (treeNode != null) {
        //                         // Follows f through the siblings until one has bit 1024 set in c.
        //                         if ((treeNode.c and 1024) != 0) {
        //                             var branchList: y0.d_2? = null
        //                             while (treeNode != null) {
        //                                 // The first n1.s_2 reached decides the result. C is used
        //                                 // when F0().a is set, otherwise i with 7, and both leave
        //                                 // the outer loop.
        //                                 if (treeNode is n1.s_2) {
        //                                     val traversableNode = treeNode
        //                                     if (traversableNode.F0().a) {
        //                                         found = n1.d_2.C(traversableNode)
        //                                         break@stackListLoop
        //                                     }
        //                                     found = n1.d_2.i(traversableNode, 7, n1.j.h)
        //                                     break@stackListLoop
        //                                 }
        //                                 // One matching delegate replaces treeNode directly. With
        //                                 // two or more, the first and every later match go onto
        //                                 // branchList, and the walk continues from it.
        //                                 if ((treeNode.c and 1024) != 0 && treeNode is h2.o_2) {
        //                                     var childCount = 0
        //                                     var delegatingChild = (treeNode as h2.o_2).o
        //                                     while (delegatingChild != null) {
        //                                         if ((delegatingChild.c and 1024) != 0) {
        //                                             childCount++
        //                                             if (childCount == 1) {
        //                                                 treeNode = delegatingChild
        //                                             } else {
        //                                                 if (branchList == null) {
        //                                                     branchList =
        //                                                         y0.d_2(arrayOfNulls<i1.n_2>(16))
        //                                                 }
        //                                                 if (treeNode != null) {
        //                                                     branchList.b(treeNode)
        //                                                     treeNode = null
        //                                                 }
        //                                                 branchList.b(delegatingChild)
        //                                             }
        //                                         }
        //                                         delegatingChild = delegatingChild.f
        //                                     }
        //                                     if (childCount == 1) {
        //                                         continue
        //                                     }
        //                                 }
        //                                 // A null from branchList ends this sibling chain.
        //                                 treeNode = h2.g_2.c(branchList)
        //                             }
        //                             break
        //                         }
        //                         treeNode = treeNode.f
        //                     }
        //                 }
        //             }
        //             // Reached only once the stack drains without a match, so found stays false.
        //             break
        //         }
        //         if (headChild is n1.s_2) {
        //             val traversableNode = headChild
        //             if (traversableNode.F0().a) {
        //                 found = n1.d_2.C(traversableNode)
        //                 break
        //             }
        //             found = n1.d_2.i(traversableNode, 7, n1.j.h)
        //             break
        //         }
        //         // Same delegate handling as above, using stackList.
        //         if ((headChild.c and 1024) != 0 && headChild is h2.o_2) {
        //             var childCount = 0
        //             var delegatingChild = (headChild as h2.o_2).o
        //             while (delegatingChild != null) {
        //                 if ((delegatingChild.c and 1024) != 0) {
        //                     childCount++
        //                     if (childCount == 1) {
        //                         headChild = delegatingChild
        //                     } else {
        //                         if (stackList == null) {
        //                             stackList = y0.d_2(arrayOfNulls<i1.n_2>(16))
        //                         }
        //                         if (headChild != null) {
        //                             stackList.b(headChild)
        //                             headChild = null
        //                         }
        //                         stackList.b(delegatingChild)
        //                     }
        //                 }
        //                 delegatingChild = delegatingChild.f
        //             }
        //             if (childCount == 1) {
        //                 continue
        //             }
        //         }
        //         headChild = h2.g_2.c(stackList)
        //     }
        //     found
        // }
        16 -> throw UnsupportedOperationException("MultiSwitchLambda kind 16 is not in the build")
        // Cut to build early, until z.r1_2, uo.c_2 and w.x_2 compiles (no file holds it yet):
        // 17 -> {
        //     val locals = i2.n1_2.f
        //     val state = target as z.r1_2
        //     val screenHost = h2.g_2.e(state, locals) as d3.b_2
        //     val compatCallback = uo.c_2(screenHost)
        //     state.B.a = w.x_2(compatCallback)
        //     Unit
        // }
        17 -> throw UnsupportedOperationException("MultiSwitchLambda kind 17 is not in the build")
        18 -> (target as Array<*>).iterator()
        19 -> (target as Iterable<*>).iterator()
        else -> target as VideoEnhancerUploadDialogFragment
    }
}
