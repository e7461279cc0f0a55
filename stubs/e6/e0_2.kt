// Stand-in for an SDK's R8-renamed HTTP Headers: the name/value pairs taken from a headers builder.
package e6

class e0_2(builder: com.android.billingclient.api.i_2) {
    val namesAndValues: List<String> = ArrayList(builder.namesAndValues)

    override fun toString(): String = namesAndValues.chunked(2).joinToString("\n") { it.joinToString(": ") }
}
