// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.network.e_2: a request's answer). No Vungle SDK runs here.
package com.vungle.ads.internal.network

class e_2
