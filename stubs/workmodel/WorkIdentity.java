// Stand-in for WorkManager's work id: its work-spec id.
package workmodel;

public final class WorkIdentity {
  public final String workSpecId;

  public WorkIdentity(String workSpecId) {
    this.workSpecId = workSpecId;
  }
}
