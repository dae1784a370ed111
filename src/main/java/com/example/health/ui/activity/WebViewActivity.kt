/*
 * Opens the "url" extra in a WebView with JavaScript, DOM storage, zoom and wide-viewport
 * settings, showing a loading state until the page is displayed. Back steps through the page
 * history before it closes the activity. Without a url nothing is loaded, and the loading state
 * stays.
 */
package com.example.health.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.health.base.BaseActivity
import com.example.health.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity() {
    lateinit var binding: ActivityWebViewBinding

    override fun getRootView(): View {
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.stateView.showLoading()
        val url = intent.getStringExtra("url")
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.setAppCacheEnabled(true)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning the default result lets the WebView load clicked links itself, inside
                // this activity.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Whichever of this and onPageFinished fires first switches from loading to content.
            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                binding.stateView.showContent()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.stateView.showContent()
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {}
        url?.let {
            binding.webView.loadUrl(it)
        }
    }

    /**
     * The activity closes only once the WebView has no earlier page to return to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.onBackPressed()
    }
}
