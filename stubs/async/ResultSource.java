// Stand-in for a task's completion source: it keeps the result or the error it was given.
package async;

public final class ResultSource {
  public Object result;
  public Exception error;

  public void setResult(Object value) {
    result = value;
  }

  public void setError(Exception exception) {
    error = exception;
  }
}
