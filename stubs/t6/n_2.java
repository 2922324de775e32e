// Stand-in for the WebRTC plugin's method handler: m is its main-thread Handler.
package t6;

import android.os.Handler;
import android.os.Looper;

public final class n_2 {
  public final Handler m = new Handler(Looper.getMainLooper());
}
