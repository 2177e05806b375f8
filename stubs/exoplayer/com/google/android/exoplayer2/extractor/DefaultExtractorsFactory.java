// Stand-in for ExoPlayer 2's DefaultExtractorsFactory, which no registry here serves.
package com.google.android.exoplayer2.extractor;

/**
 * Supplies no extractors, unlike ExoPlayer's one per container format.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
