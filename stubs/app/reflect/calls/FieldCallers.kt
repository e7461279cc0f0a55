// Stand-in for kotlin-reflect's CallerImpl.FieldGetter / FieldSetter (internal to the reflection runtime):
// read or write a Java field. kind: 0 an instance field (receiver first), 1 a static field of an object
// (the object receiver first, not used), 2 a static field; bound ones hold their receiver.
package app.reflect.calls

import java.lang.reflect.Field

abstract class FieldCaller(val member: Field) {
    abstract fun call(args: Array<*>): Any?

    protected fun checkValue(value: Any?, isNotNull: Boolean) {
        if (value == null && isNotNull) {
            throw IllegalArgumentException("null is not allowed as a value for $member")
        }
    }
}

open class FieldGetter(field: Field, val requiresInstance: Boolean, private val kind: Int) : FieldCaller(field) {
    override fun call(args: Array<*>): Any? = member.get(if (kind == 0) args[0] else null)
}

open class FieldSetter(field: Field, private val isNotNull: Boolean, val requiresInstance: Boolean, private val kind: Int) :
    FieldCaller(field) {
    override fun call(args: Array<*>): Any? {
        val value = if (kind == 2) args[0] else args[1]
        checkValue(value, isNotNull)
        member.set(if (kind == 0) args[0] else null, value)
        return Unit
    }
}

class BoundStaticFieldGetter(field: Field, val requiresInstance: Boolean) : FieldCaller(field) {
    override fun call(args: Array<*>): Any? = member.get(null)
}

class BoundStaticFieldSetter(field: Field, private val isNotNull: Boolean, val requiresInstance: Boolean) : FieldCaller(field) {
    override fun call(args: Array<*>): Any? {
        checkValue(args[0], isNotNull)
        member.set(null, args[0])
        return Unit
    }
}

class BoundInstanceFieldGetter(field: Field, private val boundReceiver: Any?) : FieldCaller(field) {
    override fun call(args: Array<*>): Any? = member.get(boundReceiver)
}

class BoundInstanceFieldSetter(field: Field, private val isNotNull: Boolean, private val boundReceiver: Any?) : FieldCaller(field) {
    override fun call(args: Array<*>): Any? {
        checkValue(args[0], isNotNull)
        member.set(boundReceiver, args[0])
        return Unit
    }
}
