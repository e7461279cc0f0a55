// Stand-in for kotlin-reflect's R8-renamed AnnotationDescriptorImpl: an annotation's type, its
// arguments by name and its source.
package co

class c_2(val type: rp.b0_2, val arguments: Map<ap.f_2, fp.g_2>, val source: bo.k0_2)
