/*
 * Hosts one full-screen WebView that runs the bundled web page with JavaScript on. Its files come
 * from the APK assets folder, page scripts get a Java object, and the activity keeps itself in a
 * static field so it can show toasts.
 */
package application;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.webkit.WebViewAssetLoader;

import application.ctl_1_20.utils.webview_plugin.MyWebViewClient;
import application.ctl_1_20.utils.webview_plugin.WebAppInterface;

public class MainActivity extends Activity {

    /**
     * Set in onCreate and never cleared, so it is null before the first onCreate and afterwards
     * holds the most recently created activity.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient(this, new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this)).build()));
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        setContentView(webView);
        // Only paths under /assets/ on this host are mapped, so this address resolves to
        // assets/index.html.
        webView.loadUrl("https://appassets.androidplatform.net/assets/index.html");
    }

    public void receiveMessage(String szMsg) {
        Toast.makeText(this, szMsg, Toast.LENGTH_SHORT).show();
    }

}
