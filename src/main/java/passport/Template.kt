package passport

/** A passport maker template as the server lists it (no field is read by the code in the build yet). */
class Template
