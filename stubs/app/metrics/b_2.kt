// Stand-in for media3's R8-renamed AnalyticsListener (androidx.media3.exoplayer.analytics): the listener
// the analytics events (ListenerSet events such as StatsUpdateCallback) are handed to.
package app.metrics

interface b_2
