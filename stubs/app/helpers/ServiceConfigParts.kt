// Stand-ins for gRPC's R8-renamed service-config parts that the merged class app.helpers.AppHelpers names
// without an import (its own package): LoadBalancerEntry = ServiceConfigUtil.LbConfig, SelectedPolicy =
// PolicySelection, RetryThrottle = ManagedChannelServiceConfig's Throttle, ConfigJson = JsonUtil (typed reads
// of a parsed JSON object: a missing key gives null, a value of another type throws ClassCastException).
package app.helpers

import rpc.PolicyProvider

class LoadBalancerEntry(@JvmField val policyName: String, @JvmField val rawConfig: Map<String, *>?)

class SelectedPolicy(@JvmField val provider: PolicyProvider, @JvmField val config: Any?)

class RetryThrottle(@JvmField val maxTokens: Float, @JvmField val tokenRatio: Float)

object ConfigJson {
    /** JsonUtil's parse flags as R8 left them (unused by the reads) */
    @JvmField val defaultFlags: Int = 0

    private inline fun <reified T> read(key: String, map: Map<String, *>, type: String): T? {
        if (!map.containsKey(key)) return null
        val value = map[key]
        if (value !is T) {
            throw ClassCastException(String.format("value '%s' for key '%s' in '%s' is not %s", value, key, map, type))
        }
        return value
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun readObject(key: String, map: Map<String, *>): Map<String, *>? = read<Map<*, *>>(key, map, "object") as Map<String, *>?

    @JvmStatic
    fun readList(key: String, map: Map<String, *>): List<*>? = read<List<*>>(key, map, "List")

    @JvmStatic
    fun readString(key: String, map: Map<String, *>): String? = read<String>(key, map, "String")

    @JvmStatic
    fun readDouble(key: String, map: Map<String, *>): Double? = read<Double>(key, map, "Double")

    /** a JSON number that must be integral */
    @JvmStatic
    fun readInteger(key: String, map: Map<String, *>): Int? {
        val value = readDouble(key, map) ?: return null
        val intValue = value.toInt()
        if (intValue.toDouble() != value) throw ClassCastException("Number expected to be integer: $value")
        return intValue
    }

    /** a protobuf Duration string such as "1.5s", in nanoseconds */
    @JvmStatic
    fun readDuration(key: String, map: Map<String, *>): Long? {
        val text = readString(key, map) ?: return null
        if (!text.endsWith("s")) throw IllegalArgumentException("Invalid duration string: $text")
        return java.math.BigDecimal(text.dropLast(1)).movePointRight(9).toLong()
    }

    /** every element must be a JSON object */
    @JvmStatic
    fun checkObjectList(list: List<*>) {
        for (element in list) {
            if (element !is Map<*, *>) {
                throw ClassCastException(String.format("value %s for idx %d in %s is not object", element, list.indexOf(element), list))
            }
        }
    }
}
