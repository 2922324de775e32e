// Stand-in for WorkManager's configuration, with its clock (the system's).
package t1;

public final class b_2 {
  public final Object clock = new Object();
}
