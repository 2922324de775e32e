// Stand-in for WebRTC's audio device module (a device): it keeps the options it was prewarmed with.
package org.webrtc.audio;

public class JavaAudioDeviceModule {
  public AudioProcessingOptions prewarmedWith;

  public void prewarmRecording(AudioProcessingOptions options) {
    prewarmedWith = options;
  }
}
