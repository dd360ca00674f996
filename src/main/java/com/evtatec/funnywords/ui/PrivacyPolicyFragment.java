/*
 * Displays the privacy policy web page in a WebView, with a progress bar. onCreateView configures
 * the WebView and starts loading a page chosen by the privacy_policy_lang string. The
 * WebViewClient shows the bar when a page starts and hides it when the page finishes, while the
 * WebChromeClient fills it in between. Either error callback hides the WebView when the main page
 * fails to load.
 */
package com.evtatec.funnywords.ui;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.databinding.PrivacyPolicyWebviewFragmentBinding;

public class PrivacyPolicyFragment extends Fragment {
    private PrivacyPolicyWebviewFragmentBinding binding;

    public static PrivacyPolicyFragment newInstance() {
        return new PrivacyPolicyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrivacyPolicyWebviewFragmentBinding.inflate(inflater, container, false);
        // Cookies are accepted through the CookieManager singleton, which affects every WebView in
        // the app, not only this one.
        CookieManager.getInstance().setAcceptCookie(true);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // These interface names are removed while JavaScript is on; removing a name that was never
        // added has no effect.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibility");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
        // The page path ends with the privacy_policy_lang string, so each locale's resources can
        // pick a different page.
        binding.webView.loadUrl("https://www.funapps.example/app/funny_words/privacy_policy/"+getResources().getString(R.string.privacy_policy_lang));

        return binding.getRoot();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets this WebView load every link itself, so navigation stays inside the
        // fragment instead of going to another app.
        return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.progressBar.setProgress(100);
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every navigation, including links followed within the page, resets the bar to 0 and
            // shows it again.
            binding.progressBar.setProgress(0);
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The whole WebView is hidden when the page itself fails to load.
            binding.webView.setVisibility(View.GONE);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Forwards the API 23 signature to the older one, so all API levels share one error
            // path. Only the page itself counts: a failed image or other subresource leaves the
            // loaded page showing, as the older callback, which reports the page alone, does.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        // progress runs from 0 to 100, the same scale that the page start and finish callbacks
        // set.
        public void onProgressChanged(WebView view, int progress) {
            binding.progressBar.setProgress(progress);
        }
    };

}
