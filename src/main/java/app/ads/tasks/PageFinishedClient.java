/*
 * On page finish, kind 0 runs the parent handling first and then the bridge's pending action. Any
 * other kind runs deferred setup before the parent handling. The bridge is cast to match the kind,
 * so a mismatched bridge throws ClassCastException.
 */
package app.ads.tasks;

import android.webkit.WebView;

import app.dispatch.DispatchHolder;
import app.util.AdapterHolder;

public class PageFinishedClient extends BridgeWebViewClient {
    public final int kind;
    public final AdController bridge;

    public PageFinishedClient(AdController bridge, int kind) {
        super(bridge, 0);
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: super.onPageFinished(view, url); new DispatchHolder((DispatchAdController) bridge, 22).runPendingAction(); break;
            default: new AdapterHolder((DeferredAdController) bridge, 22).runDeferredSetup(); super.onPageFinished(view, url); break;
        }
    }
}
