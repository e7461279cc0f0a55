// Stand-in for kotlin-reflect's R8-renamed internals that StockLambdaDispatcher kinds 8, 9 and 10 use: a class's
// runtime data, a supertype's owner, a member container, a function lookup by JVM signature, the signature
// mapper, the member renderer, and KTypeImpl; and the Caller a reflected call goes through (its arity is
// checked by app.home2.WorkDbUtils). Only the members called there, doing the work on Java reflection.
package reflection

import descriptors.ClassModel
import descriptors.FunctionModel
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import names.Name
import typemodel.TypeModel

object ReflectionUtil {
    /** The Java class of a class descriptor. */
    @JvmStatic
    fun toJavaClass(classifier: ClassModel): Class<*>? = classifier.jClass
}

/** A class's runtime data: its Java class. */
class ClassInfo(val jClass: Class<*>)

/** A reflected class (KClassImpl): its runtime data. */
class ReflectClass(val jClass: Class<*>) {
    val classInfo: ClassInfo = ClassInfo(jClass)
    override fun toString(): String = "class " + jClass.name
}

/** Who a supertype belongs to. */
class SupertypeHolder(val owner: ReflectClass)

/** The functions and constructors of a class, found through Java reflection. */
class MemberContainer(val jClass: Class<*>) {
    fun constructors(): Collection<FunctionModel> = jClass.declaredConstructors.map { FunctionModel(it) }
    fun functions(name: Name): Collection<FunctionModel> =
        jClass.declaredMethods.filter { it.name == name.asString() }.map { FunctionModel(it) }
    override fun toString(): String = "class " + jClass.name
}

/** A function to look up in its container by JVM signature. */
class FunctionResolver(val container: MemberContainer, val signature: String)

/** A JVM signature: name and descriptor. */
class JvmSignature(private val text: String) {
    fun asString(): String = text
}

object SignatureMapper {
    /** The JVM name and descriptor of a function, e.g. "foo(ILjava/lang/String;)V". */
    @JvmStatic
    fun mapSignature(function: FunctionModel): JvmSignature {
        val member = function.member
        val params = member.parameterTypes.joinToString("") { descriptorOf(it) }
        val ret = when (member) {
            is Method -> descriptorOf(member.returnType)
            is Constructor<*> -> "V"
            else -> "V"
        }
        return JvmSignature(function.name + "(" + params + ")" + ret)
    }

    private fun descriptorOf(c: Class<*>): String = when {
        c.isArray -> "[" + descriptorOf(c.componentType)
        c == Void.TYPE -> "V"
        c == java.lang.Boolean.TYPE -> "Z"
        c == java.lang.Byte.TYPE -> "B"
        c == java.lang.Character.TYPE -> "C"
        c == java.lang.Short.TYPE -> "S"
        c == java.lang.Integer.TYPE -> "I"
        c == java.lang.Long.TYPE -> "J"
        c == java.lang.Float.TYPE -> "F"
        c == java.lang.Double.TYPE -> "D"
        else -> "L" + c.name.replace('.', '/') + ";"
    }
}

object RenderLambdas {
    /** Renders a member for an error message. */
    @JvmField
    val DESCRIPTION: (Any?) -> CharSequence = { it.toString() }
}

/** KTypeImpl: a Kotlin type with the Java type computed on demand. */
class ReflectType(val type: TypeModel, val computeJavaType: (() -> Type)?) : KType {
    val javaType: Type? get() = computeJavaType?.invoke()

    override val classifier: KClassifier?
        get() = (type.typeConstructor().classifier() as? ClassModel)?.jClass?.kotlin

    override val arguments: List<KTypeProjection>
        get() = type.arguments().map {
            if (it.isStarProjection()) KTypeProjection.STAR else KTypeProjection.invariant(ReflectType(it.type(), null))
        }

    override val isMarkedNullable: Boolean get() = type.isMarkedNullable

    override val annotations: List<Annotation> get() = emptyList()

    override fun toString(): String = type.toString()
}

/** kotlin-reflect's Caller: what a reflected callable is called through; its parameter types give its arity. */
interface Caller {
    val parameterTypes: List<Type>
}
