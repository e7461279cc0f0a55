// Stand-in for the InMobi SDK's ad configuration (com.inmobi.commons.core.configs.AdConfig). No InMobi SDK runs here; its callers read none of it.
package com.inmobi.commons.core.configs

class AdConfig
