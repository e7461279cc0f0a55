// Stand-in for Coil's DataSource under an R8-renamed name (datasource.CacheSource): the coil.decode stand-in.
package datasource

typealias CacheSource = coil.decode.DataSource
