// Stand-in for the WebView plugin's instance manager: the native instances known to Dart, by identity.
package webview;

import java.util.IdentityHashMap;

public final class InstanceRegistry {
  public final IdentityHashMap<Object, Long> instances = new IdentityHashMap<>();

  public boolean contains(Object instance) {
    return instances.containsKey(instance);
  }
}
