// Stand-in for ExoPlayer 2's DefaultBandwidthMeter, which no registry here serves.
package com.google.android.exoplayer2.upstream;

/**
 * Measures nothing, unlike ExoPlayer's, which estimates bandwidth from transfers.
 */
public final class DefaultBandwidthMeter {
}
