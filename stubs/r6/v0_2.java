// Stand-in for the WebView plugin's WebView client: a is its API, whose a is the registrar.
package r6;

public final class v0_2 {
  public final Api a;

  public v0_2(support.ApiRegistrar registrar) {
    this.a = new Api(registrar);
  }

  public static final class Api {
    public final support.ApiRegistrar a;

    public Api(support.ApiRegistrar registrar) {
      this.a = registrar;
    }
  }
}
