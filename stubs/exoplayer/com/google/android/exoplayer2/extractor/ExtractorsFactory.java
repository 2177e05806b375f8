// Stand-in for ExoPlayer 2's ExtractorsFactory, which no registry here serves.
package com.google.android.exoplayer2.extractor;

/**
 * ExoPlayer's interface declares createExtractors(); this declares nothing.
 */
public interface ExtractorsFactory {
}
