// Stand-in for the WebView plugin's JavaScript channel, with its API.
package webview;

public final class ScriptChannel {
  public final ScriptChannelApi api;

  public ScriptChannel(ScriptChannelApi api) {
    this.api = api;
  }
}
