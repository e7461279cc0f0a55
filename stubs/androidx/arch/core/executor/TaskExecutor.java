// Stands in for androidx.arch.core:core-runtime's TaskExecutor (Android-only AAR): the base class of the
// task executors; the app's subclasses call none of its members.
package androidx.arch.core.executor;

public abstract class TaskExecutor {
}
