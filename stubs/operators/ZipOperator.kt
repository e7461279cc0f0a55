// Stand-in for RxJava's zip operator (R8-renamed into operators): the function that zips the sources' values.
package operators

import functions.Mapper

class ZipOperator(@JvmField val zipper: Mapper)
