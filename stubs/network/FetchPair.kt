// Stand-in for a pair of values (primary, secondary) an SDK's factory is built from.
package network

class FetchPair(@JvmField val primary: Any?, @JvmField val secondary: Any?)
