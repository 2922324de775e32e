// Stand-in for the WebRTC plugin's method handler: mainHandler is its main-thread Handler.
package methodcalls;

import android.os.Handler;
import android.os.Looper;

public final class MethodHandler {
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
