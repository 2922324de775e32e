// Stand-in for WorkManager's processor: its lock and its execution listeners.
package workcore;

import java.util.ArrayList;

public final class ExecutionTracker {
  public final Object lock = new Object();
  public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
}
