/*
 * Wraps one call to loader.fetcher.fetch(request) as a two-argument suspend lambda: invoke builds
 * a new instance through create and runs invokeSuspend on it, whose label records whether the
 * fetch has started.
 */
package font

class FetchFontLambda(
    @JvmField val loader: PassportSelection,
    @JvmField val request: AnalyticsSession,
    completion: kotlin.coroutines.Continuation<Any?>?
): en.j(2, completion), ln.p_2 {

  @JvmField
  var label: Int = 0

  override fun create(`value`: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> = FetchFontLambda(loader, request, completion)

  override operator fun invoke(scope: Any?, completion: Any?): Any? =
    (create(scope as kotlinx.coroutines.CoroutineScope?, completion as kotlin.coroutines.Continuation<Any?>) as FetchFontLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> {
        v8.f_2.A(result)
        // Set before the call so that a resume after suspension takes branch 1 and hands back the
        // fetch result.
        label = 1
        return loader.fetcher.fetch(request, this)
      }
      1 -> {
        v8.f_2.A(result)
        return result
      }
      else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
