// Stand-in for the kotlin.properties.ObservableProperty that kotlin-reflect's DescriptorRendererOptionsImpl
// keeps each option in (R8-renamed): the real class, under the used name.
package app.properties

typealias PropertyDelegate = kotlin.properties.ObservableProperty<Any?>
