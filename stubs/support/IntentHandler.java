// Stand-in for a plugin's intent handler.
package support;

public interface IntentHandler {
  void handle(android.content.Intent intent);
}
