// Stand-in for ExoPlayer 2's RTMP extension data source factory, which no registry here serves.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Creates no data source, unlike the ExoPlayer extension.
 */
public final class RtmpDataSourceFactory implements DataSource.Factory {
}
