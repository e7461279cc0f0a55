package app.image

/** Holds an image that is handed out on request (DispatchLambda kind 7, its only caller). */
fun interface ImageHolder {
    fun get(): Any?
}
