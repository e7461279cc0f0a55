// Stand-in for kotlinx-coroutines' R8-renamed CoroutineScope (kq.e_2): the real type.
package kq

typealias e_2 = kotlinx.coroutines.CoroutineScope
