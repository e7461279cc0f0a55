// Stand-in for an InMobi SDK internal (com.inmobi.media.c5_2): a request's telemetry handle. No InMobi SDK runs here.
package com.inmobi.media

class c5_2
