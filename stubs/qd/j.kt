// Stand-in for Firebase datatransport's TransportContext under its R8-renamed name (qd.j): the backend a batch of
// events goes to.
package qd

data class j(@JvmField val backendName: String)
