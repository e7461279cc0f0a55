/*
 * Builds a type model of Map<String, Int> next to the real generic type of a field, passes both to
 * StockLambdaDispatcher kind 10, and checks that each returned projection's ReflectType carries
 * the Java class of the matching argument.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import kotlin.reflect.KTypeProjection
import org.junit.Assert.assertEquals
import org.junit.Test
import reflection.ReflectType
import typemodel.TypeArgument
import typemodel.TypeConstructorModel
import typemodel.TypeModel
import typemodel.Variance

/** StockLambdaDispatcher kind 10 (a KType's arguments) takes each argument's Java type through MultiSwitchLambda kind 7. */
class KTypeArgumentsTest {
    /**
     * The field exists only so getDeclaredField can return a parameterized generic type with real
     * arguments.
     */
    class Holder { lateinit var m: Map<String, Int> }

    @Test
    fun argumentsCarryTheirJavaTypes() {
        val javaType = Holder::class.java.getDeclaredField("m").genericType
        fun model(c: Class<*>) = TypeModel(TypeConstructorModel(c))
        // Int::class.javaObjectType is the boxed Integer class, which is why the expected list
        // names Integer::class.java rather than the primitive int.
        val type = TypeModel(TypeConstructorModel(Map::class.java),
            listOf(TypeArgument(model(String::class.java), Variance.INVARIANT), TypeArgument(model(Int::class.javaObjectType), Variance.OUT_VARIANCE)))
        // The same producer goes to both ReflectType and the dispatcher, so both see the field's
        // generic type.
        val producer = { javaType }
        @Suppress("UNCHECKED_CAST")
        val arguments = StockLambdaDispatcher(10, ReflectType(type, producer), producer).invoke() as List<KTypeProjection>
        // The expected order is the key argument, then the value argument.
        assertEquals(listOf(String::class.java, Integer::class.java), arguments.map { (it.type as ReflectType).javaType })
    }
}
