// Stand-in for Compose UI's LayoutCoordinates under an R8-renamed name (layout.LayoutCoords): the real type.
package layout

typealias LayoutCoords = androidx.compose.ui.layout.LayoutCoordinates
