/*
 * Holds a values collection that stays null until it is set, plus a list of providers queued while
 * it is unset.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.Collection;

/** A collection whose values are resolved late; providers added before then wait (DispatchRunnable case 1). */
public final class LazyCollection {
  public Collection<Object> values;
  public final ArrayList<inject.ValueProvider> pendingProviders = new ArrayList<>();
}
