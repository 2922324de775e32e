// Stand-in for the workmanager plugin's background worker: its context, parameters, handler, engine and futures.
package dev.fluttercommunity.workmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class BackgroundWorker {
  public final Context a_3;
  public final Parameters e;
  public api.BackgroundApi f;
  public final Handler g = new Handler(Looper.getMainLooper());
  public engine.EngineHost h;
  public support.WorkRunner i;
  public workerplugin.WorkerPlugin j_2;
  public final futures.FutureCompleter k = new futures.FutureCompleter();
  public final n.l_2 l = new n.l_2(k.future);

  public BackgroundWorker(Context context, Map<String, Object> inputData) {
    this.a_3 = context;
    this.e = new Parameters(new Data(inputData));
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
