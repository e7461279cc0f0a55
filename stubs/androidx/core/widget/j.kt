// Stand-in for an R8-merged interface (androidx.core.widget.j) that the tree's merged helper class
// app.helpers.AppHelpers implements; nothing in the tree calls a member of it.
package androidx.core.widget

interface j
