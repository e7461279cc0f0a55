// Stand-in for gRPC's R8-renamed Status (bundled into Firebase, an Android-only AAR): a call's status code
// and description.
package ol

class k1_2(val code: Int, val description: String?)
