// Stand-in for the WebRTC plugin's method result.
package i6;

public class j extends methods.MethodResult {
}
