package app.billing

import ixvelio.app.remove.data.VideoEnhancerConfig

/** The video enhancer's Remote Config as its callers read it (RemoteConfig.config). */
object RemoteConfig {
    val config: VideoEnhancerConfig get() = CounterManager.getVideoEnhancerConfig()
}
