// Stand-in for an R8-merged Runnable under appcompat's app package: p_2(target, kind). Kind 12, the only one the
// tree makes (app.lottie.TaggedHolder, when its request host has no selector yet), is gRPC's leave-idle step: the
// stand-in host (app.helpers.ImageRequestHost) runs no name resolver, so there is nothing to start, and the call
// keeps the fallback transport it was given.
package androidx.appcompat.app

class p_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        require(kind == 12) { "kind $kind" }
    }
}
