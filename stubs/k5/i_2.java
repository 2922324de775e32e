// Stand-in for the audio-device switch's device: a named output.
package k5;

public class i_2 {
  public final String name;

  public i_2(String name) {
    this.name = name;
  }
}
