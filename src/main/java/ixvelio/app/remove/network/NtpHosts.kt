package ixvelio.app.remove.network

/**
 * The NTP servers the network clock syncs with. The system property [PROPERTY] (a comma-separated
 * list of host names; "none" or blank for no server) wins over the given defaults, so runs and tests
 * keep every sync on this machine.
 */
object NtpHosts {
    const val PROPERTY = "ixvelio.ntp_hosts"

    @JvmStatic
    fun of(defaults: List<String>): List<String> {
        val value = System.getProperty(PROPERTY) ?: return defaults
        if (value.trim() == "none") return emptyList()
        return value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }
}
