/*
 * A singleton log sink that appends each formatted entry to a public list, locking on that list;
 * nothing here removes entries.
 */
package ix

import java.util.LinkedList

object MemoryLogTree : kx.b_2() {
    val logs = LinkedList<String>()
    override fun g(
        exception: Throwable?,
        priority: Int,
        tag: String?,
        message: String
    ) {
        synchronized(logs) {
            logs.add("[$priority] - [$tag] - $message - ${exception?.message.orEmpty()}")
        }
    }
}
