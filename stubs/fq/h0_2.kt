// Stand-in for kotlin-reflect's R8-renamed KotlinReflectionInternalError.
package fq

class h0_2(message: String) : Error(message)
