/*
 * Exposes a callable reference named loadFunction, owned by np.p_2, whose invoke calls e on its
 * first argument with the second. The shared INSTANCE is built with arity 2, which matches its
 * Function2 shape.
 */
package app.metadata3

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import vo.y_2

class LoadFunctionReference(arity: Int) : FunctionReference(arity), Function2<np.p_2, y_2, Any?> {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(np.p_2::class.java)
    }

    override fun getSignature(): String {
        // JVM-style descriptor that Kotlin reflection reports for this reference: it takes a
        // ProtoBuf Function and returns a SimpleFunctionDescriptor.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(p1: np.p_2, p2: y_2): Any? {
        return p1.e(p2)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference(2)
    }
}
