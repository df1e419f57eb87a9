/*
 * Robolectric tests for MidiTrack: each test builds a fresh instance and loads its wave tracks,
 * then checks each sound's audio format, play and pause transitions, that tracks are independent
 * by name, and that unknown names are ignored.
 */
package com.evrorix.a6.taodi.Common.Midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.AudioTrack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MidiTrackTest {

    private MidiTrack mMidi;

    @Before
    public void setUp(){
        mMidi = new MidiTrack();
        // Each test starts from freshly loaded tracks, so play states set in one test never carry
        // into another.
        mMidi.loadWaveTracks();
    }

    @Test
    public void loadsEverySoundWithoutItsHeader() throws Exception {
        for (String name : new String[]{"62", "76", "93", "52", "bell", "click"}) {
            AudioTrack track = mMidi.findTrack(name);
            long bytes = RuntimeEnvironment.getApplication().getAssets().openFd("soundfont/ocarina/" + name + ".wav").getLength();
            assertEquals(name, AudioTrack.STATE_INITIALIZED, track.getState());
            assertEquals(44100, track.getSampleRate());
            assertEquals(1, track.getChannelCount());
            // Expected frames are file length minus the 44-byte WAV header, halved for 2-byte mono
            // samples: an 88244-byte file gives 44100 frames.
            assertEquals(name, (bytes - 44) / 2, track.getBufferSizeInFrames());
        }
    }

    @Test
    public void playsAndPlaysAgainAfterPause(){
        mMidi.playTrack("62");
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, state("62"));
        mMidi.pauseTrack("62");
        // Playing again after a pause must resume playback, not leave the track paused.
        mMidi.playTrack("62");
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, state("62"));
    }

    @Test
    public void pausesOnlyTheNamedTrack(){
        mMidi.playTrack("62");
        mMidi.playTrack("bell");
        mMidi.pauseTrack("62");
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, state("62"));
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, state("bell"));
    }

    @Test
    public void unknownOrEmptyNameDoesNothing(){
        mMidi.playTrack("bell");
        assertNull(mMidi.findTrack("nope"));
        assertNull(mMidi.findTrack(""));
        mMidi.playTrack("nope");
        mMidi.pauseTrack("");
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, state("bell"));
        // Track 62 was never played, so it stays STOPPED; the unknown and empty names must not
        // have started or paused anything.
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, state("62"));
    }

    private int state(String name){
        return mMidi.findTrack(name).getPlayState();
    }
}
