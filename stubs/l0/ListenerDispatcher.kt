// Stand-in for a media3 internal under an R8 name in l0 (a player's posted listener call): listener, the session
// holder it reaches (TaskRunnable kinds 18 and 19).
package l0

class ListenerDispatcher(@JvmField val listener: Any?)
