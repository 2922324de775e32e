// Stand-in for WorkManager's tracker of a task's end.
package workutils;

public final class CompletionTracker {
  public boolean finished;

  public void finish() {
    finished = true;
  }
}
