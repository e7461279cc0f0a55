// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.downloader.i_2: a download request). No Vungle SDK runs here.
package com.vungle.ads.internal.downloader

class i_2
