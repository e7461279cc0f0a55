// Stand-ins for Coil's ImageLoader and EventListener under R8-renamed names (imageloader): the loader is the a9.q_2
// stand-in; the event listener (told of a request's steps) has no member called here.
package imageloader

typealias ImageLoader = a9.q_2

interface ImageEventListener
