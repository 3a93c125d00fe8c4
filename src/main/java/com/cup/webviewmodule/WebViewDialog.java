package com.cup.webviewmodule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Dialog showing a web page; links opened from it stay inside the same WebView.
 */
public class WebViewDialog extends Dialog {

    private String url;

    public WebViewDialog(Context pContext, String pUrl) {
        super(pContext);
        this.url = pUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        setContentView(webView);
    }
}
