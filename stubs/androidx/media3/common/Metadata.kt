// Stand-in for media3's Metadata: the entries decoded from one sample.
package androidx.media3.common

class Metadata(vararg val entries: Entry) {
    interface Entry
}
