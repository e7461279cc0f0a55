// Stand-in for an R8-renamed library marker interface (holder.ValueHolder) that the merged class
// app.adapters.ObjectAdapter implements; none of its members are called, so it names none.
package holder

interface ValueHolder
