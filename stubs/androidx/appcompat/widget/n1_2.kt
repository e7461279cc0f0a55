// Stand-ins for two R8-renamed types under appcompat's widget package: n1_2 a marker interface the merged class
// app.lottie.TaggedHolder implements (no member of it is used), v3_2 the second part of a session's source pair.
package androidx.appcompat.widget

interface n1_2

class v3_2
