// Stand-in for a callable given to an executor, with the future it completes.
package tasks;

public final class CallableTask {
  public final executors.TaskFuture future = new executors.TaskFuture();
}
