// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection under its R8-renamed name (yd.b_2):
// execute() runs the section and gives its result.
package yd

fun interface b_2 {
    fun execute(): Any?
}
