// Stand-in for Coil's RealInterceptorChain under an R8-renamed name (intercept.InterceptorChain): isPlaceholderCached,
// whether the request's placeholder came from the memory cache.
package intercept

class InterceptorChain(@JvmField val isPlaceholderCached: Boolean)
