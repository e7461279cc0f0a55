package model

/** A collage filter item as the server lists it (no field is read by the code in the build yet). */
class CollageItemData
