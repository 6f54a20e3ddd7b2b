/*
 * Dispatches many unrelated callback and helper roles through one class: the int type picks the
 * role and payload holds the object that role works on. Each role's methods cast payload to the
 * class they expect, so a caller must build the instance with the constructor or type that fits
 * the methods it will call; a mismatch throws ClassCastException. Type 21 gives an empty
 * StringBuilder that appendText and appendInt fill and flushLog hands to the logger, and handle
 * and handleUrlOverride use it for their error messages. The only state is the two fields, and no
 * method here changes type after construction.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.h0_2;
import androidx.appcompat.widget.d1_2;
import androidx.appcompat.widget.h4_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.s_2;
import com.google.android.gms.internal.play_billing.zzb;

import onboarding.OnboardingUiState;

import flow.LoadHints;

import ads.AdBundle;
import ads.AdCallback;
import app.ads.tasks.AdController;
import ads.AdEntry;
import ads.AdError;
import app.ads.tasks.AdJson;
import ads.AdListener;
import app.ads.tasks.AdModule;
import ads.AdRequest;
import ads.AdScheduler;
import app.ads.tasks.AdSession;
import ads.AdStats;
import ads.AdTask;
import app.ads.tasks.AdWebView;
import app.ads.tasks.ConfigHolder;
import ads.ParentContainer;

import async.PendingResult;
import async.PendingResultImpl;

import audio.AudioApi29;
import audio.AudioApi32;
import audio.AudioAttrs;

import callbacks.CallbackHolder;

import collection.LongMap;

import access.ViewCommand;

import connection.Connection;

import contentinfo.ContentInfoWrapper;

import emoji.TextViewHelper;

import style.FontStyle;

import handlers.HandlerFactory;

import textutil.BuilderText;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;

import model.Preference;

import paging.HintFlow;
import paging.LoadType;

import platform.Platform;

import pointer.InternalPointerEvent;
import pointer.PointerInputChange;
import pointer.PointerInputData;
import pointer.PointerInputEvent;
import pointer.PointerInputEventData;
import pointer.PositionCalculator;

import styles.StyleExtractor;

import tasks.TaskHolder;

import premium.PremiumComposables;

import json.JsonUtils;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class DispatchHolder implements MenuPresenterCallback, d1_2, StyleExtractor, ContentInfoWrapper, ViewCommand,
        AdListener, com.android.billingclient.api.r_2, androidx.activity.result.a_2, ModelLoaderFactory,
        AssetFetcherFactory {
    // Object this instance works on; its class depends on type.
    public Object payload;
    // Selects which role this instance plays.
    public int type;

    /**
     * With no argument the type is 27 and payload stays null, so every method that dereferences
     * payload fails until a caller assigns it.
     */
    public DispatchHolder() {
        this.type = 27;
    }

    /**
     * Picks the default payload for the role: 15 gets an OnboardingUiState built around this
     * holder, 16 a HashMap, 19 a handler on the main looper, 21 an empty StringBuilder, 25 an
     * ArrayList with capacity 5, and any other value a LongMap. For example, new
     * DispatchHolder(21) gives the message buffer that appendText, appendInt and flushLog work on.
     */
    public DispatchHolder(int p_type) {
        this.type = p_type;
        if (p_type != 15) {
            if (p_type != 16) {
                if (p_type != 19) {
                    if (p_type != 21) {
                        if (p_type != 25) {
                                this.payload = new LongMap(null);
                        } else {
                            this.payload = new ArrayList<>(5);
                        }
                    } else {
                        this.payload = new StringBuilder();
                    }
                } else {
                    this.payload = HandlerFactory.newHandler(Looper.getMainLooper());
                }
            } else {
                this.payload = new HashMap<>();
            }
        } else {
            this.payload = new OnboardingUiState(this);
        }
    }

    /**
     * Builds platform AudioAttributes from attrs and keeps them as payload under type 12. The
     * capture policy is applied only when Platform.sdkInt is at least 29, and spatialization
     * behavior only when it is at least 32. On older levels those values are dropped, not
     * rejected.
     */
    public DispatchHolder(AudioAttrs attrs) {
        this.type = 12;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attrs.contentType)
                .setFlags(attrs.flags).setUsage(attrs.usage);
        int sdkInt = Platform.sdkInt;
        if (sdkInt >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder, attrs.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioApi32.setSpatializationBehavior(builder, attrs.spatializationBehavior);
        }
        this.payload = builder.build();
    }

    /**
     * Delegates to the one-argument constructor, so kind has no effect and the type is still 12.
     */
    public DispatchHolder(AudioAttrs attrs, int kind) {
        this(attrs);
    }

    public DispatchHolder(Object p_payload, int type) {
        this.type = type;
        this.payload = p_payload;
    }

    /**
     * Walks down the wrapper chain. The first context that is an androidx.lifecycle.a0_2 supplies
     * the result through getLifecycle. A ContextWrapper is unwrapped through getBaseContext and
     * searched again recursively, and a null base context fails the not-null check. Any other
     * context ends the search with null.
     */
    public static androidx.lifecycle.r_2 findLifecycle(Context p_context) {
        if (p_context instanceof androidx.lifecycle.a0_2) {
            return ((androidx.lifecycle.a0_2) p_context).getLifecycle();
        } else if (p_context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) p_context).getBaseContext();
            PremiumComposables.checkExpressionNotNull(baseContext, "baseContext");
            androidx.lifecycle.r_2 find = findLifecycle(baseContext);
            return find;
        } else {
            return null;
        }
    }

    /**
     * Handles an activity result for the ProxyBillingActivity held as payload. The billing
     * response code is read from the result intent. That code and the intent extras, or null when
     * there is no intent, go to the activity's ResultReceiver when one is set. A warning is logged
     * unless the result code is -1 and the response code is 0. The activity finishes on every
     * path.
     */
    @Override
    public final void a(Object result) {
        ProxyBillingActivity activity = (ProxyBillingActivity) this.payload;
        ActivityResult activityResult = (ActivityResult) result;
        activity.getClass();
        Intent intent = activityResult.getData();
        int respCode = zzb.zzc(intent, "ProxyBillingActivity");
        ResultReceiver resultReceiver = activity.d;
        if (resultReceiver != null) {
            resultReceiver.send(respCode, intent == null ? null : intent.getExtras());
        }
        if (activityResult.getResultCode() != -1 || respCode != 0) {
            zzb.zzk("ProxyBillingActivity",
                    "Alternative billing only dialog finished with resultCode " + activityResult.getResultCode() + " and billing's responseCode: " + respCode);
        }
        activity.finish();
    }

    /**
     * Reads from the ContentInfo payload used by type 9; getWrapped, getClip and getFlags work the
     * same way.
     */
    @Override
    public final int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    @Override
    public void c(int value) {
    }

    /**
     * Forwards the closed menu to the payload's o method; closeAll is not used.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        ((h0_2) this.payload).o(menu);
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.payload;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetMgr, String assetPath) {
        return new com.bumptech.glide.load.data.k_2(assetMgr, assetPath, 0);
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    /**
     * The payload is an AdBundle. checkFile starts false and turns true only when an app context
     * exists, the fixed file exists under the files directory, and its SHA-1 matches
     * controllerSha1. Because of this, a missing context or missing file counts as a mismatch.
     */
    @Override
    public final void handle(AdRequest request, ConfigHolder message, Map moduleOptions) {

        AdBundle adModule = (AdBundle) this.payload;
        boolean checkFile = false;
        String string = adModule.controllerSha1;
        Context context = com.bumptech.glide.e_2.a;
        // The downloaded controller is only accepted when its SHA-1 matches the expected one.
        if (context != null) {
            File file = new File(context.getFilesDir().getAbsolutePath()
                    + "/adc3/7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
            if (file.exists()) {
                ThreadPoolExecutor threadPoolExecutor = AdScheduler.executor;
                AdError adError = AdError.ERROR;
                MessageDigest messageDigest = null;
                // If SHA1 is unavailable, the failure is logged and messageDigest stays null, so
                // the file is never opened and checkFile stays false.
                try {
                    messageDigest = MessageDigest.getInstance("SHA1");
                } catch (NoSuchAlgorithmException e) {
                    DispatchHolder message1 = new DispatchHolder(21);
                    message1.appendText("Exception while getting Digest");
                    message1.flushLog(adError);
                }
                InputStream fis = null;
                if (messageDigest != null) {
                    try {
                        fis = new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        DispatchHolder message1 = new DispatchHolder(21);
                        message1.appendText("Exception while getting FileInputStream");
                        message1.flushLog(adError);
                    }
                }
                if (fis != null) {
                    byte[] buffer = new byte[8192];
                    int read = 0;
                    try {
                        // Feeds the file into the digest in chunks of up to 8192 bytes until read
                        // reports end of stream.
                        while ((read = fis.read(buffer)) > 0) {
                            messageDigest.update(buffer, 0, read);
                        }
                        byte[] digest = messageDigest.digest();
                        // BigInteger with signum 1 reads the digest as unsigned. Its hex form
                        // drops leading zeros, so %40s left-pads to 40 characters and the spaces
                        // become '0'. Example: a digest whose hex starts with 0a yields 39 hex
                        // digits, which becomes one space plus the digits and then 0a..., ready
                        // for a plain string comparison.
                        BigInteger bigInt = new BigInteger(1, digest);
                        String sha1 = bigInt.toString(16);
                        checkFile = string.equals(String.format("%40s", sha1).replace(' ', '0'));
                    } catch (IOException e) {
                        // A read error is rethrown unchecked. The finally block still closes the
                        // stream first, and a close failure is only logged.
                        throw new RuntimeException("Unable to process file for MD5", e);
                    } finally {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            DispatchHolder message1 = new DispatchHolder(21);
                            message1.appendText("Exception on closing MD5 input stream");
                            message1.flushLog(adError);
                        }
                    }
                }
            }
        }
        // Unless AdSession.ignoreHashMismatch is set, a failed check logs the retry message,
        // closes the module and stops here, so none of the loading or completion steps below run.
        if (!checkFile && !AdSession.ignoreHashMismatch) {
            String logText = ((StringBuilder) BuilderText.newMessage(21,
                    "Downloaded controller sha1 does not match, retrying.").payload).toString();
            com.bumptech.glide.e_2.m().getLogger().log(logText, 0, 1, false);
            adModule.close();
            return;
        }
        // A module that is neither loaded nor ready gets an AdTask with kind 3 scheduled. When
        // only one of the two flags is set, this branch and the next are both skipped.
        if (!adModule.loaded && !adModule.ready) {
            AdScheduler.schedule(new AdTask(adModule, 3));
        }
        // pendingCount is rebuilt from scratch. It gains one for each registered session in state
        // 5 and one for each registered callback. If it stays 0, for example with no state-5
        // sessions and no callbacks, complete runs at once.
        if (adModule.loaded && adModule.ready) {
            adModule.pendingCount = 0;
            for (AdEntry session : (Collection<AdEntry>) ((ConcurrentHashMap) adModule.registry.c).values()) {
                if (session.state == 5) {
                    adModule.pendingCount++;
                    TaskHolder juice = new TaskHolder(adModule, 21);
                    boolean deferred = false;
                    // The state is read again under the session's lock. If it has moved to 6 since
                    // the check above, no listener is attached and the task's startInit runs right
                    // away, outside the lock. Otherwise the task is stored as the session's
                    // listener.
                    synchronized (session) {
                        if (session.state == 6) {
                            deferred = true;
                        } else {
                            session.listener = juice;
                        }
                    }
                    if (deferred) {
                        juice.startInit();
                    }
                }
            }
            for (AdCallback callback : (Collection<AdCallback>) ((Map) adModule.registry.f).values()) {
                adModule.pendingCount++;
                // Each callback gets a CallbackHolder of kind 24 through
                // setOnDestroyListenerOrCall, and it is counted before that call.
                callback.setOnDestroyListenerOrCall(
                        new CallbackHolder(adModule, 24));
            }
            if (adModule.pendingCount == 0) {
                adModule.complete();
            }
        }
    }

    @Override
    public final boolean isItalic(Object item) {
        FontStyle style = (FontStyle) item;
        return style.italic;
    }

    /**
     * Tells the window callback that a menu opened with feature id 108, when a callback exists. It
     * returns true either way.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((h0_2) this.payload).l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void l(int value) {
    }

    /**
     * Type 22 sends a success record with the module id through the module's message, unless the
     * payload is an AdSession or the message is null. Any other type expects an AdSession payload
     * and does nothing once its module is initialized.
     */
    public final void runPendingAction() {
        if (type == 22) {
            if (((AdModule) this.payload instanceof AdSession)) return;
            AdJson record = new AdJson();
            AdController adContent = (AdModule) this.payload;
            JsonUtils.putBoolean(record, "success", true);
            JsonUtils.putInt(adContent.getModuleId(), record, "id");
            ConfigHolder message = ((AdModule) this.payload).getMessage();
            if (message != null) {
                message.withBody(record).send();
            }
        } else {
            if (((AdSession) this.payload).getModuleInitialized()) return;
            TaskHolder juice = new TaskHolder(19);
            h4_2 adManager = com.bumptech.glide.e_2.m().getAdRegistry();
            adManager.getClass();
            ArrayList arrayList = new ArrayList<>();
            for (AdEntry session : (Collection<AdEntry>) ((ConcurrentHashMap) adManager.c).values()) {
                // Sessions in states 4, 5 or 6 are left out. Every other session becomes one
                // record with its session, ad, zone and request ids, and a null ad id is written
                // as an empty string.
                if (session.state != 4 && session.state != 5 && session.state != 6) {
                    arrayList.add(session);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AdEntry session = (AdEntry) it.next();
                AdJson record = new AdJson();
                JsonUtils.putString(record, "ad_session_id", session.sessionId);
                String id = session.adId;
                String adId = id != null ? id : "";
                JsonUtils.putString(record, "ad_id", adId);
                String zoneId = session.zoneId;
                JsonUtils.putString(record, "zone_id", zoneId);
                String requestId = session.requestId;
                JsonUtils.putString(record, "ad_request_id", requestId);
                juice.addObject(record);
            }
            // The collected records are written under ads_to_restore in the session's info object.
            JsonUtils.putArray(((AdSession) this.payload).getInfo(), "ads_to_restore", juice);
        }
    }

    public final void appendInt(int i) {
        ((StringBuilder) this.payload).append(i);
    }

    /**
     * Logs the whole buffer with the error's code and severity. The buffer is not cleared, so a
     * second flush repeats the earlier text.
     */
    public final void flushLog(AdError adError) {
        String message = ((StringBuilder) this.payload).toString();
        com.bumptech.glide.e_2.m().getLogger().log(message, 0, adError.code, adError.severity);
    }

    public final void appendText(String text) {
        ((StringBuilder) this.payload).append(text);
    }

    /**
     * Returns false when the module is not initialized, the request is null, or the request is not
     * for the main frame. Past those checks it returns true even when no URL can be found.
     */
    public final boolean handleUrlOverride(WebResourceRequest request) {
        if (((AdController) this.payload).getModuleInitialized()) {
            Uri url;
            if (request == null || !request.isForMainFrame()) {
                return false;
            }
            // A non-null override URL replaces the request URL. Only when there is no override is
            // the request's own URL used.
            String override = AdController.getOverrideUrl((AdController) this.payload);
            Uri parsed = override == null ? null : Uri.parse(override);
            if (parsed != null) {
                url = parsed;
            } else {
                url = request.getUrl();
            }
            if (url != null) {
                Intent intent = new Intent("android.intent.action.VIEW", url);
                AdScheduler.launch(intent, false);
                AdJson info = new AdJson();
                AdWebView adContent = (AdController) this.payload;
                JsonUtils.putString(info, "url", url.toString());
                JsonUtils.putString(info, "ad_session_id", adContent.getAdSessionId());
                ParentContainer adContainer = ((AdController) this.payload).getParentContainer();
                // The redirect message goes to the parent container's id, or to 0 when there is no
                // parent container. The redirect is then recorded on the stats instance and also
                // through AdStats' static hook.
                int requestId = adContainer != null ? adContainer.id : 0;
                new ConfigHolder(requestId, info, "WebView.redirect_detected").send();
                AdStats stats = com.bumptech.glide.e_2.m().getStats();
                AdWebView controller = (AdController) this.payload;
                stats.onRedirect(controller.getAdSessionId());
                AdStats.onRedirectDetected(controller.getAdSessionId());
            } else {
                DispatchHolder juice = new DispatchHolder(21);
                // With no usable URL, only a log line naming the ad id is written, and no intent
                // or message is sent.
                juice.appendText(PremiumComposables.prefixed(((AdController) this.payload).getAdId(), "shouldOverrideUrlLoading called with null request url, with ad id: "));
                BuilderText.log(((StringBuilder) juice.payload).toString(), 0, 0, true);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ordinal 1 returns the hints of the first HintFlow in the OnboardingUiState payload, and
     * ordinal 2 those of the second. Any other load type, ordinal 0 included, throws
     * IllegalArgumentException.
     */
    public final LoadHints getHintsForLoadType(LoadType loadState) {
        PremiumComposables.checkParameterNotNull(loadState, "loadType");
        LoadHints loadHints = null;
        int ordinal = loadState.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                OnboardingUiState firstHints = (OnboardingUiState) this.payload;
                HintFlow next = (HintFlow) firstHints.second;
                LoadHints nextHints = next.hints;
                loadHints = nextHints;
            } else {
                throw new IllegalArgumentException("invalid load type for hints");
            }
        } else {
            OnboardingUiState first = (OnboardingUiState) this.payload;
            HintFlow stateFirst = (HintFlow) first.first;
            LoadHints firstHints = stateFirst.hints;
            loadHints = firstHints;
        }
        return loadHints;
    }

    /**
     * Moves the helper's pager one page past the current item of the view passed in, with smooth
     * scrolling. Nothing moves when user input is disabled on the pager, yet the command still
     * reports that it was handled.
     */
    @Override
    public final boolean perform(View v) {
        ViewPager2 viewPager2 = (ViewPager2) v;
        androidx.viewpager2.widget.j_2 pageHelper = (androidx.viewpager2.widget.j_2) this.payload;
        int i = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager2 = pageHelper.f;
        if (pager2.isUserInputEnabled()) {
            pager2.setCurrentItem(i, true);
        }
        return true;
    }

    /**
     * getWeight and isItalic read the FontStyle passed in; the payload is not used.
     */
    @Override
    public final int getWeight(Object item) {
        FontStyle style = (FontStyle) item;
        return style.weight;
    }

    @Override
    public final String toString() {
        // Only the ContentInfo role gets the ContentInfoCompat{...} form; every other type uses
        // Object's default text.
        if (this.type == 9) return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
        return super.toString();
    }

    public DispatchHolder(ContentInfo contentInfo) {
        this.type = 9;
        // getClass makes a null argument fail here with NullPointerException instead of later in a
        // getter.
        contentInfo.getClass();
        this.payload = (ContentInfo) contentInfo;
    }

    public DispatchHolder(TextView textView) {
        this.type = 11;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.payload = new TextViewHelper(textView);
    }

    /**
     * Passes this holder as the fetcher factory, so the loader's fetchers come from buildFetcher
     * for the AssetManager held as payload.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new AssetLoader((AssetManager) this.payload, this);
    }

    public DispatchHolder(Connection connection) {
        this(connection, 13);
    }

    /**
     * Returns the stored value for name, or 0 when none is stored, and saves the next value. The
     * next value is the stored one plus 1, or 0 when the stored one is Integer.MAX_VALUE. Example:
     * stored 41 returns 41 and stores 42; stored MAX_VALUE returns MAX_VALUE and stores 0. The
     * read and write run between the c() and h() calls, and f() runs in finally even when they
     * throw.
     */
    public final int nextSequenceValue(String name) {
        int id = 0;
        ((WorkDatabase) this.payload).c();
        try {
            Long l = ((WorkDatabase) this.payload).j().b(name);
            int i = l != null ? l.intValue() : 0;
            if (i != Integer.MAX_VALUE) {
                id = i + 1;
            }
            ((WorkDatabase) this.payload).j().e(new Preference(name, id));
            ((WorkDatabase) this.payload).h();
            return i;
        } finally {
            ((WorkDatabase) this.payload).f();
        }
    }

    /**
     * Both arguments are checked for null before they are wrapped in s_2. The wrapped value
     * completes the pending result held as payload.
     */
    public final void submitPurchase(com.android.billingclient.api.j_2 productDetails, List optionsList) {
        PremiumComposables.checkValueNotNull(productDetails);
        PremiumComposables.checkValueNotNull(optionsList);
        s_2 purchaseParams = new s_2(productDetails, optionsList);
        PendingResult job = (PendingResult) this.payload;
        ((PendingResultImpl) job).complete(purchaseParams);
    }

    /**
     * The payload LongMap maps a pointer id to that pointer's last down state, and each call turns
     * one raw event into per-pointer changes. A pointer seen for the first time uses its current
     * uptime and position as the previous ones, with previous-down false. A known pointer takes
     * its stored uptime and down flag, and its stored screen position converted to local
     * coordinates.
     */
    public final InternalPointerEvent computeLayoutDiff(PointerInputEvent layoutInput, PositionCalculator rawDensity) {
        List pointers;
        LongMap lru = new LongMap((pointers = layoutInput.pointers).size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerInputEventData resource = (PointerInputEventData) pointers.get(i);
            PointerInputData cachedDims = (PointerInputData) ((LongMap) this.payload).get(resource.id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            if (cachedDims == null) {
                previousUptime = resource.uptime;
                previousPosition = resource.position;
                previousDown = false;
            } else {
                previousPosition = rawDensity.screenToLocal(cachedDims.positionOnScreen);
                previousUptime = cachedDims.uptime;
                previousDown = cachedDims.down;
            }
            long id = resource.id;
            lru.put(id, new PointerInputChange(id, resource.uptime, resource.position,
                    resource.down, resource.pressure, previousUptime, previousPosition, previousDown, resource.type,
                    resource.historical, resource.scrollDelta, resource.originalEventPosition));

            // After the change is built, a pointer that is down stores its current uptime and
            // screen position, and a pointer that is up is removed. Example: pointer 7 down at
            // uptime 100 and seen again at 116 reports previousUptime 100 and previousDown true.
            // If it lifts in between, it starts again as a first sighting.
            boolean down = resource.down;
            long key = resource.id;
            if (down) {
                ((LongMap) this.payload).put(key, new PointerInputData(resource.uptime, resource.positionOnScreen, down));
            } else {
                ((LongMap) this.payload).remove(key);
            }
        }
        return new InternalPointerEvent(lru, layoutInput);
    }
}
