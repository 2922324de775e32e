// Stand-in for WebRTC's audio processing options.
package org.webrtc.audio;

public class AudioProcessingOptions {
}
