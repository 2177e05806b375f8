package cn.talvoza.study.ui.base;

import android.support.annotation.StringRes;

/**
 * Callbacks a presenter uses to report status, errors and loading state.
 */
public  interface MvpView {

    /**
     * show a progress text, such as the download percentage
     * @param text  the text to display
     */
    void showProgress(String text);

    void showSnackbar(String message);

    void showMessage(@StringRes int messageId);

    /**
     * show the error message
     * @param message Message to be displayed
     */
    void showErrorText(String message);

    void showErrorMessage(@StringRes int messageId);

    void showWarningMessage(@StringRes int messageId);

    /**
     * Paired with hideLoadingDialog.
     */
    void showLoadingDialog();

    void showDownloadError();

    void hideLoadingDialog();

    void dismissDialog();


}
