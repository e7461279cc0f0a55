// Stand-ins for kotlin-reflect's deserialization types (R8-renamed into deserialization): the metadata of one
// class, and a finder that gives it for a class id (null when it has none).
package deserialization

import names.ClassId

class ClassData(@JvmField val classId: ClassId, @JvmField val metadata: Any?)

interface ClassDataFinder {
    fun getType(classId: ClassId): ClassData?
}

/** A finder over the class data it was given. */
class MapClassDataFinder(private val data: Map<ClassId, ClassData>) : ClassDataFinder {
    override fun getType(classId: ClassId): ClassData? = data[classId]
}
