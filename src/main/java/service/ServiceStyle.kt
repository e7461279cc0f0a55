package service

/** How large a service card is drawn: MEDIUM is the wide card with the full title, SMALL the compact one. */
enum class ServiceStyle {
    SMALL,
    MEDIUM,
}
