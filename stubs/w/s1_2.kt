// Stand-in for an R8-renamed class (w.s1_2) that a load-error event carries beside the load's info, most
// likely media3's MediaLoadData; its one caller here (app.metrics.ResultCallback) reads none of it.
package w

class s1_2
