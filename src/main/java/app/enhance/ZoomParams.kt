package app.enhance

/** Zoom options sent as the "zoom" JSON part of an enhance request (no caller sets a field yet). */
class ZoomParams
