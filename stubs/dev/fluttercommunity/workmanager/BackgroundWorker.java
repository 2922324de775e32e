// Stand-in for the workmanager plugin's background worker: its context, parameters, handler, engine and futures.
package dev.fluttercommunity.workmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * A plain class here; the plugin's BackgroundWorker extends WorkManager's ListenableWorker, which
 * supplies its context and parameters.
 */
public final class BackgroundWorker {
  public final Context applicationContext;
  public final Parameters workerParams;
  public api.BackgroundApi flutterApi;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public engine.EngineHost engine;
  public support.WorkRunner timeoutRunner;
  public workerplugin.WorkerPlugin workerPlugin;
  public final futures.FutureCompleter completer = new futures.FutureCompleter();
  public final futures.CallbackFuture runningWorkFuture = new futures.CallbackFuture(completer.future);

  public BackgroundWorker(Context context, Map<String, Object> inputData) {
    this.applicationContext = context;
    this.workerParams = new Parameters(new Data(inputData));
  }

  public static final class Parameters {
    public final Data inputData;

    public Parameters(Data inputData) {
      this.inputData = inputData;
    }
  }

  public static final class Data {
    public final Map<String, Object> values;

    public Data(Map<String, Object> values) {
      this.values = values;
    }

    public String getString(String key) {
      Object value = values.get(key);
      return value instanceof String ? (String) value : null;
    }
  }
}
