// Stand-in for WorkManager's conversion of a map to work data.
package workmodel;

import java.util.HashMap;
import java.util.Map;

public final class DataMaps {
  public static dev.fluttercommunity.workmanager.BackgroundWorker.Data toData(Map<String, Object> map) {
    return new dev.fluttercommunity.workmanager.BackgroundWorker.Data(new HashMap<>(map));
  }
}
