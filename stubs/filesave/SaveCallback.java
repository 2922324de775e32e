// Stand-in for a file-saving plugin's callback.
package filesave;

public interface SaveCallback {
  void onSaved(String path);

  void onError(String message, String detail);
}
