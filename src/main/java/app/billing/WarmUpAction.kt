package app.billing

import kotlinx.coroutines.CoroutineScope

/**
 * Home's warm-up, run on the IO dispatcher once per process: reads the Remote Config values home
 * and its screens start from (they parse JSON), then marks CounterManager warmed up. Only kind 2
 * (home) exists.
 */
class WarmUpAction(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 2) { "no warm-up of kind $kind" }
        CounterManager.config()
        CounterManager.getPremiumPlans()
        CounterManager.limitedDealConfig()
        CounterManager.isWarmedUp = true
    }
}
