/*
 * Exposes postMessage to page JavaScript and forwards each string to the main activity's
 * receiveMessage on the UI thread.
 */
package application.ctl_1_20.utils.webview_plugin;

import android.content.Context;
import android.webkit.JavascriptInterface;

import application.MainActivity;

public class WebAppInterface {

    Context mContext;

    /** Instantiate the interface and set the context */
    public WebAppInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void postMessage(String szMsg) {

        // JavaScript interface calls arrive off the UI thread, so delivery is posted to the
        // activity's UI thread.
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.getInstance().receiveMessage(szMsg);
            }
        });
    }

}
