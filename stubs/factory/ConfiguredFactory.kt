// Stand-ins for an R8-renamed library factory and the options it is built from (factory.ConfiguredFactory,
// factory.FactoryOptions); the merged class app.adapters.ObjectAdapter only builds the factory from its options.
package factory

class FactoryOptions

class ConfiguredFactory(@JvmField val options: FactoryOptions)
