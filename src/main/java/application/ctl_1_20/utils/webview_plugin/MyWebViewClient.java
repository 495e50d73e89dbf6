/*
 * Keeps links that stay on the current page's origin inside the WebView, and hands any other link
 * to an external app through a view intent. Both resource-request overloads go through the
 * supplied asset loader, so locally mapped URLs are served from it.
 */
package application.ctl_1_20.utils.webview_plugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.WebViewClientCompat;

public class MyWebViewClient extends WebViewClientCompat {

    private Activity activity;
    private final WebViewAssetLoader mAssetLoader;

    public MyWebViewClient(Activity activity, WebViewAssetLoader assetLoader) {
        this.activity = activity;
        this.mAssetLoader = assetLoader;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Uri target = Uri.parse(url);
        // The current page's URL is the reference. With no page loaded it is null, so every link
        // is treated as foreign and opened externally.
        if (isSameOrigin(view.getUrl(), target)) {
            view.loadUrl(url);
        } else {
            try {
                // If no installed app can handle the link, the exception is swallowed and the tap
                // does nothing.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, target));
            } catch (ActivityNotFoundException e) {
                // no application available to open the link
            }
        }

        // Both branches return true, so the WebView never also loads the URL itself.
        return true;
    }

    private static boolean isSameOrigin(String currentUrl, Uri target) {
        if (currentUrl == null) {
            return false;
        }
        Uri current = Uri.parse(currentUrl);
        return current.getScheme() != null && current.getScheme().equalsIgnoreCase(target.getScheme())
                && current.getHost() != null && current.getHost().equalsIgnoreCase(target.getHost())
                && current.getPort() == target.getPort();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The asset loader returns null for URLs it does not map, which lets the WebView fetch
        // them normally.
        return mAssetLoader.shouldInterceptRequest(request.getUrl());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return mAssetLoader.shouldInterceptRequest(Uri.parse(url));
    }

}
