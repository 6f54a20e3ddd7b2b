/*
 * Wraps one value in chainBuilder, and the constructor picks both that value and the kind tag. The
 * same class can then act as several things: a composite media loader over a Loadable array, a
 * JSON array guarded by its own lock, a font loader and cache, an ad message sender, a menu
 * callback relay, an insets holder, an ID3 tag reader or a network cache file writer. Each
 * instance method casts chainBuilder to the type it needs, so it only works on a holder built by
 * the matching constructor; any other holder throws ClassCastException. Only runDeferredSetup,
 * handleUrlOverride and toString branch on kind. The data URL, cache file name and best-font
 * helpers are static and use no instance state.
 */
package app.util;

import access.ViewCommand;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.q_2;
import androidx.media3.common.Metadata;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.j_2;

import app.ads.tasks.AdContainer;
import app.ads.tasks.AdController;
import app.ads.tasks.AdJson;
import app.ads.tasks.AdSessionManager;
import app.ads.tasks.AdUtils;
import app.ads.tasks.AdWebView;
import app.ads.tasks.BannerView;
import app.ads.tasks.ConfigHolder;
import app.ads.tasks.DisplayInfo;
import app.ads.tasks.EventBatchSerializer;
import app.ads.tasks.ResultCallback;
import app.ads.tasks.SaveTracker;

import app.dispatch.DispatchHolder;

import app.remove.lambda.DispatchLambda;

import audio.AudioEventTask;
import audio.AudioRenderer;

import bridge.BoundaryProxy;

import content.PlatformContentInfo;

import decode.ConfigException;
import decode.DataException;
import decode.FormatException;
import decode.SourceException;
import decode.StreamException;
import decode.TrackException;

import deps.Dependency;

import extractor.Id3FramePredicate;
import extractor.PeekableInput;

import factory.ObjectFactory;

import fileio.FileHelper;

import fontprovider.FontInfo;
import fontprovider.FontQuery;

import fontres.FamilyEntry;
import fontres.FontFileEntry;
import fontres.FontFilesEntry;

import holder.ValuePair;

import id3.Id3Reader;

import insets.LegacyInsetsController;
import insets.ModernInsetsController;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import json.JsonUtils;

import media.ByteReader;
import media.MediaLog;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuHolder;

import modelload.AssetFetcherCreator;
import modelload.AssetModelSource;
import modelload.FactoryRegistry;
import modelload.ModelFactory;
import modelload.ModelSource;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pool.PoolConfig;
import pool.PoolEntry;

import provider.FeatureProvider;

import rpc.ApiClient;
import rpc.CallbackAdapter;
import rpc.RequestBuilder;

import signature.PackageHelper;

import source.Loadable;

import store.ObjectStore;

import strings.BooleanHashHelper;

import style.FontStyleResolver;

import textutil.BuilderText;

import typeface.FontStyleExtractor;
import typeface.TypefaceHelper;

import premium.PremiumComposables;

import wrapper.OwnerWrapper;

/**
 * The interfaces let one holder be passed wherever a menu callback, loader, view command, factory,
 * result callback, feature provider or model and fetcher factory is expected. The Loadable methods
 * fan out over a Loadable array, and the webview methods delegate to a provider factory.
 */
