/*
 * Plays a live RTMP stream from a URL passed in the fragment's arguments, using ExoPlayer inside a
 * player view sized to 16:9. The static create/Companion.newInstance path stores the URL under
 * KEY_URL, and onViewCreated reads it back, builds the player and starts playback. After that, the
 * lifecycle callbacks reach the player only through the view's getPlayer(), so the view is the
 * only holder of the player. onPause and onResume toggle play-when-ready, while onDestroyView
 * stops and releases the player and then empties the view cache that findCachedViewById fills.
 */
package cn.talvoza.study.ui.course.live;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvoza.study.R;
import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.ui.base.BaseFragment;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.io.IOException;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LiveCourseFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps Integer view ids to the View found for them; it is created lazily on the first lookup
     * and emptied in clearFindViewByIdCache.
     */
    private HashMap viewCache;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The Kotlin Intrinsics check throws if inflater or container is null, so this fragment
        // must be inflated into a non-null parent.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_live_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);

        // The resize runs in a posted Runnable because the view's width is zero until layout has
        // measured it; posting defers the read until after that pass.
        findCachedViewById(R.id.simpleExoPlayerView).post(
                new Runnable() {
                    @Override
                    public final void run() {
                        // The height comes from integer math on the width: for example, a
                        // 1080-pixel-wide view gives 1080*9 = 9720, and 9720/16 = 607.5, truncated
                        // to 607 pixels.
                        int screenHeight = findCachedViewById(R.id.simpleExoPlayerView).getWidth() * 9 / 16;
                        findCachedViewById(R.id.simpleExoPlayerView).getLayoutParams().height = screenHeight;
                        // Changing the existing LayoutParams height has no visible effect until
                        // requestLayout triggers a new layout pass.
                        findCachedViewById(R.id.simpleExoPlayerView).requestLayout();
                    }
                }
        );

        Bundle arguments = getArguments();
        String url;
        // The assignment inside the condition means that a missing arguments bundle or a missing
        // KEY_URL entry both skip player setup, leaving the view without a player.
        if (arguments != null && (url = arguments.getString("KEY_URL")) != null) {
            // An empty URL is skipped too, so the lifecycle methods below get null from
            // getPlayer() and do nothing.
            if (!TextUtils.isEmpty(url)) {
                //创建带宽
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                //创建轨道
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(bandwidthMeter);
                //创建播放器

                SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(
                        getContext(), trackSelector);

                //创建提取器工厂
                ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                //创建MediaSource
                MediaSource mediaSource =
                        new ExtractorMediaSource(
                                Uri.parse(url),
                                new RtmpDataSourceFactory(),
                                extractorsFactory,
                                new Handler(),
                                new ExtractorMediaSource.EventListener() {
                                    @Override
                                    public final void onLoadError(IOException throwable) {
                                        // Load failures whose exception has a null message are
                                        // dropped without any UI feedback; otherwise the message
                                        // goes to showError.
                                        String message = throwable.getMessage();
                                        if (message != null) {
                                            showError(message);
                                        }
                                    }
                                });
                ((SimpleExoPlayerView) findCachedViewById(R.id.simpleExoPlayerView)).setPlayer(player);
                // prepare starts loading the RTMP source, and setPlayWhenReady(true) lets playback
                // begin as soon as enough data is buffered.
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is fetched back from the view rather than kept in a field; it is null when no
        // usable URL was supplied.
        SimpleExoPlayer player = ((SimpleExoPlayerView) findCachedViewById(R.id.simpleExoPlayerView)).getPlayer();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        SimpleExoPlayer player2 = ((SimpleExoPlayerView) findCachedViewById(R.id.simpleExoPlayerView)).getPlayer();
        if (player2 != null) {
            player2.getPlaybackState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer player = ((SimpleExoPlayerView) findCachedViewById(R.id.simpleExoPlayerView)).getPlayer();
        if (player != null) {
            // Pausing only clears play-when-ready; the player keeps its resources until
            // onDestroyView releases them.
            player.setPlayWhenReady(false);
        }
        SimpleExoPlayer player2 = ((SimpleExoPlayerView) findCachedViewById(R.id.simpleExoPlayerView)).getPlayer();
        if (player2 != null) {
            player2.getPlaybackState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SimpleExoPlayer player = ((SimpleExoPlayerView) findCachedViewById(R.id.simpleExoPlayerView)).getPlayer();
        if (player != null) {
            // After stop, release frees the player's resources so it cannot be reused; a recreated
            // view builds a fresh player in onViewCreated.
            player.stop();
        }
        SimpleExoPlayer player2 = ((SimpleExoPlayerView) findCachedViewById(R.id.simpleExoPlayerView)).getPlayer();
        if (player2 != null) {
            player2.release();
        }
        // Clearing the cache drops references to the destroyed view hierarchy, so a later
        // onViewCreated looks up fresh views.
        clearFindViewByIdCache();

    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public View findCachedViewById(int id) {
        // Returns null only when the id is not cached and getView() is null; a null result from
        // findViewById is stored but counts as a miss, so the view is looked up again next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public AppExecutors appExecutors;

    public static LiveCourseFragment create(String url) {
        // Static entry point that delegates to Companion.newInstance.
        return Companion.newInstance(url);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker obj) {
            // The marker argument is ignored; this constructor only forwards to the private one so
            // the static Companion field can be built.
            this();
        }

        public final LiveCourseFragment newInstance(String url) {
            // A null url throws here, so it never reaches KEY_URL; an empty url is accepted and
            // later skipped in onViewCreated.
            Intrinsics.checkParameterIsNotNull(url, "url");
            LiveCourseFragment result = new LiveCourseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", url);
            result.setArguments(bundle);
            return result;
        }
    }
}
