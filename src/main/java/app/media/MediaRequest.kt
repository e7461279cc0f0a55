package app.media

/** Where a requested photo or video comes from (app.home.ClickAction kind 1 names it; no member is read). */
interface MediaSource

/** A request for a photo or video: its source, an optional name and the media type. */
class MediaRequest(val source: MediaSource, val name: String?, val type: MediaType)

/** A media request handed on, with the kind of its answer (0 as app.home.ClickAction makes it). */
class MediaResult(val request: MediaRequest, val kind: Int)
