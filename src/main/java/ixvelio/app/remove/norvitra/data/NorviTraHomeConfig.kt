package ixvelio.app.remove.norvitra.data

/** The passport home's Remote Config: whether its templates come from the server (else the config's or bundled list). */
data class NorviTraHomeConfig(val templateFromApi: Boolean = false)
