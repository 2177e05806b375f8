/*
 * Defines the login screen's view and presenter contracts and the presenter that runs a login
 * attempt. A call to login checks the two fields on the caller's thread. It then sends the name
 * and an MD5 hash of the password through the DataManager request, which is queued with Retrofit's
 * enqueue. When a reply carries a user, that user is stored on the diskIO executor, and control
 * moves to the mainThread executor to record the current user id and open the home fragment. Each
 * view update first fetches the view again and skips it when none is attached, because a reply can
 * arrive after the view is gone.
 */
package cn.talvoza.study.ui.login;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.talvoza.study.R;
import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.net.ApiResponses;
import cn.talvoza.study.ui.base.BasePresenter;
import cn.talvoza.study.ui.base.MvpPresenter;
import cn.talvoza.study.ui.base.MvpView;
import cn.talvoza.study.util.Md5Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginContract {
    /**
     * Single shared instance; the private constructor prevents any other, so the class serves only
     * to group the nested types.
     */
    public static final LoginContract INSTANCE = new LoginContract();

    public interface Presenter extends MvpPresenter<LoginView> {
        public void login(String userName, String password);

        /**
         * Exposes the collaborators the presenter was built with, so code that holds only this
         * interface can reach the same DataManager and AppExecutors.
         */
        DataManager getDataManager();

        AppExecutors getAppExecutors();
    }

    public interface LoginView extends MvpView {
        public void showHomeFragment();
    }

    /**
     * Keeps no state of its own beyond the two collaborators given at construction; the attached
     * view comes from BasePresenter through getMvpView.
     */
    public static final class LoginPresenter extends BasePresenter<LoginView> implements Presenter {
        private final DataManager dataManager;
        private final AppExecutors appExecutors;

        public LoginPresenter(@NonNull DataManager dataManager, @NonNull AppExecutors appExecutors) {
            this.dataManager = dataManager;
            this.appExecutors = appExecutors;
        }

        /**
         * The checks run in order, name first and then password, so with both empty only the name
         * error is shown. TextUtils.isEmpty treats null and an empty string alike, and a request
         * is sent only when both fields are non-empty.
         */
        @Override
        public void login(String userName, String password) {
            LoginView view = getMvpView();
            if (view != null) {
                // Any dialog still open from an earlier attempt is dismissed before validation, so
                // it goes away even when validation fails.
                view.dismissDialog();
            }
            if (TextUtils.isEmpty(userName)) {
                view = getMvpView();
                if (view != null) {
                    view.showErrorMessage(R.string.login_name_empty_error);
                }
            } else if (TextUtils.isEmpty(password)) {
                view = getMvpView();
                if (view != null) {
                    view.showErrorMessage(R.string.login_name_password_error);
                }
            } else {
                view = getMvpView();
                if (view != null) {
                    view.showMessage(R.string.login_loading);
                }
                // logOn never receives the raw password, only the value returned by Md5Utils.
                // enqueue returns at once, and one of the two callbacks below runs later.
                dataManager.logOn(userName, Md5Utils.INSTANCE.md5(password)).enqueue(new Callback<ApiResponses.LoginResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponses.LoginResponse> call, Throwable t) {
                        final LoginView view = getMvpView();
                        if (view != null) {
                            view.hideLoadingDialog();
                        }
                        // A failure whose Throwable has no message still hides the dialog but
                        // shows no text.
                        String message = t.getMessage();
                        if (message != null && view != null) {
                            view.showErrorText(message);
                        }
                    }

                    @Override
                    public void onResponse(Call<ApiResponses.LoginResponse> call, Response<ApiResponses.LoginResponse> response) {
                        final LoginView loginView;
                        final ApiResponses.LoginResponse loginResponse = response.body();
                        if (loginResponse != null) {
                            loginView = getMvpView();
                            // A body with a null user counts as a rejected login and takes the
                            // else-if branch below.
                            if (loginResponse.getUser() != null) {
                                appExecutors.diskIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The insert runs on diskIO because it writes to storage.
                                        // Only a result above zero counts as stored; zero or a
                                        // negative value takes the error branch.
                                        final long result = dataManager.insertUser(loginResponse.getUser());
                                        if (result > 0L) {
                                            appExecutors.mainThread().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The current user id is set only after insertUser
                                                    // reported success, and in the same main-thread step
                                                    // that opens the home fragment, so the fragment
                                                    // opens with the id already set.
                                                    dataManager.setCurrentUserId(loginResponse.getUser().getUserId());
                                                    LoginView view = getMvpView();
                                                    if (view != null) {
                                                        view.hideLoadingDialog();
                                                    }
                                                    LoginView loginView = getMvpView();
                                                    if (loginView != null) {
                                                        loginView.showHomeFragment();
                                                    }
                                                }
                                            });
                                        } else {
                                            appExecutors.mainThread().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoginView view = getMvpView();
                                                    if (view != null) {
                                                        view.hideLoadingDialog();
                                                    }
                                                    LoginView loginView = getMvpView();
                                                    if (loginView != null) {
                                                        // A failed insert leaves the current user id
                                                        // unchanged and shows a fixed English text instead
                                                        // of a string resource.
                                                        loginView.showErrorText("save user failed");
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            } else if (loginView != null) {
                                // Here loginView was fetched once, before the user check, and is
                                // reused for both calls.
                                loginView.hideLoadingDialog();
                                loginView.showWarningMessage(R.string.login_failed);
                            }
                        } else if ((loginView = getMvpView()) != null) {
                            // An answer without a body ends the login like one without a user.
                            loginView.hideLoadingDialog();
                            loginView.showWarningMessage(R.string.login_failed);
                        }
                    }
                });
            }
        }

        @Override
        public DataManager getDataManager() {
            return dataManager;
        }

        @Override
        public AppExecutors getAppExecutors() {
            return appExecutors;
        }
    }

    private LoginContract() {
    }
}
