// Stand-in for kotlin-reflect's R8-renamed ClassDescriptor and FunctionDescriptor: the members StockLambdaDispatcher
// kinds 8 and 9 read (a class backed by its Java class; a function or constructor backed by its Java member).
package descriptors

/** A class: the Java class it stands for. */
class ClassModel(val jClass: Class<*>) {
    override fun toString(): String = "class " + jClass.name
}

/** A function or constructor: the Java member it stands for. */
class FunctionModel(val member: java.lang.reflect.Executable) {
    val name: String get() = if (member is java.lang.reflect.Constructor<*>) "<init>" else member.name
    override fun toString(): String = member.toGenericString()
}
