// Stand-in for ExoPlayer 2's DefaultTrackSelector, which no registry here serves.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class DefaultTrackSelector {
    /**
     * The meter is ignored; no tracks are selected.
     */
    public DefaultTrackSelector(DefaultBandwidthMeter bandwidthMeter) {
    }
}
