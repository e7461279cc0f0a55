// Stand-ins for gRPC's R8-renamed Status (rpc.RpcStatus), Status.Code (rpc.StatusCode), LoadBalancerRegistry
// (rpc.PolicyRegistry, its providers by policy name) and ConfigOrError (rpc.ParsedConfig): gRPC is not served,
// and the app's service-config helpers (app.helpers.AppHelpers) use just these members.
package rpc

enum class StatusCode(@JvmField val value: Int) {
    OK(0), CANCELLED(1), UNKNOWN(2), INVALID_ARGUMENT(3), DEADLINE_EXCEEDED(4), NOT_FOUND(5), ALREADY_EXISTS(6),
    PERMISSION_DENIED(7), RESOURCE_EXHAUSTED(8), FAILED_PRECONDITION(9), ABORTED(10), OUT_OF_RANGE(11),
    UNIMPLEMENTED(12), INTERNAL(13), UNAVAILABLE(14), DATA_LOSS(15), UNAUTHENTICATED(16),
}

class RpcStatus(@JvmField val code: StatusCode, @JvmField val description: String? = null) {
    /** withDescription */
    fun describe(description: String?): RpcStatus = RpcStatus(code, description)

    override fun toString(): String = "Status{code=$code, description=$description}"

    companion object {
        /** Status.UNKNOWN, the status a config with no usable policy gets */
        @JvmField val GENERIC = RpcStatus(StatusCode.UNKNOWN)

        /** Status.fromCodeValue: UNKNOWN with a description for a value no code has */
        @JvmStatic
        fun fromCode(value: Int): RpcStatus =
            StatusCode.values().firstOrNull { it.value == value }?.let { RpcStatus(it) }
                ?: GENERIC.describe("Unknown code $value")
    }
}

/** ConfigOrError: a parsed config or the error status */
class ParsedConfig private constructor(@JvmField val config: Any?, @JvmField val error: RpcStatus?) {
    constructor(config: Any?) : this(config, null)
    constructor(error: RpcStatus) : this(null, error)
}

/** LoadBalancerProvider: parses a policy's raw config */
fun interface PolicyProvider {
    fun parseConfig(rawConfig: Map<String, *>?): ParsedConfig
}

/** LoadBalancerRegistry: the providers by policy name */
class PolicyRegistry {
    private val providers = LinkedHashMap<String, PolicyProvider>()

    fun register(name: String, provider: PolicyProvider) {
        providers[name] = provider
    }

    fun getProvider(name: String): PolicyProvider? = providers[name]
}
