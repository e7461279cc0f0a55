// Stand-ins for two R8-renamed Epoxy callback interfaces (com.airbnb.epoxy.u_2, z0_2) that the merged class
// app.facebook.util.FacebookHelper implements: u_2 maps a model id (b), z0_2 takes a tag (c).
package com.airbnb.epoxy

interface u_2 {
    fun b(id: Long): Long
}

interface z0_2 {
    fun c(tag: String)
}
