// Stand-in for lifecycle-viewmodel's R8-renamed CreationExtras: the real type.
package d5

typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
