package ixvelio.app.remove.network.model

/**
 * One LUT colour filter of the editor's filter menu (FilterState holds the applied one). No field is
 * read by code in the build yet.
 */
class LUTItem
