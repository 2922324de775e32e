/*
 * Keeps three views of sessions: a set of active ones, a set of pending ones, and a map keyed by a
 * state's key. refresh runs a session's state-change hook.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.HashSet;

/** Pending and active sessions, and sessions by their state's key (DispatchRunnable case 14). */
public final class SessionRegistry {
  public final HashSet<sessions.Session> activeSessions = new HashSet<>();
  public final HashSet<sessions.Session> pendingSessions = new HashSet<>();
  public final HashMap<Object, sessions.Session> sessionsByKey = new HashMap<>();

  /** Tells an active session that the registry changed. */
  public void refresh(sessions.Session session) {
    // Runs synchronously on the caller's thread; a null hook throws NullPointerException here.
    session.onStateChanged.run();
  }
}
