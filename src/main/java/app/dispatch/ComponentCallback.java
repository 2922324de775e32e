/*
 * Declares a single-method function from one Object to another Object.
 */
package app.dispatch;

/** A callback of one value, answering another (a provider's pending handler, a mapper). */
public interface ComponentCallback {
  Object apply(Object value);
}
