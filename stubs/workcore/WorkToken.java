// Stand-in for WorkManager's start-stop token, naming one work.
package workcore;

public final class WorkToken {
  public final workmodel.WorkIdentity id;

  public WorkToken(workmodel.WorkIdentity id) {
    this.id = id;
  }
}
