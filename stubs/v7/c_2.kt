// Stand-in for an R8-renamed library callback (v7.c_2) that the merged class app.util.AppUtils implements: b(code,
// payload) is told a result code with its payload.
package v7

import java.io.Serializable

interface c_2<T> {
    fun b(code: Int, payload: Serializable?)
}
