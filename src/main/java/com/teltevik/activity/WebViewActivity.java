/*
 * Shows the privacy policy in a WebView under a toolbar with a back button. The URL is read from
 * the shared preference "privacyPolicy". initializeUi sets up the WebView settings and the
 * toolbar, then calls loadWebPage. loadWebPage installs the clients and starts the load. A
 * progress dialog is shown when a page starts and hidden when it finishes or when an error is
 * reported.
 */
package com.teltevik.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.utils.PrefUtils;

public class WebViewActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.privacy_policy));
        mWebView = findViewById(R.id.webView);
        // With LOAD_CACHE_ELSE_NETWORK, a cached copy is used even if it is stale, and the network
        // is used only when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves the same as the system back key.
                onBackPressed();
            }
        });
        loadWebPage(PrefUtils.getSharedPrefString(this, "privacyPolicy"));
    }

    private void loadWebPage(String s) {
        mWebView.setWebChromeClient(new WebChromeClient());

        // The clients are installed before loadUrl so that the first page's start and finish
        // callbacks reach the progress dialog handlers.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showProgressDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Hiding the dialog on a reported error keeps a failed load from leaving the
                // dialog on screen.
                hideProgressDialog();
            }
        });
        mWebView.loadUrl(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
