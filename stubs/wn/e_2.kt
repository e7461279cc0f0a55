// Stand-in for kotlin-reflect's R8-renamed internal Caller (kotlin.reflect.jvm.internal.calls.Caller):
// a() = parameterTypes.
package wn

import java.lang.reflect.Type

interface e_2 {
    fun a(): List<Type>
}
