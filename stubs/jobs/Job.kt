// Stand-ins for kotlinx-coroutines' Job under R8-renamed names (jobs.Job, jobs.JobHandle): the real type.
package jobs

typealias Job = kotlinx.coroutines.Job

typealias JobHandle = kotlinx.coroutines.Job
