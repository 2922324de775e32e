// Stand-in for an executor thread's settings: its priority and StrictMode policy.
package executors;

public final class ThreadConfig {
  public final int priority;
  public final android.os.StrictMode.ThreadPolicy threadPolicy;

  public ThreadConfig(int priority, android.os.StrictMode.ThreadPolicy threadPolicy) {
    this.priority = priority;
    this.threadPolicy = threadPolicy;
  }
}
