// Stand-in for kotlin-reflect's KotlinReflectionInternalError (R8-renamed into runtime): an error of reflection.
package runtime

class ReflectionError(message: String) : Error(message)
