// Stand-in for ExoPlayer 2's SimpleExoPlayerView, which no registry here serves: a plain view that
// holds the player attached to it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class SimpleExoPlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Only stored; ExoPlayer's view also attaches its surface and controls.
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
