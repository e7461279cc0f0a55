// Stand-ins for the nodes of an R8-renamed tree visitor (visitors): the root a visit starts from and the nodes
// it enters, updates and leaves (app.helpers.AppHelpers declares the visitor's callbacks on them).
package visitors

open class VisitNode(@JvmField val children: List<VisitNode> = emptyList())

class RootNode(children: List<VisitNode> = emptyList()) : VisitNode(children)
