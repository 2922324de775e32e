/*
 * Holds a delegate that starts as the UNSET sentinel, plus a callback that waits for it.
 */
package app.dispatch;

/** A provider whose delegate is handed over later, once (DispatchRunnable case 0). */
public final class DeferredProvider {
  public static final Object UNSET = new Object();

  public volatile Object delegate = UNSET;
  public ComponentCallback pendingCallback;
}
