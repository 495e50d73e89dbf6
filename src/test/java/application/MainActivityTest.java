/*
 * Robolectric tests that build a fresh activity for each test. They check the start URL, which
 * requests the web client serves, where followed links open, and that a call through the page
 * bridge raises a toast.
 */
package application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import application.ctl_1_20.utils.webview_plugin.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String START = "https://appassets.androidplatform.net/assets/index.html";
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * setContentView made the WebView the only child of the content frame.
     */
    WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    WebViewClient client = shadowOf(webView).getWebViewClient();

    @Test
    public void startLoadsStartPage() {
        assertEquals(START, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void servesAssetsOnly() {
        assertNotNull(client.shouldInterceptRequest(webView, START).getData());
        // A missing file on the asset host still gets a response, only with no data, while any
        // other host gets no response at all.
        assertNull(client.shouldInterceptRequest(webView, START + ".gone").getData());
        assertNull(client.shouldInterceptRequest(webView, "https://example.com/assets/index.html"));
    }

    @Test
    public void linksStayOnlyOnSameOrigin() {
        assertTrue(client.shouldOverrideUrlLoading(webView, START + "?2"));
        assertEquals(START + "?2", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A changed scheme, an explicit default port, and the start URL seen from a fresh WebView
        // with no page loaded all count as foreign, so each goes out as an intent carrying that
        // URL.
        for (String url : new String[] {"https://example.com/", "http:" + START.substring(6),
                START.replace(".net", ".net:443"), START}) {
            client.shouldOverrideUrlLoading(url.equals(START) ? new WebView(activity) : webView, url);
            assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // Once unresolvable intents throw, a foreign link must neither crash nor record a started
        // activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(webView, "https://example.com/");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void postMessageShowsToast() throws InterruptedException {
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        // The call comes from a non-main thread, and the toast only appears after the main looper
        // runs, so the bridge hands the work over to the main thread.
        Thread thread = new Thread(() -> bridge.postMessage("hi"));
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

}
