/*
 * Wraps a Runnable, so running this task runs the wrapped action directly on the caller's thread.
 */
package app.dispatch;

/** The action that a handler runs once its delay has elapsed. */
public final class DelayedTask implements Runnable {
  public final Runnable action;

  public DelayedTask(Runnable action) {
    this.action = action;
  }

  @Override
  public final void run() {
    action.run();
  }
}
