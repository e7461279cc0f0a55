// Stand-in for Firebase Crashlytics' R8-renamed StackTraceTrimmingStrategy: b(frames) the frames kept.
package zd

interface a_2 {
    fun b(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
