package app.media

/** The kind of media a picker lists and a tool takes. */
enum class MediaType {
    PHOTO,
    VIDEO,
}
