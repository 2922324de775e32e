/*
 * Tracks the audio devices reported by a device-switch listener and drives AudioManager through a
 * start, activate, deactivate, stop cycle. start saves the current mode and switches to
 * MODE_IN_COMMUNICATION. activate then takes transient call focus and turns the speakerphone on,
 * and deactivate undoes those two. stop deactivates, restores the saved mode and clears the
 * devices. The started and active flags make each step idempotent and keep activate from doing
 * anything before start.
 */
package com.valsaza.webrtc.audio;

import android.content.Context;
import android.media.AudioManager;

import com.twilio.audioswitch.AudioDevice;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

// Keeps the available audio devices and the selected one, and switches Android's audio for a call.
public final class AudioSwitchManager {
    // The one manager, which the device switch's listener updates.
    public static AudioSwitchManager instance;

    public final AudioManager audioManager;
    public List<AudioDevice> availableDevices = new ArrayList<>();
    public AudioDevice selectedDevice;
    public boolean started;
    public boolean active;
    public int savedMode;

    public AudioSwitchManager(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Each construction overwrites the shared instance, so the listener always updates the
        // most recently built manager.
        instance = this;
    }

    // Selects the available device of the given class; with none of that class the selection stays.
    public static void selectDevice(AudioSwitchManager manager, Class deviceClass) {
        for (AudioDevice device : manager.availableDevices) {
            if (deviceClass.isInstance(device)) {
                manager.selectedDevice = device;
                return;
            }
        }
    }

    // The device switch's listener: the devices now available and the one it selected.
    public static Object onDevicesChanged(List devices, AudioDevice selected) {
        AudioSwitchManager manager = instance;
        // Copied into a new list, so later changes to the listener's list don't reach the manager;
        // a null list throws.
        manager.availableDevices = new ArrayList<>(devices);
        manager.selectedDevice = selected;
        return Unit.INSTANCE;
    }

    // Stops the switch, deactivating first, and restores the audio mode it found.
    public static void stop(AudioSwitchManager manager) {
        // Runs even when the manager was never started; it does nothing unless active, so focus is
        // always released before the mode is restored.
        deactivate(manager);
        if (manager.started) {
            manager.started = false;
            manager.audioManager.setMode(manager.savedMode);
            manager.availableDevices = new ArrayList<>();
            manager.selectedDevice = null;
        }
    }

    // Deactivates routing: gives up audio focus and the speakerphone.
    public static void deactivate(AudioSwitchManager manager) {
        if (manager.active) {
            manager.active = false;
            manager.audioManager.abandonAudioFocus(null);
            manager.audioManager.setSpeakerphoneOn(false);
        }
    }

    // Activates routing to the selected device: takes audio focus for a call, on the speakerphone.
    public static void activate(AudioSwitchManager manager) {
        // Does nothing on a manager that hasn't been started or is already active.
        if (manager.started && !manager.active) {
            manager.active = true;
            manager.audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            manager.audioManager.setSpeakerphoneOn(true);
        }
    }

    // Starts the switch: the audio mode becomes a call's.
    public static void start(AudioSwitchManager manager) {
        if (!manager.started) {
            manager.started = true;
            // Saved before the mode changes, so stop can restore it: MODE_RINGTONE before start
            // comes back after stop.
            manager.savedMode = manager.audioManager.getMode();
            manager.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }
}
