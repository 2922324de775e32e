// Stand-in for Kotlin's coroutine context: j takes a key out, p finds its element, l adds another context.
package d7;

public interface g_2 {
  g_2 j(Object key);

  e_2 p(Object key);

  Object fold(Object initial, m7.p_2 operation);

  default g_2 l(g_2 other) {
    return other == h_2.h ? this : (g_2) other.fold(this, new com.valsaza.webrtc.audio.AudioSwitchFunction(2));
  }
}
