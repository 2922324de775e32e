// Stand-in for the Flutter engine's Dart callback information (a host part): the callbacks it knows, by handle.
package io.flutter.view;

import java.util.HashMap;

public final class FlutterCallbackInformation {
  public static final HashMap<Long, FlutterCallbackInformation> CALLBACKS = new HashMap<>();

  public final String callbackName;

  public FlutterCallbackInformation(String callbackName) {
    this.callbackName = callbackName;
  }

  public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
    // Reads a map; Flutter queries the engine's native callback cache.
    return CALLBACKS.get(handle);
  }
}
