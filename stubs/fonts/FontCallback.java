// Stand-in for a font request's callback.
package fonts;

public interface FontCallback {
  void onLoaded(android.graphics.Typeface typeface);
}
