/*
 * Holds short sound clips from the app's WAV assets as in-memory AudioTrack objects keyed by name,
 * and plays or pauses them on request. loadWaveTracks must run before playTrack or pauseTrack can
 * find anything. It reads each asset, drops its header and hands the raw samples to a static-mode
 * track. Unknown names and clips that failed to load map to null, and play and pause ignore them.
 */
package com.evrorix.a6.taodi.Common.Midi;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.evrorix.a6.taodi.Common.Util.ApplicationUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class MidiTrack {

    /**
     * Maps each name to its preloaded track; a key whose asset failed to load holds null.
     */
    private Map<String,AudioTrack> mTrackMap;

    public MidiTrack(){
        mTrackMap = new HashMap<>(8);
    }

    public void playTrack(String name){
        AudioTrack track = findTrack(name);
        if (track != null) {
            // A static track is still playing at its end and its head moves only when stopped or
            // paused, so it is stopped and rewound to start each call from the beginning.
            track.stop();
            track.setPlaybackHeadPosition(0);
            track.play();
        }
    }

    public void pauseTrack(String name){
        AudioTrack track = findTrack(name);
        if (track != null) {
            track.pause();
        }
    }

    public AudioTrack findTrack(String name){
        return mTrackMap.containsKey(name) ? mTrackMap.get(name) : null;
    }

    public void loadWaveTracks(){
        // Each key is the asset's file name without its extension.
        mTrackMap.put("62", loadWaveTrack("soundfont/ocarina/62.wav"));
        mTrackMap.put("76", loadWaveTrack("soundfont/ocarina/76.wav"));
        mTrackMap.put("93", loadWaveTrack("soundfont/ocarina/93.wav"));
        mTrackMap.put("52", loadWaveTrack("soundfont/ocarina/52.wav"));
        mTrackMap.put("bell", loadWaveTrack("soundfont/ocarina/bell.wav"));
        mTrackMap.put("click", loadWaveTrack("soundfont/ocarina/click.wav"));
    }

    private AudioTrack loadWaveTrack(String name){
        byte[] buffer;
        AudioTrack track;
        try
        {
            InputStream inSrc = ApplicationUtil.getApplicationContext().getAssets().open(name);
            ByteArrayOutputStream outStr = new ByteArrayOutputStream();
            buffer = new byte[1024];
            // skip the 44-byte WAV header
            inSrc.read(buffer, 0, 44);
            int n;
            // Each pass appends up to 1024 bytes, and the copy ends when read returns -1 at the
            // end of the stream.
            while ((n = inSrc.read(buffer)) > 0) {
                outStr.write(buffer, 0, n);
            }
            inSrc.close();
            buffer = outStr.toByteArray();
            outStr.close();
        }
        catch (IOException e)
        {
            return null;
        }

        // The buffer size equals the sample data length because a static track holds the whole
        // clip; one second of mono 16-bit audio at 44100 Hz is 88200 bytes.
        track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, buffer.length, AudioTrack.MODE_STATIC);
        track.write(buffer, 0, buffer.length);
        return track;
    }
}
