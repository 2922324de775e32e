// Stand-in for the WebView plugin's JavaScript channel API, with its registrar.
package webview;

public final class ScriptChannelApi {
  public final support.ApiRegistrar registrar;

  public ScriptChannelApi(support.ApiRegistrar registrar) {
    this.registrar = registrar;
  }
}
