// Stand-in for Firebase datatransport's LogEventDropped.Reason under its R8-renamed name (td.c_2).
package td

enum class c_2 { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
