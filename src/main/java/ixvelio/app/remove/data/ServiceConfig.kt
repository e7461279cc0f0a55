package ixvelio.app.remove.data

/**
 * One service's settings in a Remote Config list (app.billing.ServiceConfigListType reads
 * List<ServiceConfig> through Gson). No field is read anywhere yet.
 */
class ServiceConfig
