/*
 * Callbacks a web page screen implements so that page-loading logic can drive its progress bar,
 * title, web view visibility, full-screen video view and URL handling.
 */
package com.garvefen.mobifitnessglobal.web;

import android.net.Uri;
import android.view.View;

public interface IWebPageView {
    void fullViewAddView(View view);

    boolean handleOverrideUrl(Uri uri);

    void hideProgressBar();

    void hideVideoFullView();

    void hideWebView();

    void setTitle(String title);

    void showVideoFullView();

    void showWebView();

    void startProgress(int progress);
}
