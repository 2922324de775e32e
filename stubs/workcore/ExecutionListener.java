// Stand-in for WorkManager's listener of executed work.
package workcore;

public interface ExecutionListener {
  void onExecuted(workmodel.WorkIdentity id, boolean needsReschedule);
}
