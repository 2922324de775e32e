// Stand-in for the request to start a background job, with the Flutter bundle's details.
package jobs;

public final class JobRequest {
  public final Details details = new Details();

  public static final class Details {
    public String bundlePath;
  }
}
