package app.flow

import config.JvmTypes
import ixvelio.app.remove.data.DailyLimitUsageConfig

/**
 * Lazy source of the daily limits: the Remote Config value DAILY_LIMIT_USAGE_CONFIG, or no limits
 * when it is unset. kind numbers the lazy values; the daily limits are kind 1, the only one.
 */
class DailyLimitProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any =
        JvmTypes.get(DailyLimitUsageConfig::class.java, "DAILY_LIMIT_USAGE_CONFIG")
            ?: DailyLimitUsageConfig(null, null)
}
