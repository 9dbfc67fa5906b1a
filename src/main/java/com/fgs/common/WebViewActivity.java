package com.fgs.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbefen.welrarel.R;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

/**
 * 网页：显示extras中"url"的页面，标题为"title"
 */
public class WebViewActivity extends CommonActivity<BaseView, BasePresenter<BaseView>> {

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.activity_common_web_view_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
