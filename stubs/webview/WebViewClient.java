// Stand-in for the WebView plugin's WebView client: api is its API, which holds the registrar.
package webview;

public final class WebViewClient {
  public final Api api;

  public WebViewClient(support.ApiRegistrar registrar) {
    this.api = new Api(registrar);
  }

  public static final class Api {
    public final support.ApiRegistrar registrar;

    public Api(support.ApiRegistrar registrar) {
      this.registrar = registrar;
    }
  }
}
