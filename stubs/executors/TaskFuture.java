// Stand-in for the future of a task given to an executor.
package executors;

public final class TaskFuture extends futures.ResolvableFuture {
}
