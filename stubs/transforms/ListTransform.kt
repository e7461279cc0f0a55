// Stand-in for RxJava's Function under an R8-renamed name (transforms.ListTransform): the cm.b_2 stand-in.
package transforms

typealias ListTransform = cm.b_2
