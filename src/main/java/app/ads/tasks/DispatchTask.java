/*
 * Runs one small job chosen by the integer type fixed at construction, acting on two untyped
 * objects: target, the thing acted on, and payload, its input. Each case casts them to the classes
 * it expects. The jobs include listener and signal callbacks, building and registering a
 * VideoContainer for an ad session, creating and destroying modules inside it, reward delivery,
 * controller creation, replies to controller messages, and file system requests. File requests all
 * sync storage first, answer through the request's ConfigHolder, and call FileStore.release on the
 * dispatcher's handler after the try block, so caught failures release it too. Any type without
 * its own case runs the heartbeat timeout check.
 */
package app.ads.tasks;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.h4_2;
import androidx.emoji2.text.z_2;

import app.util.AdapterHolder;

import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.i_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import dialogs.DialogState;
import helpers.HashCombiner;
import heartbeat.HeartbeatReply;
import holders.ItemHolder;
import json.JsonUtils;
import listeners.SessionListener;
import app.dispatch.DispatchHolder;
import rewards.RewardEntry;
import rewards.RewardManager;
import signals.BillingHolder;
import storage.FileStore;
import streams.OffsetInputStream;
import textutil.BuilderText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The casts in run are unchecked, so a type paired with target or payload objects of the wrong
 * classes throws ClassCastException only when the task runs, not when it is built.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; 0 through 27 have their own cases and every other value, negative
     * ones included, falls to the heartbeat check in default.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * Both constructors fill the same three fields and differ only in argument order; here payload
     * comes first and type last, so swapping the two objects at a call site silently exchanges
     * target and payload.
     */
    public DispatchTask(Object task, Object data, int i) {
        this.type = i;
        this.payload = task;
        this.target = data;
    }

    /**
     * Type comes first here; target is still the second argument and payload the third.
     */
    public DispatchTask(int i, Object data, Object task) {
        this.type = i;
        this.target = data;
        this.payload = task;
    }

    @Override
    public final void run() {
        // Shared by the log flushes in the controller creation, ranged read and bundle unpack
        // branches.
        ads.AdError errorLevel = ads.AdError.ERROR;
        int i = type;
        Object task = payload;
        Object data = target;
        switch (i) {
            case 0:
                notifyListener();
                return;
            case 1:
                deliverSignal();
                return;
            // Cases 2 and 3 both decode the payload string with MediaDescriptionData.decode and
            // differ only in the receiver, a ResultSink or a SessionListener held in target.
            case 2:
                ((ResultSink) data).setData(MediaDescriptionData.decode((String) task));
                return;
            case 3:
                ((SessionListener) data).onEvent(MediaDescriptionData.decode((String) task));
                return;
            case 4:
                attachOverlay();
                return;
            case 5:
                createModule();
                return;
            case 6:
                destroyModule();
                return;
            case 7:
                dispatchMessages();
                return;
            case 8:
                processAdEvent();
                return;
            // Looks up the SessionEntry in the ConcurrentHashMap held by adRegistry.c, keyed by
            // the request's "id" string.
            case 9: {
                SessionEntry session = (SessionEntry) ((ConcurrentHashMap) ((ControllerContext) data).adRegistry.c)
                        .get(((ConfigHolder) task).params.getString("id"));
                return;
            }
            case 10: {
                // The container is built only when e_2.a holds a context; when it is null the
                // branch returns at once and the request gets no reply at all.
                h4_2 adRegistry = ((ControllerContext) data).adRegistry;
                ConfigHolder configuration = (ConfigHolder) task;
                adRegistry.getClass();
                Context lastContext = e_2.a;
                if (lastContext != null) {
                    AdJson params = configuration.params;
                    String sessionId = params.getString("ad_session_id");
                    Context applicationContext = lastContext.getApplicationContext();
                    VideoContainer adContainer = new VideoContainer(applicationContext);
                    // Playback values start at zero and every lookup map and action list is
                    // created here, before any ViewAction is registered below, because those
                    // actions reach into these collections once they fire.
                    adContainer.volume = 0.0f;
                    adContainer.position = 0.0d;
                    adContainer.playbackState = 0;
                    adContainer.bufferState = 0;
                    adContainer.context = applicationContext;
                    adContainer.sessionId = sessionId;
                    adContainer.setBackgroundColor(Color.BLACK);
                    adContainer.strings = new HashMap<>();
                    adContainer.ints = new HashMap<>();
                    adContainer.modules = new HashMap<>();
                    adContainer.bools = new HashMap<>();
                    adContainer.doubles = new HashMap<>();
                    adContainer.floats = new HashMap<>();
                    adContainer.views = new HashMap<>();
                    adContainer.pendingActions = new ArrayList<>();
                    adContainer.actionNames = new ArrayList<>();
                    AdJson jSONObject = configuration.params;
                    // Runs after the black background is set, so a true "transparent" overrides
                    // it; reversing the two calls would always leave the view black.
                    if (jSONObject.getBoolean("transparent")) {
                        adContainer.setBackgroundColor(0);
                    }
                    adContainer.id = jSONObject.getInt("id");
                    adContainer.width = jSONObject.getInt("width");
                    adContainer.height = jSONObject.getInt("height");
                    adContainer.moduleId = jSONObject.getInt("module_id");
                    adContainer.viewabilityEnabled = jSONObject.getBoolean("viewability_enabled");
                    // Only id 1 starts out as video, and the width check further down can still
                    // clear this flag.
                    adContainer.isVideo = adContainer.id == 1;
                    SdkController controller = e_2.m();
                    // Only when both sizes are zero is the view sized from the screen, taking the
                    // full rect when fullScreen is set and the content rect otherwise; fullScreen
                    // is not assigned above, so its value comes from VideoContainer. For example,
                    // 0 by 0 on a 1080 by 1920 full rect becomes 1080 by 1920, while 320 by 0
                    // keeps 320 by 0 and gets explicit layout params.
                    if (adContainer.width == 0 && adContainer.height == 0) {
                        Rect fullRect;
                        if (adContainer.fullScreen) {
                            controller.getScreenManager().getClass();
                            fullRect = ScreenMetrics.getFullRect();
                        } else {
                            controller.getScreenManager().getClass();
                            fullRect = ScreenMetrics.getContentRect();
                        }
                        adContainer.width = fullRect.width();
                        adContainer.height = fullRect.height();
                    } else {
                        adContainer.setLayoutParams(new FrameLayout.LayoutParams(adContainer.width, adContainer.height));
                    }
                    // Eight ViewAction kinds, numbered 0 to 7, are each registered with e_2.f
                    // under a message name and kept in pendingActions; actionNames receives the
                    // same names in the same order, so index i in both lists refers to the same
                    // registration.
                    ViewAction createVideo = new ViewAction(adContainer, 0);
                    e_2.f("VideoView.create", createVideo);
                    adContainer.pendingActions.add(createVideo);
                    ViewAction destroyVideo = new ViewAction(adContainer, 1);
                    e_2.f("VideoView.destroy", destroyVideo);
                    adContainer.pendingActions.add(destroyVideo);
                    ViewAction createWeb = new ViewAction(adContainer, 2);
                    e_2.f("WebView.create", createWeb);
                    adContainer.pendingActions.add(createWeb);
                    ViewAction destroyWeb = new ViewAction(adContainer, 3);
                    e_2.f("WebView.destroy", destroyWeb);
                    adContainer.pendingActions.add(destroyWeb);
                    ViewAction createText = new ViewAction(adContainer, 4);
                    e_2.f("TextView.create", createText);
                    adContainer.pendingActions.add(createText);
                    ViewAction destroyText = new ViewAction(adContainer, 5);
                    e_2.f("TextView.destroy", destroyText);
                    adContainer.pendingActions.add(destroyText);
                    ViewAction createImage = new ViewAction(adContainer, 6);
                    e_2.f("ImageView.create", createImage);
                    adContainer.pendingActions.add(createImage);
                    ViewAction destroyImage = new ViewAction(adContainer, 7);
                    e_2.f("ImageView.destroy", destroyImage);
                    adContainer.pendingActions.add(destroyImage);
                    adContainer.actionNames.add("VideoView.create");
                    adContainer.actionNames.add("VideoView.destroy");
                    adContainer.actionNames.add("WebView.create");
                    adContainer.actionNames.add("WebView.destroy");
                    adContainer.actionNames.add("TextView.create");
                    adContainer.actionNames.add("TextView.destroy");
                    adContainer.actionNames.add("ImageView.create");
                    adContainer.actionNames.add("ImageView.destroy");
                    // The hidden VideoView is the first child added to the container and starts as
                    // GONE.
                    adContainer.videoView = new VideoView(adContainer.context);
                    adContainer.videoView.setVisibility(View.GONE);
                    adContainer.addView(adContainer.videoView);
                    adContainer.setClipToPadding(false);
                    // The viewability check runs 200 ms later and gets the "advanced_viewability"
                    // flag read from the same config.
                    if (adContainer.viewabilityEnabled) {
                        boolean advanced = configuration.params.getBoolean("advanced_viewability");
                        Scheduler.schedule(new ViewabilityCheck(0, adContainer, advanced), 200L);
                    }
                    ((HashMap) adRegistry.b).put(sessionId, adContainer);
                    // The container is stored in adRegistry.b before this test, so it stays
                    // registered even when the session lookup fails and the method returns without
                    // a success reply. The test reads the "width" sent in the request, not the
                    // adjusted field: a requested width of 0 binds the container to its
                    // SessionEntry even after screen sizing changed adContainer.width to, say,
                    // 1080.
                    if (params.getInt("width") == 0) {
                        SessionEntry adSession = (SessionEntry) ((ConcurrentHashMap) adRegistry.c).get(sessionId);
                        if (adSession == null) {
                            h4_2.l(configuration.requestId, sessionId);
                            return;
                        }
                        adSession.container = adContainer;
                    } else {
                        adContainer.isVideo = false;
                    }
                    // The success reply is sent only after the container is registered and, for
                    // zero width, bound to its session.
                    AdJson obj = new AdJson();
                    JsonUtils.putBoolean(obj, "success", true);
                    ConfigHolder reply = configuration.reply(obj);
                    reply.send();
                }
                return;
            }
            case 11: {
                // Looks the container up by "ad_session_id" in adRegistry.b; a missing entry goes
                // to h4_2.l with the request id and session id instead of adRegistry2.k.
                ControllerContext controllerContext = (ControllerContext) data;
                h4_2 adRegistry2 = controllerContext.adRegistry;
                ConfigHolder config = (ConfigHolder) task;
                adRegistry2.getClass();
                String adSessionId = config.params.getString("ad_session_id");
                VideoContainer adContainer2 = (VideoContainer) ((HashMap) adRegistry2.b).get(adSessionId);
                if (adContainer2 == null) {
                    h4_2.l(config.requestId, adSessionId);
                } else {
                    adRegistry2.k(adContainer2);
                }
                return;
            }
            case 12: {
                // "os_name" is written into the device info object itself, so the change stays in
                // that shared object, which is then nested under "info".
                AdJson adcConfig = e_2.m().getDeviceInfo().params;
                AdJson infoProvider = new AdJson();
                JsonUtils.putString(adcConfig, "os_name", "android");
                // The path is the storage directory with a fixed file name appended, so the
                // directory string must already end in a separator.
                JsonUtils.putString(infoProvider, "filepath",
                        (String) e_2.m().getStorage().directory + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                JsonUtils.putJsonObject(infoProvider, "info", adcConfig);
                JsonUtils.putInt(0, infoProvider, "m_origin");
                // The post-increment gives each creation request the current counter and leaves
                // the next value behind: a counter of 5 sends m_id 5 and becomes 6.
                JsonUtils.putInt(((ModuleRegistry) data).counter++, infoProvider, "m_id");
                JsonUtils.putString(infoProvider, "m_type", "Controller.create");
                ConfigHolder request = new ConfigHolder(infoProvider);
                // The Context cast sits inside the try, so a wrong payload class, itself a
                // RuntimeException, also logs and calls MediaDescriptionData.disable() instead of
                // escaping run.
                try {
                    Context context = (Context) task;
                    new ControllerRequest(context, 1, request).execute();
                } catch (RuntimeException e) {
                    DispatchHolder logMessage = new DispatchHolder(21);
                    logMessage.appendText(e.toString() + ": during WebView initialization.");
                    logMessage.appendText(" Disabling AdColony.");
                    logMessage.flushLog(errorLevel);
                    MediaDescriptionData.disable();
                }
                return;
            }
            case 13: {
                // The reward entry is found by "zone_id"; with a callback present, onVideoComplete
                // is always called, and onUserEarnedReward follows only when "success" is true. No
                // entry or no callback means nothing is called.
                RewardManager rewardManager = (RewardManager) ((SdkController) data).rewardSource;
                AdJson rewardParams = ((ConfigHolder) task).params;
                int rewardAmount = rewardParams.getInt("reward_amount");
                String rewardName = rewardParams.getString("reward_name");
                boolean success = rewardParams.getBoolean("success");
                String zoneId = rewardParams.getString("zone_id");
                rewardManager.getClass();
                RewardEntry entryForZone = RewardManager.findByZone(zoneId);
                if (entryForZone != null) {
                    MediationRewardedAdCallback callback = entryForZone.callback;
                    if (callback != null) {
                        callback.onVideoComplete();
                        if (success) {
                            i_2 rewardInfo = new i_2(rewardName, rewardAmount, 1);
                            entryForZone.callback.onUserEarnedReward(rewardInfo);
                        }
                    }
                }
                return;
            }
            case 14: {
                // The event object is serialized to a string and carried as the "message" of a
                // body typed "iab_hook", so the receiver must parse that message a second time.
                AdJson body = new AdJson();
                AdJson event = new AdJson();
                DoubleStateValue contentContainer = (DoubleStateValue) data;
                JsonUtils.putInt(contentContainer.sessionType, event, "session_type");
                JsonUtils.putString(event, "session_id", contentContainer.sessionId);
                JsonUtils.putString(event, "event", (String) task);
                JsonUtils.putString(body, "type", "iab_hook");
                JsonUtils.putString(body, "message", event.toString());
                ConfigHolder configHolder = new ConfigHolder(0, body, "CustomMessage.controller_send");
                configHolder.send();
                return;
            }
            case 15: {
                // Answers the request held in replyTarget with the payload JSON as its body.
                ResponseSender replyController = (ResponseSender) data;
                replyController.replyTarget.reply((AdJson) task).send();
                return;
            }
            case 16: {
                DialogState dialogState = (DialogState) data;
                // The flag is set before show() is called, so it is already true if building or
                // showing the dialog throws.
                dialogState.shown = true;
                dialogState.dialog = ((AlertDialog.Builder) task).show();
                return;
            }
            case 17:
                ((List) ((ItemHolder) data).items).add((ListItem) task);
                return;
            // The request is stopped before the logger is flushed, so anything the stop logs is
            // included in the flush.
            case 18:
                ((ControllerRequest) task).stop();
                ((SdkController) data).getLogger().flush();
                return;
            case 19: {
                MessageDispatcher dispatcher = (MessageDispatcher) data;
                FileStore fileStore = dispatcher.handler;
                ConfigHolder configFile = (ConfigHolder) task;
                fileStore.getClass();
                AdJson config2 = configFile.params;
                String path = config2.getString("filepath");
                String content = config2.getString("data");
                // Only an exact "utf8" selects UTF-8 in FileStore.writeFile; "UTF-8" or any other
                // value takes the other encoding path.
                boolean isUtf8 = config2.getString("encoding").equals("utf8");
                e_2.m().getStorage().sync();
                AdJson reply2 = new AdJson();
                try {
                    FileStore.writeFile(path, content, isUtf8);
                    JsonUtils.putBoolean(reply2, "success", true);
                    configFile.reply(reply2).send();
                } catch (IOException e2) {
                    // A write IOException is answered with success false through
                    // HashCombiner.sendResult rather than thrown, so the release call below still
                    // runs.
                    HashCombiner.sendResult(reply2, "success", false, configFile, reply2);
                }
                FileStore.release(dispatcher.handler);
                return;
            }
            case 20: {
                ConfigHolder config3 = (ConfigHolder) task;
                File file = new File(config3.params.getString("filepath"));
                MessageDispatcher dispatcher2 = (MessageDispatcher) data;
                dispatcher2.handler.getClass();
                e_2.m().getStorage().sync();
                AdJson jSONObject2 = new AdJson();
                // The reply only reports whether FileStore.canRead accepts the file; no "result"
                // field is added.
                if (FileStore.canRead(file)) {
                    HashCombiner.sendResult(jSONObject2, "success", true, config3, jSONObject2);
                } else {
                    HashCombiner.sendResult(jSONObject2, "success", false, config3, jSONObject2);
                }
                FileStore.release(dispatcher2.handler);
                return;
            }
            case 21: {
                MessageDispatcher dispatcher3 = (MessageDispatcher) data;
                FileStore fileStore2 = dispatcher3.handler;
                ConfigHolder configuration2 = (ConfigHolder) task;
                fileStore2.getClass();
                String directoryPath = configuration2.params.getString("filepath");
                e_2.m().getStorage().sync();
                AdJson reply3 = new AdJson();
                // File.list returns null when the path is not a directory or cannot be read, and
                // that case is answered with success false. Entry order follows File.list and is
                // not sorted.
                String[] fileNames = new File(directoryPath).list();
                if (fileNames != null) {
                    AdapterHolder fileList = JsonUtils.newArray();
                    for (int i2 = 0; i2 < fileNames.length; i2++) {
                        String fileName = fileNames[i2];
                        AdJson fileObject = new AdJson();
                        JsonUtils.putString(fileObject, "filename", fileName);
                        // Each entry is tested as a folder by joining the directory and name with
                        // BuilderText.joinPath; for a directory holding "a.js" and a folder "img",
                        // the entries are {filename a.js, is_folder false} and {filename img,
                        // is_folder true}.
                        if (new File(BuilderText.joinPath(directoryPath, fileName)).isDirectory()) {
                            JsonUtils.putBoolean(fileObject, "is_folder", true);
                        } else {
                            JsonUtils.putBoolean(fileObject, "is_folder", false);
                        }
                        fileList.addObject(fileObject);
                    }
                    JsonUtils.putBoolean(reply3, "success", true);
                    JsonUtils.putArray(reply3, "entries", fileList);
                    configuration2.reply(reply3).send();
                } else {
                    HashCombiner.sendResult(reply3, "success", false, configuration2, reply3);
                }
                FileStore.release(dispatcher3.handler);
                return;
            }
            case 22: {
                boolean isUtf82;
                MessageDispatcher dispatcher4 = (MessageDispatcher) data;
                FileStore fileStore3 = dispatcher4.handler;
                ConfigHolder configFile2 = (ConfigHolder) task;
                fileStore3.getClass();
                AdJson config4 = configFile2.params;
                String file2 = config4.getString("filepath");
                String encoding2 = config4.getString("encoding");
                // Unlike the write branch, a missing encoding is tested for null and treated as
                // not UTF-8.
                if (encoding2 == null || !encoding2.equals("utf8")) {
                    isUtf82 = false;
                } else {
                    isUtf82 = true;
                }
                e_2.m().getStorage().sync();
                AdJson reply4 = new AdJson();
                try {
                    // The whole file goes into one StringBuilder and then into the reply as the
                    // "data" string.
                    StringBuilder contents = FileStore.readFile(file2, isUtf82);
                    JsonUtils.putBoolean(reply4, "success", true);
                    JsonUtils.putString(reply4, "data", contents.toString());
                    configFile2.reply(reply4).send();
                } catch (IOException e3) {
                    HashCombiner.sendResult(reply4, "success", false, configFile2, reply4);
                }
                FileStore.release(dispatcher4.handler);
                return;
            }
            case 23: {
                MessageDispatcher dispatcher5 = (MessageDispatcher) data;
                FileStore fileStore4 = dispatcher5.handler;
                ConfigHolder configuration3 = (ConfigHolder) task;
                fileStore4.getClass();
                AdJson jSONObject3 = configuration3.params;
                String oldFilePath = jSONObject3.getString("filepath");
                String newFilePath = jSONObject3.getString("new_filepath");
                e_2.m().getStorage().sync();
                AdJson replyJson = new AdJson();
                try {
                    // renameTo reports failure by returning false, which gets the same success
                    // false reply as an exception.
                    if (new File(oldFilePath).renameTo(new File(newFilePath))) {
                        JsonUtils.putBoolean(replyJson, "success", true);
                        configuration3.reply(replyJson).send();
                    } else {
                        JsonUtils.putBoolean(replyJson, "success", false);
                        configuration3.reply(replyJson).send();
                    }
                } catch (Exception e4) {
                    HashCombiner.sendResult(replyJson, "success", false, configuration3, replyJson);
                }
                FileStore.release(dispatcher5.handler);
                return;
            }
            case 24: {
                MessageDispatcher dispatcher6 = (MessageDispatcher) data;
                FileStore fileStore5 = dispatcher6.handler;
                ConfigHolder configuration4 = (ConfigHolder) task;
                fileStore5.getClass();
                AdJson config5 = configuration4.params;
                String target2 = config5.getString("filepath");
                e_2.m().getStorage().sync();
                AdJson replyData = new AdJson();
                try {
                    // "success" means the check ran and "result" carries the answer, so a file
                    // that does not exist still yields success true with result false.
                    JsonUtils.putBoolean(replyData, "result", new File(target2).exists());
                    JsonUtils.putBoolean(replyData, "success", true);
                    configuration4.reply(replyData).send();
                } catch (Exception e5) {
                    JsonUtils.putBoolean(replyData, "result", false);
                    HashCombiner.sendResult(replyData, "success", false, configuration4, replyData);
                    e5.printStackTrace();
                }
                FileStore.release(dispatcher6.handler);
                return;
            }
            case 25: {
                MessageDispatcher fileDispatcher = (MessageDispatcher) data;
                FileStore fileStore6 = fileDispatcher.handler;
                ConfigHolder config6 = (ConfigHolder) task;
                fileStore6.getClass();
                AdJson adJson = config6.params;
                String path2 = adJson.getString("filepath");
                e_2.m().getStorage().sync();
                AdJson result = new AdJson();
                try {
                    int offset = adJson.getInt("offset");
                    int sizeLimit = adJson.getInt("size");
                    boolean useGzip = adJson.getBoolean("gunzip");
                    String destPath = adJson.getString("output_filepath");
                    // The range is applied to the raw file first and the gzip layer wraps it, so
                    // "offset" and "size" count compressed bytes when "gunzip" is set.
                    InputStream stream = new OffsetInputStream(new FileInputStream(path2), offset, sizeLimit);
                    if (useGzip) {
                        stream = new GZIPInputStream(stream, 1024);
                    }
                    // An empty "output_filepath" returns the bytes inline; ISO-8859-1 maps each
                    // byte to exactly one char, so the reported "size" equals the number of bytes
                    // read.
                    if (destPath.equals("")) {
                        // available() only sets the starting capacity; the loop keeps reading
                        // until read returns -1.
                        StringBuilder dataString = new StringBuilder(stream.available());
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int count = stream.read(buffer, 0, 1024);
                            if (count < 0) {
                                break;
                            }
                            dataString.append(new String(buffer, 0, count, "ISO-8859-1"));
                        }
                        JsonUtils.putInt(dataString.length(), result, "size");
                        JsonUtils.putString(result, "data", dataString.toString());
                    } else {
                        // Otherwise bytes are copied to the output file in 1024-byte chunks and
                        // "size" is the total written: 3000 bytes arrive as 1024, 1024 and 952.
                        FileOutputStream fileOutput = new FileOutputStream(destPath);
                        byte[] buffer = new byte[1024];
                        int totalBytes = 0;
                        while (true) {
                            int count2 = stream.read(buffer, 0, 1024);
                            if (count2 < 0) {
                                break;
                            }
                            fileOutput.write(buffer, 0, count2);
                            totalBytes += count2;
                        }
                        fileOutput.close();
                        JsonUtils.putInt(totalBytes, result, "size");
                    }
                    stream.close();
                    JsonUtils.putBoolean(result, "success", true);
                    config6.reply(result).send();
                } catch (IOException readError) {
                    HashCombiner.sendResult(result, "success", false, config6, result);
                } catch (OutOfMemoryError oom) {
                    DispatchHolder logMessage2 = new DispatchHolder(21);
                    logMessage2.appendText("Out of memory error - disabling AdColony.");
                    logMessage2.flushLog(errorLevel);
                    e_2.m().disableSdk();
                    HashCombiner.sendResult(result, "success", false, config6, result);
                }
                FileStore.release(fileDispatcher.handler);
                return;
            }
            case 26: {
                MessageDispatcher dispatcher7 = (MessageDispatcher) data;
                FileStore fileStore7 = dispatcher7.handler;
                ConfigHolder configFile3 = (ConfigHolder) task;
                fileStore7.getClass();
                AdJson config7 = configFile3.params;
                String filePath = config7.getString("filepath");
                // The bundle holds an 8-byte header whose second int is the file count, then one
                // header entry per file, each holding 32 skipped bytes, a skipped int, the data
                // offset and the data length.
                String bundlePath = config7.getString("bundle_path");
                AdapterHolder bundleFileNames = JsonUtils.getArray(config7, "bundle_filenames");
                e_2.m().getStorage().sync();
                AdJson replyJson2 = new AdJson();
                try {
                    File bundleFile = new File(bundlePath);
                    RandomAccessFile ad_bundle = new RandomAccessFile(bundleFile, "r");
                    byte[] magic_char = new byte[32];
                    ad_bundle.readInt();
                    int file_count = ad_bundle.readInt();
                    AdapterHolder file_lengths = new AdapterHolder(19);
                    byte[] b = new byte[1024];
                    boolean aborted = false;
                    for (int i4 = 0; i4 < file_count; i4++) {
                        // Entry headers are 44 bytes each and follow the 8-byte bundle header.
                        long position = (long) ((i4 * 44) + 8);
                        ad_bundle.seek(position);
                        ad_bundle.read(magic_char);
                        ad_bundle.readInt();
                        int file_offset = ad_bundle.readInt();
                        int file_length = ad_bundle.readInt();
                        // Lengths are collected in entry order and returned as "file_sizes" on
                        // success.
                        file_lengths.addInt(file_length);
                        String fileName;
                        try {
                            // Each output path is "filepath" with the bundle file name appended as
                            // plain text, so a name with ".." segments can resolve elsewhere; the
                            // check below rejects those.
                            fileName = filePath + ((JSONArray) bundleFileNames.chainBuilder).get(i4);
                        } catch (JSONException e6) {
                            DispatchHolder logMessage3 = new DispatchHolder(21);
                            logMessage3.appendText("Couldn't extract file name at index ");
                            logMessage3.appendInt(i4);
                            logMessage3.appendText(" unpacking ad unit bundle at ");
                            logMessage3.appendText(bundlePath);
                            logMessage3.flushLog(errorLevel);
                            JsonUtils.putBoolean(replyJson2, "success", false);
                            configFile3.reply(replyJson2).send();
                            // The flag makes sure the failure reply is the only one sent and keeps
                            // the bundle file from being deleted; files already written for
                            // earlier entries remain on disk.
                            aborted = true;
                            break;
                        }
                        if (!isInsideFolder(filePath, fileName)) {
                            DispatchHolder logMessage3 = new DispatchHolder(21);
                            logMessage3.appendText("Invalid file name at index ");
                            logMessage3.appendInt(i4);
                            logMessage3.appendText(" unpacking ad unit bundle at ");
                            logMessage3.appendText(bundlePath);
                            logMessage3.flushLog(errorLevel);
                            JsonUtils.putBoolean(replyJson2, "success", false);
                            configFile3.reply(replyJson2).send();
                            aborted = true;
                            break;
                        }
                        ad_bundle.seek((long) file_offset);
                        FileOutputStream file2 = new FileOutputStream(fileName);
                        // Data is copied as whole 1024-byte blocks plus one shorter tail: a length
                        // of 2500 gives two 1024-byte blocks and a 452-byte remainder.
                        int reader_count = file_length / 1024;
                        int remainder = file_length % 1024;
                        for (int j = 0; j < reader_count; j++) {
                            ad_bundle.read(b, 0, 1024);
                            file2.write(b, 0, 1024);
                        }
                        ad_bundle.read(b, 0, remainder);
                        file2.write(b, 0, remainder);
                        file2.close();
                    }
                    ad_bundle.close();
                    // The bundle is deleted only after every entry has been extracted.
                    if (!aborted) {
                        bundleFile.delete();
                        JsonUtils.putBoolean(replyJson2, "success", true);
                        JsonUtils.putArray(replyJson2, "file_sizes", file_lengths);
                        configFile3.reply(replyJson2).send();
                    }
                } catch (IOException e7) {
                    // An IOException at any point, from opening the bundle to writing an entry, is
                    // logged with the bundle path and answered with success false.
                    BuilderText.log(((StringBuilder) BuilderText.logMessageWith(21,
                            "Failed to find or open ad unit bundle at path: ", bundlePath).payload).toString(), 0, 0, true);
                    HashCombiner.sendResult(replyJson2, "success", false, configFile3, replyJson2);
                } catch (OutOfMemoryError e8) {
                    DispatchHolder logMessage4 = new DispatchHolder(21);
                    logMessage4.appendText("Out of memory error - disabling AdColony.");
                    logMessage4.flushLog(errorLevel);
                    e_2.m().disableSdk();
                    HashCombiner.sendResult(replyJson2, "success", false, configFile3, replyJson2);
                }
                FileStore.release(dispatcher7.handler);
                return;
            }
            case 27: {
                MessageDispatcher dispatcher8 = (MessageDispatcher) data;
                FileStore fileStore8 = dispatcher8.handler;
                ConfigHolder configFile4 = (ConfigHolder) task;
                fileStore8.getClass();
                String path3 = configFile4.params.getString("filepath");
                e_2.m().getStorage().sync();
                AdJson replyJson3 = new AdJson();
                try {
                    // mkdir creates only the last path segment and returns false when the folder
                    // already exists or its parent is missing; both give success false.
                    if (new File(path3).mkdir()) {
                        JsonUtils.putBoolean(replyJson3, "success", true);
                        configFile4.reply(replyJson3).send();
                    } else {
                        JsonUtils.putBoolean(replyJson3, "success", false);
                        configFile4.reply(replyJson3).send();
                    }
                } catch (Exception e9) {
                    HashCombiner.sendResult(replyJson3, "success", false, configFile4, replyJson3);
                }
                FileStore.release(dispatcher8.handler);
                return;
            }
            default: {
                CacheWriter writer = (CacheWriter) data;
                // The pending reference is cleared first, so it is null however this check ends.
                writer.pending = null;
                if (e_2.y()) {
                    SdkController controller2 = e_2.m();
                    z_2 heartbeatSample = (z_2) task;
                    // A timeout restarts the controller, logs the timeout, the interval and the
                    // last HeartbeatReply (or "null"), and completes the writer. A paused
                    // controller only completes it, and in every other case writer.task is
                    // scheduled again after heartbeatInterval ms, which keeps the check repeating.
                    if (heartbeatSample.a() == 0L && controller2.heartbeat.enabled) {
                        controller2.restart();
                        DispatchHolder logMessage5 = new DispatchHolder(21);
                        logMessage5.appendText("Controller heartbeat timeout occurred. ");
                        logMessage5.appendText("Timeout set to: " + heartbeatSample.b + " ms. ");
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Interval set to: ");
                        stringBuilder.append(controller2.heartbeatInterval);
                        stringBuilder.append(" ms. ");
                        logMessage5.appendText(stringBuilder.toString());
                        logMessage5.appendText("Heartbeat last reply: ");
                        HeartbeatReply reply5 = (HeartbeatReply) writer.response;
                        if (reply5 != null) {
                            ((StringBuilder) logMessage5.payload).append(reply5.toString());
                        } else {
                            ((StringBuilder) logMessage5.payload).append("null");
                        }
                        String text = ((StringBuilder) logMessage5.payload).toString();
                        e_2.m().getLogger().log(text, 0, 0, true);
                        writer.complete();
                    } else if (controller2.paused) {
                        writer.complete();
                    } else {
                        Scheduler.schedule((Runnable) writer.task, controller2.heartbeatInterval);
                    }
                }
                return;
            }
        }
    }

    /**
     * Takes the folder part of prefix up to and including its last '/', or the working directory
     * when there is no slash, and accepts fileName only if its canonical path lies under it. With
     * prefix "/data/ads/unit_", the name "/data/ads/unit_/../../x" resolves to "/data/x" and is
     * rejected. The separator appended below stops "/data/ads" from also matching "/data/adsx/f".
     */
    private static boolean isInsideFolder(String prefix, String fileName) throws IOException {
        int slash = prefix.lastIndexOf('/');
        File base = slash < 0 ? new File("").getAbsoluteFile() : new File(prefix.substring(0, slash + 1));
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return new File(fileName).getCanonicalPath().startsWith(basePath);
    }

    /**
     * Finds the listener registered under the payload key and dispatches a ColorBackgroundType
     * built from that key and the target string; with no listener for the key nothing happens.
     */
    private void notifyListener() {
        EventListener eventListener;
        try {
            SdkController controller = e_2.m();
            String key = (String) payload;
            eventListener = (EventListener) controller.listeners.get(key);
            if (eventListener != null) {
                eventListener.dispatch(new ColorBackgroundType(key, (String) target));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a square close button 4 * density pixels wide and places it at the bottom-left of the
     * frame by using a top margin of frame height minus its size: density 2.0 and a 600-pixel
     * frame give an 8-pixel button with a 592 top margin. The int cast truncates, so density 2.625
     * gives 10 pixels.
     */
    private void attachOverlay() {
        ((AdContainer) target).closeButton = new CloseButton((AdContainer) target, (Context) payload);
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams((int) (4.0f * ((AdContainer) target).density),
                (int) (4.0f * ((AdContainer) target).density));
        layout.setMargins(0, ((AdContainer) target).frame.height - ((int) (4.0f * ((AdContainer) target).density)), 0, 0);
        layout.gravity = 0;
        ((AdContainer) target).frame.addView(((AdContainer) target).closeButton, layout);
    }

    /**
     * When messages are enabled, the payload is inserted as-is inside ADC3_update(...) and the
     * view id in single quotes, so the payload must already be a valid script expression: payload
     * [] and view id 3 give NativeLayer.dispatch_messages(ADC3_update([]), '3');.
     */
    private void dispatchMessages() {
        if (((AdController) target).getEnableMessages()) {
            ((AdController) target).evaluate("NativeLayer.dispatch_messages(ADC3_update(" + ((String) payload) + "), '"
                    + ((AdController) target).viewId + "');");
        }
    }

    /**
     * An empty payload string calls v() on the billing callback; anything else is passed as the
     * signal to onSuccess of the SignalCallbacks held in that callback.
     */
    private void deliverSignal() {
        if (((String) payload).isEmpty()) {
            ((f0_2) ((BillingHolder) target).callback).v();
        } else {
            f0_2 handler = (f0_2) ((BillingHolder) target).callback;
            String str = (String) payload;
            ((SignalCallbacks) handler.b).onSuccess(str);
        }
    }

    /**
     * Looks up the session by the request's "id" in adRegistry.c; a missing session or listener
     * ends the method with no effect.
     */
    private void processAdEvent() {
        SessionEntry session = (SessionEntry) ((ConcurrentHashMap) ((ControllerContext) target).adRegistry.c)
                .get(((ConfigHolder) payload).params.getString("id"));
        if (session != null) {
            SessionListener listener = session.listener;
            if (listener != null) {
                listener.getClass();
            }
        }
    }

    /**
     * A module request reuses the AdWebView already registered under "module_id", attaching and
     * starting it; otherwise a new AdWebView is created. Both failure paths report a null module
     * to notifyModuleReady and send no reply. On success the view is stored under the same id in
     * both modules and views, which destroyModule relies on, and the reply goes out before
     * notifyModuleReady is called.
     */
    private void createModule() {
        AdWebView view;
        AdWebView createFromConfig;
        VideoContainer videoContainer = ((ViewAction) target).container;
        ConfigHolder data = (ConfigHolder) payload;
        videoContainer.getClass();
        AdJson params = data.params;
        int id = params.getInt("id");
        boolean isModule = params.getBoolean("is_module");
        SdkController controller = e_2.m();
        if (isModule) {
            createFromConfig = (AdWebView) controller.adWebViews.get(params.getInt("module_id"));
            if (createFromConfig == null) {
                BuilderText.log(((StringBuilder) BuilderText.newLog(21, "Module WebView created with invalid id").payload)
                        .toString(), 0, 0, false);
                videoContainer.notifyModuleReady(null, FriendlyObstructionPurpose.OTHER);
                return;
            }
            createFromConfig.attach(data, id, videoContainer);
            createFromConfig.start();
        } else {
            // A RuntimeException while creating the view is logged and disables the SDK through
            // MediaDescriptionData.disable, the same response as a failed controller creation.
            try {
                createFromConfig = AdWebView.create(videoContainer.context, data, id, videoContainer);
            } catch (RuntimeException e) {
                DispatchHolder logMessage = new DispatchHolder(21);
                logMessage.appendText(e.toString() + ": during WebView initialization.");
                logMessage.appendText(" Disabling AdColony.");
                String text = ((StringBuilder) logMessage.payload).toString();
                e_2.m().getLogger().log(text, 0, 0, false);
                MediaDescriptionData.disable();
                videoContainer.notifyModuleReady(null, FriendlyObstructionPurpose.OTHER);
                return;
            }
        }
        view = createFromConfig;
        videoContainer.modules.put(id, view);
        videoContainer.views.put(id, view);
        AdJson jSONObject = new AdJson();
        JsonUtils.putInt(view.getWebViewModuleId(), jSONObject, "module_id");
        // Only AdcModuleAd views add "mraid_module_id" to the reply.
        if (view instanceof AdcModuleAd) {
            JsonUtils.putInt(((AdcModuleAd) view).getAdcModuleId(), jSONObject, "mraid_module_id");
        }
        data.reply(jSONObject).send();
        videoContainer.notifyModuleReady(view, FriendlyObstructionPurpose.OTHER);
    }

    /**
     * Removes the id from both views and modules before checking either result, so a half-present
     * entry is still cleared from both maps. When both were present, an AdModule is also
     * unregistered by its module id and the view is taken off the container; otherwise h4_2.l is
     * called with the request id and a key built from the module id.
     */
    private void destroyModule() {
        VideoContainer adContainer = ((ViewAction) target).container;
        ConfigHolder configuration = (ConfigHolder) payload;
        adContainer.getClass();
        int moduleId = configuration.params.getInt("id");
        SdkController controller = e_2.m();
        View container = (View) adContainer.views.remove(Integer.valueOf(moduleId));
        AdWebView view = (AdWebView) adContainer.modules.remove(Integer.valueOf(moduleId));
        if (view != null && container != null) {
            if (view instanceof AdModule) {
                controller.getModuleRegistry().unregister(((AdController) view).getAdcModuleId());
            }
            adContainer.removeView(view);
            return;
        }
        h4_2 adRegistry = controller.getAdRegistry();
        String key = HashCombiner.buildKey("", moduleId);
        adRegistry.getClass();
        h4_2.l(configuration.requestId, key);
    }
}
