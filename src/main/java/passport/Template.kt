package passport

/** A passport maker template as the server lists it: the app's PassportTemplate. */
typealias Template = ixvelio.app.remove.norvitra.data.PassportTemplate
