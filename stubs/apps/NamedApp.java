// Stand-in for an app registered under a name, until it is disposed.
package apps;

import java.util.HashMap;

public class NamedApp {
  public static final HashMap<String, NamedApp> APPS = new HashMap<>();

  public final String name;

  public NamedApp(String name) {
    this.name = name;
    APPS.put(name, this);
  }

  public static NamedApp byName(String name) {
    NamedApp app = APPS.get(name.trim());
    if (app == null) {
      throw new IllegalStateException("No app named " + name);
    }
    return app;
  }

  public void dispose() {
    APPS.remove(name);
  }
}
