// Stand-in for ExoPlayer 2's SimpleExoPlayer, which no registry here serves. A media player, so it
// plays nothing: it keeps the playback state that is read.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;

    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        // ExoPlayer moves on to ready or ended; this stays buffering until stop().
        this.playbackState = STATE_BUFFERING;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void stop() {
        playbackState = STATE_IDLE;
    }

    public void release() {
    }
}
