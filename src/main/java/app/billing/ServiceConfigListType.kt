/*
 * Gson TypeToken capturing List<ServiceConfig> for generic deserialization.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.ServiceConfig

class ServiceConfigListType : TypeToken<List<ServiceConfig>>()
