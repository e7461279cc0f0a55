// Stand-in for kotlin-reflect's R8-renamed FunctionDescriptor (no): a function as kotlin-reflect describes it; its
// callers here (xp.Check) read none of its members.
package no

interface FunctionDescriptor
