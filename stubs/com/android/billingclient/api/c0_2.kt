// Stand-in for kotlin-reflect's R8-renamed TypeQualifierWithApplicability (merged under a billing name):
// c the qualifier annotation, b the mask of the element types it applies to.
package com.android.billingclient.api

class c0_2(@JvmField val c: Any, @JvmField val b: Int, unused: Int)
