// Stand-in for ExoPlayer 2's DataSource, which no registry here serves.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    /**
     * ExoPlayer's Factory declares createDataSource(); this declares nothing.
     */
    interface Factory {
    }
}
