// Stand-in for the Facebook SDK's CrashShieldHandler under a second R8-renamed name (instrument.CrashShield):
// the same object as nc.CrashShieldHandler.
package instrument

typealias CrashShield = nc.CrashShieldHandler
