// Stand-in for the Facebook SDK's R8-renamed Utility.GraphMeRequestWithCacheCallback (sign-in is not rebuilt):
// g(json) gets the "me" response, i(error) the failure.
package com.facebook.internal

interface p0 {
    fun g(jsonObject: org.json.JSONObject?)

    fun i(error: com.facebook.m_2?)
}
