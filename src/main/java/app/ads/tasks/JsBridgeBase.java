/*
 * Exposes four methods to page JavaScript that act only when the caller's controller_id equals the
 * controller's id. Incoming message strings from dispatch_messages and push_messages both go to
 * AdController.handleMessages. pull_messages drains the controller's outgoing queue as a JSON
 * array string.
 */
package app.ads.tasks;

import android.webkit.JavascriptInterface;

import premium.PremiumComposables;
import json.JsonUtils;

public abstract class JsBridgeBase {
    public final AdController bridge;

    public JsBridgeBase(AdController bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void dispatch_messages(String data, String controller_id) {
        AdController bridge = this.bridge;
        if (PremiumComposables.areEqual(controller_id, bridge.controllerId)) {
            AdController.handleMessages(bridge, data);
        }
    }

    @JavascriptInterface
    public final void enable_reverse_messaging(String controller_id) {
        AdController bridge = this.bridge;
        if (PremiumComposables.areEqual(controller_id, bridge.controllerId)) {
            bridge.reverseMessagingEnabled = true;
        }
    }

    @JavascriptInterface
    public final String pull_messages(String controller_id) {
        // "[]" is returned on an id mismatch, an empty queue, or when messages are disabled.
        String return_msg = "[]";
        if (PremiumComposables.areEqual(controller_id, bridge.controllerId)) {
            AdController bridge = this.bridge;
            // Reading and resetting the queue under messageLock makes them one step for code that
            // takes the same lock.
            synchronized (bridge.messageLock) {
                if (bridge.pendingMessages.size() > 0) {
                    if (bridge.getEnableMessages()) {
                        return_msg = bridge.pendingMessages.toString();
                    }
                    // The queue is replaced even when messages are disabled, so those messages are
                    // discarded.
                    bridge.pendingMessages = JsonUtils.newArray();
                }
            }
        }
        return return_msg;
    }

    @JavascriptInterface
    public final void push_messages(String data, String controller_id) {
        AdController bridge = this.bridge;
        if (PremiumComposables.areEqual(controller_id, bridge.controllerId)) {
            AdController.handleMessages(bridge, data);
        }
    }
}
