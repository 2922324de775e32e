// Stand-in for Flutter's method-channel result (the host's side): it keeps the answer it was given.
package methods;

import java.util.Arrays;
import java.util.List;

public class MethodResult {
  public List<Object> answer;

  public void success(Object value) {
    answer = Arrays.asList("success", value);
  }

  public void error(String code, String message, Object details) {
    answer = Arrays.asList(code, message, details);
  }

  public void notImplemented() {
    answer = Arrays.asList("notImplemented");
  }
}
