// Stand-in for the Flutter engine (a host): the plugins it registers, and a Dart executor that keeps what it is asked to run.
package engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class EngineHost {
  public final PluginRegistry pluginRegistry = new PluginRegistry();
  public final DartExecutor dartExecutor = new DartExecutor();

  public EngineHost(Context context) {
    pluginRegistry.plugins.put(workerplugin.WorkerPlugin.class, new workerplugin.WorkerPlugin());
  }

  public static final class PluginRegistry {
    public final HashMap<Class<?>, plugins.RegisteredPlugin> plugins = new HashMap<>();
  }

  public static final class DartExecutor {
    public final channels.MessageTransport messenger = new channels.MessageTransport();
    public final ArrayList<bridge.ChannelCall> executed = new ArrayList<>();

    /**
     * Only records the callback; Flutter's DartExecutor starts running it in the engine.
     */
    public void executeCallback(bridge.ChannelCall callback) {
      executed.add(callback);
    }
  }
}
