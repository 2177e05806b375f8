// Stand-in for ExoPlayer 2's SimpleExoPlayer, which no registry here serves. A media player, so it
// plays nothing: it keeps the state that is set and read (source, play-when-ready, playback state).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        this.playbackState = STATE_BUFFERING;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void stop() {
        playbackState = STATE_IDLE;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
