// Stand-in for ExoPlayer 2's ExtractorMediaSource, which no registry here serves: nothing is
// loaded, so its listener is never told of an error.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
        void onLoadError(IOException error);
    }

    /**
     * Every argument is dropped; ExoPlayer would load uri through the factory.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
    }
}
