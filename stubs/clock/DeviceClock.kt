// Stand-in for Kronos's Clock under an R8-renamed name (clock.DeviceClock): the real type.
package clock

typealias DeviceClock = com.lyft.kronos.Clock
