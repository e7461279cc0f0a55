/*
 * Wraps one call to loader.load(request) as a one-argument suspend lambda; invoke builds a new
 * instance via create with the given continuation and runs invokeSuspend from label 0.
 */
package font

class LoadFontLambda(
    @JvmField val loader: PassportSelection,
    @JvmField val request: AnalyticsSession,
    continuation: kotlin.coroutines.Continuation<Any?>?
): en.j(1, continuation), ln.l_2 {

  @JvmField
  var label: Int = 0

  override fun create(completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> = LoadFontLambda(loader, request, completion)

  override operator fun invoke(value: Any?): Any? = (create(value as kotlin.coroutines.Continuation<Any?>) as LoadFontLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> {
        v8.f_2.A(result)
        // Moves to 1 before loading, so a later resume returns the loaded value instead of loading
        // again.
        label = 1
        return loader.load(request, this)
      }
      1 -> {
        v8.f_2.A(result)
        return result
      }
      else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
