// Stand-in for RxJava's Disposable under the name the merged class app.lottie.TaggedHolder uses: the same
// stand-in as am.b_2.
package disposables

typealias Disposable = am.b_2
