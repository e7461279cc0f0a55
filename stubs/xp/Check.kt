// Stand-in for kotlin-reflect's R8-renamed modifier check (xp.Check): whether a function passes it, and what it checks.
package xp

import no.FunctionDescriptor

interface Check {
    val description: String

    fun check(functionDescriptor: FunctionDescriptor): Boolean
}
