/*
 * Tests the audio-switch jobs: the listener function that stores devices, selection by device
 * class, and the start, activate, deactivate and stop runnables. It also covers the any-thread
 * result and sink wrappers, and prewarming a recording module, whose answer is posted to the main
 * looper.
 */
package com.valsaza.webrtc.audio;

import static android.media.AudioManager.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.dispatch.DispatchRunnable;
import com.twilio.audioswitch.AudioDevice;
import com.valsaza.webrtc.utils.*;
import java.util.List;
import kotlin.Unit;
import methodcalls.MethodHandler;
import methods.MethodResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.audio.AudioProcessingOptions;
import org.webrtc.audio.JavaAudioDeviceModule;
import sinks.EventSink;

@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    private final AudioSwitchManager manager = new AudioSwitchManager(RuntimeEnvironment.getApplication());

    @Test
    public void listenerKeepsDevicesAndSelectionPicksByClass() {
        AudioDevice earpiece = new AudioDevice.Earpiece();
        AudioDevice speaker = new AudioDevice.Speakerphone();
        var devices = asList(earpiece, speaker);
        // Type 0 passes the devices and selection to the listener and returns Unit.
        assertSame(Unit.INSTANCE, new AudioSwitchFunction(0).invoke(devices, earpiece));
        assertEquals(devices, manager.availableDevices);
        assertSame(earpiece, manager.selectedDevice);
        // Type 3 returns Unit without replacing the devices, since the speaker is still found by
        // the next selection.
        assertSame(Unit.INSTANCE, new AudioSwitchFunction(3).invoke(List.of(), null));
        // Kind 6 selects by class; with no wired headset available, the selection stays on the
        // speaker.
        new DispatchRunnable(6, manager, speaker.getClass()).run();
        assertSame(speaker, manager.selectedDevice);
        new DispatchRunnable(6, manager, AudioDevice.WiredHeadset.class).run();
        assertSame(speaker, manager.selectedDevice);
    }

    @Test
    public void tasksStartActivateDeactivateAndStop() {
        var am = manager.audioManager;
        // Ringtone mode is the value that stop must restore.
        am.setMode(MODE_RINGTONE);
        manager.availableDevices = List.of(new AudioDevice.Earpiece());
        // Runnable types 0, 2, 3 and 1 are start, activate, deactivate and stop.
        new AudioSwitchRunnable(manager, 0).run();
        assertEquals(MODE_IN_COMMUNICATION, am.getMode());
        new AudioSwitchRunnable(manager, 2).run();
        assertEquals(STREAM_VOICE_CALL, shadowOf(am).getLastAudioFocusRequest().streamType);
        assertTrue(am.isSpeakerphoneOn());
        new AudioSwitchRunnable(manager, 3).run();
        assertFalse(manager.active || am.isSpeakerphoneOn());
        new AudioSwitchRunnable(manager, 2).run();
        // Stop after activate deactivates first, so the speakerphone is off again before the mode
        // is restored.
        new AudioSwitchRunnable(manager, 1).run();
        assertFalse(manager.active || am.isSpeakerphoneOn());
        assertEquals(MODE_RINGTONE, am.getMode());
        assertTrue(manager.availableDevices.isEmpty());
    }

    @Test
    public void anyThreadResultAnswers() {
        MethodResult result = new MethodResult();
        new DispatchRunnable(7, new AnyThreadResult(result), 5).run();
        assertEquals(asList("success", 5), result.answer);
        // CallbackRunnable types 0 and 1 pass code, message and details to error on the result and
        // the sink respectively.
        new CallbackRunnable(new AnyThreadResult(result), "c", "m", 1, 0).run();
        assertEquals(asList("c", "m", 1), result.answer);
    }

    @Test
    public void anyThreadSinkSends() {
        EventSink sink = new EventSink();
        new DispatchRunnable(8, new AnyThreadSink(sink), "e").run();
        new CallbackRunnable(new AnyThreadSink(sink), "c", "m", 1, 1).run();
        assertEquals(asList("e", asList("c", "m", 1)), sink.sent);
    }

    @Test
    public void prewarmAnswersOnMainLooperAlsoWhenItThrows() {
        var options = new AudioProcessingOptions();
        var module = new JavaAudioDeviceModule();
        MethodResult ok = new MethodResult(), failed = new MethodResult();
        // Type 8 prewarms, then answers later on the main looper, so nothing is answered before
        // idle.
        new CallbackRunnable(module, options, new MethodHandler(), ok, 8).run();
        assertNull(ok.answer);
        JavaAudioDeviceModule broken = new JavaAudioDeviceModule() {
            public void prewarmRecording(AudioProcessingOptions o) {
                throw new Error("no mic");
            }
        };
        // An Error from prewarmRecording is also answered on the main looper, with the Error's
        // message as the answer's second element.
        new CallbackRunnable(broken, options, new MethodHandler(), failed, 8).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(options, module.prewarmedWith);
        assertEquals(asList("success", null), ok.answer);
        assertEquals("no mic", failed.answer.get(1));
    }
}