public class AdapterHolder implements
        MenuCallback,
        q_2,
        Loadable,
        ViewCommand,
        ObjectFactory,
        ResultCallback,
        FeatureProvider,
        ModelFactory,
        AssetFetcherCreator
{

    /**
     * The wrapped value is final, so its role is fixed at construction; the methods that use it
     * read it through a cast.
     */
    public final Object chainBuilder;
    /**
     * Set by the constructor; runDeferredSetup and handleUrlOverride branch on 18 and 21, and
     * toString on 19, while other values are not branched on in this class.
     */
    public int kind;

    /**
     * Default holder of kind 9; API 28 and later get one builder variant and older releases get
     * the other.
     */
    public AdapterHolder() {
        kind = 9;
        chainBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    /**
     * Kind 6 gets a ConcurrentHashMap that createFontFromProvider fills with native typeface
     * pointers mapped to families. Kind 12 gets ByteReader(10), matching the 10 bytes
     * readId3Metadata peeks into its data. Kind 19 gets an empty JSON array, and any other kind
     * gets an ObjectStore that getDelegate returns.
     */
    public AdapterHolder(int kind) {
        this.kind = kind;
        if (kind == 6) {
            chainBuilder = new ConcurrentHashMap<>();
        } else if (kind == 12) {
            chainBuilder = new ByteReader(10);
        } else if (kind == 19) {
            // Same state as AdapterHolder(new JSONArray()).
            chainBuilder = new JSONArray();
        } else {
            chainBuilder = new ObjectStore();
        }
    }

    /**
     * Kind 8: API 25 (N_MR1) and later wrap the three values in the platform-backed content info,
     * and older releases build a compatibility object from the same values.
     */
    public AdapterHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 8;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            chainBuilder = new PlatformContentInfo(contentUri, description, linkUri);
        } else {
            chainBuilder = new androidx.appcompat.app.c_2(contentUri, description, linkUri, 6);
        }
    }

    /**
     * Kind 20; onResult sends its replies through this ConfigHolder.
     */
    public AdapterHolder(ConfigHolder config) {
        kind = 20;
        chainBuilder = config;
    }

    /**
     * Kind 7 around a controller already in hand; the wrapper is built with a null view, so the
     * controller has to be set on it afterwards.
     */
    public AdapterHolder(WindowInsetsController controller) {
        kind = 7;
        chainBuilder = new ModernInsetsController(null);
        ((ModernInsetsController) chainBuilder).controller = controller;
    }

    /**
     * Kind 7 for a view: API 30 (R) and later use the controller-based wrapper, and older releases
     * use the legacy one.
     */
    public AdapterHolder(View view) {
        kind = 7;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ModernInsetsController obj = new ModernInsetsController(view);
            obj.view = view;
            chainBuilder = obj;
            return;
        } else {
            chainBuilder = new LegacyInsetsController(view);
            return;
        }
    }

    /**
     * Expects an EventBatchSerializer or null. A non-null batch is stored under "odt" in the reply
     * JSON, and null still sends an empty reply. Needs a holder built from a ConfigHolder.
     */
    @Override
    public final void onResult(Object obj) {
        EventBatchSerializer serializer = (EventBatchSerializer) obj;
        AdJson j = new AdJson();
        if (serializer != null) {
            JsonUtils.putObject(j, "odt", serializer.toJson());
        }
        ConfigHolder adTask = ((ConfigHolder) chainBuilder);
        adTask.createReply(j).send();
    }

    /**
     * Like createWebView and getWebkitToCompatConverter, this needs the provider factory as the
     * wrapped value and asks it directly.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface)chainBuilder).getSupportedFeatures();
    }



    /**
     * Valid only for holders from AdapterHolder(int) with a kind other than 6, 12 or 19, which are
     * the ones given an ObjectStore.
     */
    public final ObjectStore getDelegate() {
        return (ObjectStore) chainBuilder;
    }

    /**
     * Logs first, then posts the error to the renderer's event handler so listeners receive it on
     * that handler's thread; with no handler the error is only logged.
     */
    public final void reportAudioError(final Exception audioSinkError) {
        MediaLog.error("Audio sink error", audioSinkError);
        a0_2 eventDispatcher = ((AudioRenderer) chainBuilder).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.b;

        if (handler != null) {
            handler.post(
                             new AudioEventTask(eventDispatcher, audioSinkError, 1)

                            );
        }
    }

    /**
     * Keeps loading until a round makes no progress. Each round finds the smallest next load
     * position, skipping Long.MIN_VALUE, which marks a loader with nothing left. It then advances
     * the loaders at that position and any loader already at or before positionUs. Example: next
     * positions 5 and 8 with positionUs 6 advance only the first loader, while positionUs 9
     * advances both.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        Loadable[] loaders = (Loadable[]) chainBuilder;
        long nextLoadPositionUs;
        boolean madeProgress = false;
        for (; ; ) {
            long minNextLoadPositionUs = Long.MAX_VALUE;
            for (Loadable loader : loaders) {
                nextLoadPositionUs = loader.getNextLoadPositionUs();
                if (nextLoadPositionUs != Long.MIN_VALUE) {
                    minNextLoadPositionUs = Math.min(minNextLoadPositionUs, nextLoadPositionUs);
                }
            }
            // Every loader reported Long.MIN_VALUE, or the array is empty, so there is nothing to
            // load.
            if (minNextLoadPositionUs == Long.MAX_VALUE) {
                return madeProgress;
            }

            boolean madeProgressThisIteration = false;
            for (Loadable loader : loaders) {
                nextLoadPositionUs = loader.getNextLoadPositionUs();
                if (nextLoadPositionUs == minNextLoadPositionUs
                        || nextLoadPositionUs != Long.MIN_VALUE && nextLoadPositionUs <= positionUs) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
            // Leaving on the first round with no progress ends the outer loop. The result still
            // reports true if any earlier round advanced a loader.
            if (!madeProgressThisIteration) {
                return madeProgress;
            }
        }
    }

    /**
     * Each call makes a new PoolEntry from the pair's first value as PoolConfig and its second as
     * Dependency.
     */
    @Override
    public final Object create() {
        return new PoolEntry((PoolConfig) ((ValuePair) chainBuilder).first, (Dependency) ((ValuePair) chainBuilder).second);
    }

    /**
     * The factory's result is re-typed as the boundary interface through BoundaryProxy.castTo
     * before it is returned.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webview) {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) chainBuilder;
        return (WebViewProviderBoundaryInterface)
                BoundaryProxy.castTo(
                                 WebViewProviderBoundaryInterface.class,
                                 factory.createWebView(webview));
    }

    /**
     * A closing submenu closes its root menu first; the callback in the held object's e field, if
     * set, is then told.
     */
    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuHolder) {
            menu.getRootMenu().close(false);
        }
        MenuCallback cb = ((androidx.appcompat.widget.n_2) chainBuilder).e;
        if (cb != null) {
            cb.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Kind 18 sends the ad module init script, kind 21 counts down pending saves, and every other
     * kind treats chainBuilder as a BannerView and fills its info with orientation, position, size
     * and session id.
     */
    public final void runDeferredSetup() {
        switch (kind) {
            case 18:
                AdController adController = ((AdController) chainBuilder);
                // Sends only while messages are enabled and the module is not yet initialized. A
                // fresh message key is stored on the controller before being added to the message,
                // and initSent records that the script went out.
                if (adController.getEnableMessages() && !adController.getModuleInitialized()) {
                    adController.messageKey = AdUtils.newMessageKey();
                    AdJson message =
                            JsonUtils.merge(new AdJson(), adController.getInfo());
                    JsonUtils.putString(message, "message_key", adController.messageKey);
                    // The script reads ADC3_init(moduleId,json); with module id 3 it becomes
                    // ADC3_init(3,{...}), where the JSON is the merged info plus message_key.
                    adController.executeJs(
                                    "ADC3_init("
                                            + adController.getAdcModuleId()
                                            + ","
                                            + message
                                            + ");");
                    adController.initSent = true;
                }
                break;
            case 21:
                SaveTracker tasksAwaitingSave = ((SaveTracker) chainBuilder);
                // Each call accounts for one finished task. onAllDone fires only when the count
                // hits exactly zero, so calls that push it below zero do not fire it again.
                tasksAwaitingSave.pendingCount--;
                if (tasksAwaitingSave.pendingCount == 0 ) {
                    tasksAwaitingSave.onAllDone();
                }
                break;
            default:

                BannerView banner = (BannerView) chainBuilder;
                if (!banner.getModuleInitialized()) {
                    com.bumptech.glide.e_2.m().l().getClass();
                    // Width and height are divided by density to give density-independent values:
                    // 1080 pixels at density 2.625 gives 411 after the int cast.
                    float density = DisplayInfo.getDensity();
                    AdJson info =
                            (banner).getInfo();
                    AdWebView adWebView = (BannerView) chainBuilder;
                    // x and y are stored as AdUtils returns them, without the density division
                    // used for width and height.
                    JsonUtils.putInt(AdUtils.orientationCode(AdUtils.currentOrientation()), info, "app_orientation");
                    JsonUtils.putInt(AdUtils.getViewX(adWebView), info, "x");
                    JsonUtils.putInt(AdUtils.getViewY(adWebView), info, "y");
                    JsonUtils.putInt(
                                    (int) (adWebView.getCurrentWidth() / density),
                                    info,
                                    "width");
                    JsonUtils.putInt(
                                    (int) (adWebView.getCurrentHeight() / density),
                                    info,
                                    "height");
                    JsonUtils.putString(info, "ad_session_id", adWebView.getAdSessionId());
                }
        }
    }

    /**
     * Each call returns a new fetcher for the path; build passes this holder to AssetModelSource
     * as its fetcher creator.
     */
    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    /**
     * Minimum buffered position over the loaders, skipping Long.MIN_VALUE; 2000, MIN_VALUE and
     * 1500 give 1500. If every loader is skipped or the array is empty, the result is
     * Long.MIN_VALUE.
     */
    @Override
    public final long getBufferedPositionUs() {
        Loadable[] loaders = (Loadable[]) chainBuilder;
        long bufferedPositionUs = Long.MAX_VALUE;
        for (Loadable syncable : loaders) {
            long rendererBufferedPositionUs = syncable.getBufferedPositionUs();
            if (rendererBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, rendererBufferedPositionUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    /**
     * Same reduction over next load positions: 300 and 100 give 100, and all MIN_VALUE gives
     * MIN_VALUE, the value continueLoading treats as finished.
     */
    @Override
    public final long getNextLoadPositionUs() {
        Loadable[] loaders = (Loadable[]) chainBuilder;
        long nextLoadPositionUs = Long.MAX_VALUE;

        for (Loadable loader : loaders) {
            long rendererNextLoadPositionUs = loader.getNextLoadPositionUs();
            if (rendererNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, rendererNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    /**
     * Like createWebView, this re-types the factory's converter object as the boundary interface.
     */
    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) chainBuilder;
        return (WebkitToCompatConverterBoundaryInterface)
                BoundaryProxy.castTo(
                                 WebkitToCompatConverterBoundaryInterface.class,
                                 factory.getWebkitToCompatConverter());
    }

    /**
     * Appends the inner JSONObject while holding the array's lock, the same lock the other array
     * accessors here take.
     */
    public final void addObject(AdJson object) {
        synchronized (((JSONArray) chainBuilder)) {
            ((JSONArray) chainBuilder).put(object.json);
        }
    }

    /**
     * For kind 18 the URL is handled only once the module is initialized. An override URL replaces
     * the given one. A non-null URL is opened with a VIEW intent and reported as a redirect with
     * the parent container's id, or 0 without a container, and then its ad session is ended and
     * cleared. A null URL is logged with the ad id. Both of these paths return true, and an
     * uninitialized controller returns false.
     */
    public final boolean handleUrlOverride(String url) {
        int id = 0;
        switch (kind) {
            case 18:
                if (((AdController) chainBuilder).getModuleInitialized()) {
                    AdController adController = (AdController) chainBuilder;
                    String overrideUrl = AdController.getOverrideUrl(adController);
                    if (overrideUrl != null) {
                        url = overrideUrl;
                    }
                    if (url != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        AdUtils.launchIntent(intent, false);
                        AdJson info = new AdJson();
                        AdWebView banner = (AdController) chainBuilder;
                        JsonUtils.putString(info, "url", url);
                        JsonUtils.putString(info, "ad_session_id", banner.getAdSessionId());
                        AdContainer container = ((AdController) chainBuilder).getParentContainer();
                        if (container != null) {
                            id = container.containerId;
                        } else {
                            id = 0;
                        }

                        ConfigHolder adTask = new ConfigHolder(id, info, "WebView.redirect_detected");
                        adTask.send();
                        AdSessionManager adm = com.bumptech.glide.e_2.m().a();
                        AdWebView bnr = (AdController) chainBuilder;
                        adm.endSession(bnr.getAdSessionId());
                        AdSessionManager.clearSession(bnr.getAdSessionId());
                    } else {
                        DispatchHolder aJsonMsg = new DispatchHolder(21);

                        aJsonMsg.appendText(
                                PremiumComposables.prefixed(
                                        (((AdController) chainBuilder).getAdId()),
                                        "shouldOverrideUrlLoading called with null request url, with ad id: "));
                        BuilderText.log(
                                        ((StringBuilder) aJsonMsg.payload).toString(),
                                        0,
                                        0,
                                        true);
                    }
                    return true;
                }
                return false;
            default:
                // Other kinds report whether the array holds an entry whose text equals url; a
                // null url matches nothing. size and getString take the same lock again, which
                // Java allows because monitors are reentrant.
                synchronized (((JSONArray) chainBuilder)) {
                    for (int i = 0; i < size(); i++) {
                        if (getString(i).equals(url)) {
                            return true;
                        }
                    }
                    return false;
                }

        }
    }

    /**
     * Declines a submenu that is the held object's own c menu. Otherwise it hands the submenu to
     * the e callback, returning false when none is set.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        if (subMenu == ((androidx.appcompat.widget.n_2) chainBuilder).c) {
            return false;
        }
        ((SubMenuHolder) subMenu).parentItem.getClass();

        ((androidx.appcompat.widget.n_2) chainBuilder).getClass();
        MenuCallback cb = ((androidx.appcompat.widget.n_2) chainBuilder).e;
        if (cb != null) {
            return cb.onOpenSubMenu(subMenu);
        }
        return false;
    }

    /**
     * Moves the pager held by the command to the item before the given view's current one, with
     * smooth scrolling, only when user input is enabled. It returns true in both cases.
     */
    @Override
    public final boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        j_2 impl = (j_2) chainBuilder;
        int item = viewPager2.getCurrentItem() - 1;
        ViewPager2 viewPager22 = impl.f;
        if (viewPager22.isUserInputEnabled()) {
            viewPager22.setCurrentItem(item, true);
            return true;
        }
        return true;
    }

    /**
     * Picks the file entry closest to style, builds the typeface from its resource and caches it
     * under a resource key. If the typeface's native pointer can be read, that pointer is mapped
     * to family in the kind 6 ConcurrentHashMap. Returns null when no entry is chosen.
     */
    public Typeface createFontFromProvider(Context context, FontFilesEntry family, Resources resources, int style) {
        AdapterHolder _this = this;
        DispatchHolder families = new DispatchHolder(_this, 8);

        FontFileEntry bestFont = (FontFileEntry) selectBest(family.entries, style, families);
        if (bestFont == null) {
            return null;
        }
        Typeface typeface =
                TypefaceHelper.impl
                        .createFontFromResource(context, resources, bestFont.resourceId, bestFont.fileName, style);
        if (typeface != null) {
            String key = TypefaceHelper.createResourceKey(resources, bestFont.resourceId, bestFont.fileName, 0, style);
            TypefaceHelper.cache.put(key, typeface);
        }
        long nativePtr = 0;
        if (typeface != null) {
            try {
                // native_instance is read by reflection. A missing or inaccessible field leaves
                // nativePtr at 0, so the typeface is still returned but without the mapping.
                java.lang.reflect.Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
                nativeInstanceField.setAccessible(true);
                nativePtr = ((Number) nativeInstanceField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
            }
        }
        if (nativePtr != 0) {
            ((ConcurrentHashMap<Long, FontFilesEntry>) (_this.chainBuilder)).put(nativePtr, family);
        }
        return typeface;
    }

    /**
     * Empty input gives null. Otherwise the best match is opened through the content resolver and
     * loaded via a temp file, an IOException gives null, and the stream is passed to closeQuietly
     * in the finally block.
     */
    public Typeface createFontFromFiles(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        FontInfo font = pickFontFile(style, fonts);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(font.uri);
            return createFontFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            FileHelper.closeQuietly(inputStream);
        }
    }

    /**
     * Typeface.createFromFile takes a path, so the stream is copied to a temp file first and that
     * file is deleted in finally. No temp file, a failed copy or a RuntimeException from the
     * loader each give null.
     */
    public Typeface createFontFromStream(Context context, InputStream stream) {
        File tempFile = FileHelper.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FileHelper.copyStream(tempFile, stream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Runs selectBest with a style resolver suited to FontInfo; the result is null only when files
     * is empty.
     */
    public FontInfo pickFontFile(int style, FontInfo[] files) {
        AdapterHolder _this = this;
        FontStyleResolver families = new FontStyleResolver(_this, 7);

        return (FontInfo) selectBest(files, style, families);
    }

    /**
     * Same temp-file route as createFontFromStream, with the raw resource id as the source.
     */
    public Typeface createFontFromResource(Context context, Resources resources, int id, String id2, int style) {
        File tempFile = FileHelper.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FileHelper.copyResource(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * The provider package's signatures become byte arrays in one list, which is the query's
     * single certificate set alongside the authority and package name. NameNotFoundException from
     * getSignatures reaches the caller.
     */
    public final FontQuery buildFontRequest(ProviderInfo info, PackageManager pm) throws PackageManager.NameNotFoundException {
        String packageName = info.authority;
        String providerPackageName = info.packageName;
        Signature[] signatures = ((PackageHelper) chainBuilder).getSignatures(pm, providerPackageName);
        List<byte[]> signatureBytes = new ArrayList<>();
        for (Signature sig : signatures) {
            signatureBytes.add(sig.toByteArray());
        }
        List<List<byte[]>> request = Collections.singletonList(signatureBytes);

        return new FontQuery(packageName, providerPackageName, request, "emojicompat-emoji-font");
    }

    /**
     * True as soon as any loader is loading; false for an empty array.
     */
    @Override
    public final boolean isLoading() {
        Loadable[] loaders = (Loadable[]) chainBuilder;

        for (Loadable loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes positionUs to each loader in array order.
     */
    @Override
    public final void reevaluateBuffer(long positionUs) {
        Loadable[] loaders = (Loadable[]) chainBuilder;

        for (Loadable loader : loaders) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Kind 29: the OwnerWrapper wraps this holder itself, and the argument is not stored.
     */
    public AdapterHolder(Object delegate) {
        kind = 29;
        chainBuilder = new OwnerWrapper(this);
    }

    /**
     * A plain file occupying the folder name is deleted so that mkdirs can create the folder in
     * its place.
     */
    public final File getNetworkCacheDir() {
        File cacheDir =
                new File(((Context) ((androidx.core.app.h_2) chainBuilder).b).getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Writes the stream in 1 KB chunks to a temp-marked cache file, overwriting any file of that
     * name. The nested finally blocks close the input even when opening the output fails.
     */
    public final File writeCacheFile(String url, InputStream stream, FileExtension extension) throws IOException {
        String filename = cacheFileName(url, extension, true);
        File file = new File(getNetworkCacheDir(), filename);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * Accepts only text shaped like data:image/png;base64,<payload>: the data:image prefix, a
     * comma, and ;base64 right before that comma. Everything after the first comma is decoded with
     * the default Base64 flags and returned in memory.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] decoded = Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(decoded);
    }

    public static String cacheFileName(String url, FileExtension extension, boolean isTempFile) {
        String extension2 = extension.extension;
        if (isTempFile) {
            extension2 = BuilderText.concat(".temp", extension2);
        }

        String filename = url.replaceAll("\\W+", "");
        // With .json and isTempFile false the limit is 237 characters.
        int maxLength = 242 - extension2.length();
        if (filename.length() > maxLength) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException unused) {
                return BooleanHashHelper.join("lottie_cache_", filename.substring(0, maxLength), extension2);
            }

            byte[] digest = messageDigest.digest(filename.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("%02x", digest[i]));
            }

            filename = sb.toString();
        }
        return BooleanHashHelper.join("lottie_cache_", filename, extension2);
    }

    /**
     * Stores data unchanged under the caller's kind; the AudioRenderer constructor gets kind 10
     * this way.
     */
    public AdapterHolder(Object data, int flags) {
        kind = flags;
        chainBuilder = data;
    }

    public AdapterHolder(FamilyEntry builder) {
        kind = 5;
        chainBuilder = builder;
    }

    /**
     * Flag bit 0 selects weight 700 rather than 400, and bit 1 asks for italic. Each candidate
     * scores twice its weight distance plus 1 for an italic mismatch, and the lowest score wins.
     * Example: style 3 wants 700 italic, so a 400 upright face scores 601 and a 700 upright face
     * scores 1. Ties keep the earlier entry, and an empty array returns null.
     */
    public static Object selectBest(Object[] objects, int fontWeight, FontStyleExtractor helper) {
        int weight = (fontWeight & 1) == 0 ? 400 : 700;
        boolean style = (fontWeight & 2) != 0;
        Object bestObj = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object obj : objects) {
            int weightDiff = Math.abs(helper.getWeight(obj) - weight);
            int score = 2 * weightDiff + (helper.isItalic(obj) == style ? 0 : 1);
            if (bestObj == null || bestScore > score) {
                bestObj = obj;
                bestScore = score;
            }
        }
        return bestObj;
    }

    /**
     * Reads consecutive ID3 tags from the peek position, decoding only the first and skipping
     * later ones by length. It stops at end of input or a header without the marker, then resets
     * the peek position and advances past every tag. Frame lengths 100 and 50 give 110 + 60 = 170
     * bytes. Returns null when no tag is found.
     */
    public final Metadata readId3Metadata(PeekableInput input, Id3FramePredicate id3Decoder) throws EOFException, InterruptedIOException, SourceException, ConfigException, DataException, StreamException, TrackException, FormatException {
        Metadata metadata = null;
        int peekedId3Bytes = 0;
        while (true) {
            try {
                input.peekFully(((ByteReader)chainBuilder).data, 0, 10);
            } catch (EOFException unused) {
                break;
            }
            ((ByteReader)chainBuilder).setPosition(0);
            // 4801587 is the "ID3" tag marker.
            if (((ByteReader)chainBuilder).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteReader)chainBuilder).skipBytes(3);
            // A synchsafe size uses 7 bits per byte, so bytes 00 00 02 01 give 257.
            int framesLength = ((ByteReader)chainBuilder).readSynchsafeInt();
            // The stored size excludes the 10-byte header, so the header is added back.
            int tagLength = 10 + framesLength;
            if (metadata == null) {
                byte[] id3Data = new byte[tagLength];
                System.arraycopy(((ByteReader)chainBuilder).data, 0, id3Data, 0, 10);
                input.peekFully(id3Data, 10, framesLength);
                metadata = new Id3Reader(id3Decoder).decode(tagLength, id3Data);
            } else {
                input.advancePeekPosition(framesLength);
            }

            peekedId3Bytes += tagLength;
        }
        input.resetPeekPosition();
        input.advancePeekPosition(peekedId3Bytes);
        return metadata;
    }

    /**
     * Passes null request params through the four-argument form.
     */
    public AdapterHolder(ApiClient api, DispatchLambda lambda) {
        this(api, null, lambda, 0);
    }

    public AdapterHolder(ApiClient api, Object requestParams, DispatchLambda lambda, int flags) {
        this(api, requestParams, lambda);
    }

    /**
     * Kind 13 keeps only the request object of a RequestBuilder whose callback adapter wraps
     * lambda.
     */
    public AdapterHolder(ApiClient api, Object requestParams, DispatchLambda lambda) {
        kind = 13;
        chainBuilder = new RequestBuilder(new CallbackAdapter(lambda, null), requestParams, api).request;
    }

    /**
     * Goes through AdapterHolder(Object, int) with kind 10; reportAudioError later reads this
     * renderer.
     */
    public AdapterHolder(AudioRenderer player) {
        this(player, 10);
    }

    /**
     * Kind 19 returns the array's JSON text under its lock; other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 19:
                synchronized (((JSONArray) chainBuilder)) {
                    return ((JSONArray) chainBuilder).toString();
                }

            default:

                return super.toString();
        }
    }

    /**
     * Parses jsonStr into a kind 19 holder; malformed text throws JSONException.
     */
    public AdapterHolder(String jsonStr) throws JSONException {
        this(new JSONArray(jsonStr));
    }

    /**
     * Kind 14 keeps the ViewGroup's overlay, not the view.
     */
    public AdapterHolder(ViewGroup view) {
        kind = 14;
        chainBuilder = view.getOverlay();
    }

    public final void addInt(int i) {
        synchronized (((JSONArray) chainBuilder)) {
            ((JSONArray) chainBuilder).put(i);
        }
    }

    /**
     * Reads the length without taking the lock; handleUrlOverride calls it while already holding
     * that lock.
     */
    public final int size() {
        return ((JSONArray) chainBuilder).length();
    }

    public final void addString(String str) {
        synchronized (((JSONArray) chainBuilder)) {
            ((JSONArray) chainBuilder).put(str);
        }
    }

    /**
     * Sizes and fills the result under one lock hold, so writers that use the same lock cannot
     * change the length in between. Entries that are not objects become empty AdJson values.
     */
    public final AdJson[] getAllObjects() {
        AdJson[] arrObjs;
        synchronized (((JSONArray) chainBuilder)) {
            arrObjs = new AdJson[((JSONArray) chainBuilder).length()];
            for (int i = 0; i < ((JSONArray) chainBuilder).length(); i++) {
                arrObjs[i] = getObjectAt(i);
            }
        }
        return arrObjs;
    }

    /**
     * optJSONObject gives null for a missing index or a non-object entry, and that case becomes an
     * empty AdJson rather than null.
     */
    public final AdJson getObjectAt(int i) {
        synchronized (((JSONArray) chainBuilder)) {
            JSONObject jsonObj = ((JSONArray) chainBuilder).optJSONObject(i);
            return jsonObj != null ? new AdJson(jsonObj) : new AdJson();
        }
    }

    /**
     * optString gives an empty string for a missing index and the text form of a value that is not
     * a string.
     */
    public final String getString(int i) {
        synchronized (((JSONArray) chainBuilder)) {
            return ((JSONArray) chainBuilder).optString(i);
        }
    }

    /**
     * getClass() makes a null array fail here with NullPointerException instead of in a later
     * accessor.
     */
    public AdapterHolder(JSONArray jsonArray) {
        kind = 19;
        chainBuilder = jsonArray;
        jsonArray.getClass();
    }

    /**
     * Each call wraps the held AssetManager and passes this holder as the AssetFetcherCreator.
     */
    @Override
    public final ModelSource build(FactoryRegistry url) {
        return new AssetModelSource((AssetManager) chainBuilder, this);
    }


}
