// Stand-ins for Coil's request types under R8-renamed names (request): ImageRequest and SuccessResult are the
// coil.request stand-ins; Options a request's decode options (the size it is loaded at); RequestDisposable a started
// request's OneShotDisposable (dispose() cancels its job).
package request

import sizing.TargetSize

typealias ImageRequest = coil.request.ImageRequest

typealias SuccessResult = coil.request.SuccessResult

class Options(@JvmField val size: TargetSize)

interface RequestDisposable {
    fun dispose()
}
