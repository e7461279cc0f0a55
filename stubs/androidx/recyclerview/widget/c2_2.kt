// Stand-in for RecyclerView's R8-renamed State (c2_2) and Recycler (v1_2): the stand-in's own classes.
package androidx.recyclerview.widget

typealias c2_2 = RecyclerView.State
typealias v1_2 = RecyclerView.Recycler
