/*
 * Returns whatever result the service's getIpInfo call produces, unchanged.
 */
package app.premium

import app.auth2.ApiService

suspend fun FetchCountryCodeTask(repository: ApiService) = repository.getIpInfo()
