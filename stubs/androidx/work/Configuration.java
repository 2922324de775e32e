// Stand-in for WorkManager's configuration, with its clock (the system's).
package androidx.work;

public final class Configuration {
  public final Object clock = new Object();
}
