/*
 * Defines a download screen's contract and its presenter. startDownload maps a URL to a cache file
 * from DataManager and reports an existing file at once. Otherwise it queues a Retrofit call,
 * writes the body on the disk executor while posting progress text to the main thread, then
 * reports the file or an error on the main thread. downloadCall is shared between the callbacks
 * and detachView: while it is non-null, detachView cancels it and deletes its file. The static
 * block sets INSTANCE once through the private constructor.
 */
package cn.talvoza.study.ui.base;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.util.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

public  final class DownloadContract {
    /**
     * default constructor
     */
    private DownloadContract(){
        // Runs only from the static initializer, so INSTANCE is assigned once, when the class is
        // initialized.
        INSTANCE = this;
    }


    public interface DownloadView extends MvpView {
        void onDownloadComplete(File file);
    }

    public interface DownloadPresenter extends MvpPresenter<DownloadView> {
        void startDownload(String url);
    }

    public static class DownloadPresenterImpl extends BasePresenter<DownloadView> implements DownloadPresenter {

        /**
         * Reassigned on every startDownload; each download's callbacks keep the file that it was
         * started for.
         */
        public  File destFile;

        /**
         * Written from the callback and disk threads and read in detachView, hence volatile; it is
         * cleared once the body is written or the call fails.
         */
        private volatile Call<ResponseBody> downloadCall;

        private final DataManager dataManager;

        private final AppExecutors appExecutors;

        /**
         * Static accessor the nested callbacks use to reach the executors.
         */
        public static final AppExecutors getAppExecutors(DownloadPresenterImpl presenter) {
            return presenter.appExecutors;
        }

        public final void setDownloadCall(Call<ResponseBody> call) {
            this.downloadCall = call;
        }

        public final File getDestFile() {
            return this.destFile;
        }

        @Override
        public void startDownload(String url) {
            this.destFile = this.dataManager.getCacheFile(url);
            final File target = this.destFile;

            // An existing cache file counts as a finished download, so no request is made.
            if (!destFile.exists()) {
                DownloadView view = this.getMvpView();
                if (view != null) {
                    view.showLoadingDialog();
                }

                // Stored before enqueue so that detachView can cancel the call while it is in
                // flight.
                this.downloadCall = this.dataManager.downloadFile(url);
                Call<ResponseBody> pendingCall = this.downloadCall;
                if (pendingCall != null) {
                    pendingCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                            // Retrofit on Android delivers this callback on the main thread, so
                            // writing the body is moved to the disk executor.
                            DownloadPresenterImpl.getAppExecutors(DownloadPresenterImpl.this).diskIO()
                                    .execute(new Runnable() {

                                        @Override
                                        public final void run() {
                                            ResponseBody body;
                                            if (response != null && (body = response.body()) != null) {
                                                // Adapts to the Kotlin two-argument function that
                                                // downloadToFile takes; its arguments arrive boxed
                                                // as Numbers.
                                                final class ProgressListener extends Lambda implements Function2 {


                                                    @Override
                                                    public Object invoke(Object receivedValue, Object totalValue)
                                                    {
                                                         reportProgress(((Number)receivedValue).longValue(), ((Number)totalValue).longValue());
                                                        return Unit.INSTANCE;
                                                    }

                                                    public final void reportProgress(final long received, final long total) {
                                                        DownloadPresenterImpl.getAppExecutors(DownloadPresenterImpl.this).mainThread()
                                                                .execute(new Runnable() {
                                                                    @Override
                                                                    public final void run() {
                                                                        // Example: 512 of 2048 bytes gives 25.0, shown as
                                                                        // Loading 25.00%.
                                                                        float progress = (float)received * 100.0F / (float)total;
                                                                        DownloadView progressView = DownloadPresenterImpl.this.getMvpView();
                                                                        if (progressView != null) {
                                                                            String percent = String.format("%.2f", progress);
                                                                            progressView.showProgress("Loading " + percent + '%');
                                                                        }

                                                                    }
                                                                });
                                                    }

                                                    ProgressListener() {
                                                        super(2);
                                                    }
                                                }
                                                // The write finishes before this returns its result,
                                                // and progress reaches the view through
                                                // ProgressListener along the way.
                                                if (!FileUtils.INSTANCE.downloadToFile(target, body, new ProgressListener())) {
                                                    // A body cut short is not kept, so it is not
                                                    // taken for a complete download.
                                                    target.delete();
                                                }
                                                // Clearing the call before reporting means a later
                                                // detachView neither cancels the call nor deletes
                                                // the finished file.
                                                DownloadPresenterImpl.this.setDownloadCall(null);
                                            }

                                            // Runs whether or not a body was written; no file (an
                                            // error status has no body) is a download error. The
                                            // view is fetched again each time because it may have
                                            // been detached in between.
                                            DownloadPresenterImpl.getAppExecutors(DownloadPresenterImpl.this).mainThread()
                                                    .execute(new Runnable() {
                                                        @Override
                                                        public final void run() {
                                                            DownloadView completeView =
                                                                    DownloadPresenterImpl.this.getMvpView();
                                                            if (completeView != null) {
                                                                // The loading dialog shown in startDownload is
                                                                // hidden first, for success and error alike.
                                                                completeView.hideLoadingDialog();
                                                            }

                                                            completeView = DownloadPresenterImpl.this.getMvpView();
                                                            if (completeView != null && !target.exists()) {
                                                                completeView.showDownloadError();
                                                            } else if (completeView != null) {
                                                                completeView.onDownloadComplete(target);
                                                            }

                                                        }
                                                    });
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Clearing first stops detachView from cancelling a call that has
                            // already ended; the error goes to the view straight from this
                            // callback.
                            DownloadPresenterImpl.this.setDownloadCall(null);
                            DownloadView errorView = DownloadPresenterImpl.this.getMvpView();
                            if (errorView != null) {
                                errorView.showDownloadError();
                            }

                            // A file left behind by a partial write is removed on the disk
                            // executor, off the callback's thread.
                            if (target.exists()) {
                                 DownloadPresenterImpl.getAppExecutors(DownloadPresenterImpl.this)
                                          .diskIO().execute(new Runnable() {
                                      @Override
                                      public final void run() {
                                          target.delete();
                                      }
                                  });
                            }

                        }
                    });
                }
            } else {
                // The cached file is reported without showing the loading dialog.
                DownloadView view = this.getMvpView();
                if (view != null) {
                    view.onDownloadComplete(this.destFile);
                }
            }

        }

        @Override
        public void detachView() {
            // Cancels an in-flight download and deletes its file on the disk executor before the
            // view is cleared. getDestFile is read when the task runs, so the task deletes
            // whatever destFile holds at that moment.
            Call<ResponseBody> call;
            if ((call = this.downloadCall) != null) {
                call.cancel();
                this.appExecutors.diskIO().execute(new Runnable() {

                    @Override
                    public final void run() {
                        DownloadPresenterImpl.this.getDestFile().delete();
                    }
                });
            }

            super.detachView();
        }
        /**
         * Both dependencies are passed in, as DownloadPresenterImpl_Factory does; the view is
         * attached afterwards through attachView.
         */
        public DownloadPresenterImpl(DataManager dataManager
                , AppExecutors appExecutors){
            super();
            this.dataManager = dataManager;
            this.appExecutors = appExecutors;
        }
    }

    /**
     * The single DownloadContract object, set while the class initializes.
     */
    public static DownloadContract INSTANCE;

    static{
        new DownloadContract();
    }
}
