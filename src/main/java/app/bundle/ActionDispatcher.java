/*
 * Implements many unrelated callback interfaces on one class whose constructor fixes an integer
 * kind, and every interface method switches on that kind, so the same number selects different
 * work per method: kind 9 builds heartbeat info in create but decodes a group state in fromBundle.
 * Most of the logic is in fromBundle, which rebuilds media configuration objects from Bundle keys,
 * substitutes fixed defaults for absent keys, and recurses through CREATOR objects (including a
 * new ActionDispatcher(23)) for nested bundles. The other methods map cursors, registrars and
 * campaign protos, apply sRGB transfer curves, or only check argument types. Apart from the shared
 * heartbeat store touched by create, a result depends only on kind and the argument.
 */
package app.bundle;

import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.h4_2;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;
import media.StreamKey;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.inmobi.media.s0_2;

import app.remove.util.LogBatch;

import bundling.ViewFinder;

import media.UserRating;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import collect.FrozenArrayList;
import collect.FrozenHashMap;

/**
 * Shared callback holder; {@code kind} selects what each callback method does.
 */
public final class ActionDispatcher implements colorspace.TransferFunction, media.BundleCreator, checks.ItemPredicate,
        com.google.android.material.textfield.x_2, heartbeat.HeartBeatSource, components.ComponentFactory,
        deferred.DeferredHandler, callbacks.ResultCallback, reactive.Action, reactive.Consumer, reactive.Function,
        reactive.Predicate, mediautil.ListenerEvent, components.RegistrarProcessor, OnSuccessListener {

    /**
     * Final selector read by every switch below; the value chosen at construction decides which
     * branch each interface method takes for the lifetime of the instance.
     */
    public final int kind;

    /**
     * General constructor: the caller must pick a kind that matches the interface it will call
     * through, because an unmatched kind falls into that method's default branch.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 1 regardless of the collector and numbers passed; the argument order (int then
     * long) is what distinguishes it from the kind 0 constructor below.
     */
    public ActionDispatcher(playback.EventCollector base, int i, long j) {
        this.kind = 1;
    }

    /**
     * Same parameters as the constructor above but in long-then-int order, which makes overload
     * resolution pick kind 0 instead of 1.
     */
    public ActionDispatcher(playback.EventCollector base, long j, int i) {
        this.kind = 0;
    }

    /**
     * Independent of kind: every instance returns the registrar's own component list unchanged.
     */
    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * The branches cast obj to the type that kind expects, so passing the wrong type throws
     * ClassCastException before returning.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 2: {
                String value = (String) obj;
                return;
            }
            case 3: {
                FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) obj;
                return;
            }
            // Calls getMessage on the cast Throwable, so a null argument throws
            // NullPointerException here.
            case 4:
                ((Throwable) obj).getMessage();
                return;
            case 5:
                ((Throwable) obj).getMessage();
                return;
            case 6: {
                Boolean schedule = (Boolean) obj;
                return;
            }
            case 7:
                ((Throwable) obj).getMessage();
                return;
            // Reads the response's message list size to build a count message; a response with
            // three messages yields "Successfully fetched 3 messages from backend".
            case 8: {
                FetchEligibleCampaignsResponse backendResponse = (FetchEligibleCampaignsResponse) obj;
                String.format(Locale.US, "Successfully fetched %d messages from backend", backendResponse.getMessagesList().size());
                return;
            }
            case 9:
                ((Throwable) obj).getMessage();
                return;
            // Every kind not listed above, including 10 and up, is treated as a Throwable.
            default:
                ((Throwable) obj).getMessage();
                return;
        }
    }

    /**
     * Kinds not listed (for example 2 through 17) reach the default branch and must receive a
     * Throwable.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Advances the cursor by one row and returns whether a row was there, boxed as a
            // Boolean.
            case 0: {
                Cursor cursor = (Cursor) obj;
                return cursor.moveToNext();
            }
            // Concatenates column 0 of every remaining row into one array in cursor order. The
            // first pass collects blobs and sums their lengths so the result is allocated once;
            // for blobs of lengths 3 and 5 the total is 8 and the second blob is copied at offset
            // 3. An empty cursor yields a zero-length array.
            case 1: {
                Cursor blobCursor = (Cursor) obj;
                ArrayList<byte[]> blobs = new ArrayList<>();
                int totalLength = 0;
                while (blobCursor.moveToNext()) {
                    byte[] protoBlob = blobCursor.getBlob(0);
                    blobs.add(protoBlob);
                    totalLength += protoBlob.length;
                }
                // Allocated only after the cursor is exhausted, because the total length is
                // unknown until every row has been read.
                byte[] blob = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] protoBlob2 = (byte[]) blobs.get(index);
                    System.arraycopy(protoBlob2, 0, blob, offset, protoBlob2.length);
                    offset += protoBlob2.length;
                }
                return blob;
            }
            case 18: {
                // Encodes the log batch to a JSON string with the shared encoder and returns its
                // UTF-8 bytes.
                LogBatch apiForwardingLogsBatch = (LogBatch) obj;
                serialization.JsonConfig.DEFAULT.getClass();
                return json.JsonEncoding.ENCODER.encode(apiForwardingLogsBatch).getBytes(Charset.forName("UTF-8"));
            }
            case 21: {
                CampaignImpressionList campaignImpressionList = (CampaignImpressionList) obj;
                return campaignImpressionList.getAlreadySeenCampaignsList();
            }
            // A null list is rejected with an explicit NullPointerException message instead of
            // failing later inside the source.
            case 22: {
                List list = (List) obj;
                if (list == null) {
                    throw new NullPointerException("source is null");
                }
                return new operators.IterableSource(list, 1);
            }
            case 23: {
                CampaignImpression campaignImpression = (CampaignImpression) obj;
                return campaignImpression.getCampaignId();
            }
            // Only message details whose case ordinal is 0, 1, 2 or 3 pass through as a
            // single-value source; any higher ordinal yields the empty instance, so the content is
            // filtered out downstream.
            case 24: {
                CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) obj;
                int ordinal = thickContent.getContent().getMessageDetailsCase().ordinal();
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    return operators.EmptyMaybe.INSTANCE;
                }
                return maybe.MaybeSources.just(thickContent);
            }
            // Converts an error into the completed instance, so the failure is absorbed rather
            // than propagated.
            default: {
                Throwable th = (Throwable) obj;
                return completable.CompletedSource.INSTANCE;
            }
        }
    }

    /**
     * Kinds 0 through 8 and the default each hand the container to a registrar's factory or return
     * an executor; kind 9 builds the heartbeat info itself.
     */
    @Override
    public Object create(h4_2 componentContainer) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            // Kinds 1, 2 and 3 return one of three lazily held executors, read from fields a, c
            // and b in that order.
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            // Returns the immediate executor instance, not a lazily held one.
            case 4: {
                components.LazyValue backgroundExecutor = ExecutorsRegistrar.a;
                return executors.ImmediateExecutor.INSTANCE;
            }
            case 5:
                return TransportRegistrar.a(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 7:
                return FirebaseMessagingRegistrar.a(componentContainer);
            case 8:
                return FirebasePerfRegistrar.a(componentContainer);
            // Gathers every registered heartbeat publisher from the container and pairs them with
            // the process-wide store.
            case 9: {
                Set setOfHeartBeatPublishers = componentContainer.f(components.QualifiedKey.unqualified(heartbeat.HeartBeatPublisher.class));
                heartbeat.HeartBeatStore heartBeatInfoStorage = heartbeat.HeartBeatStore.instance;
                // Double-checked creation: the instance is re-read inside the class lock so that
                // two threads that both saw null do not each create and publish a separate store;
                // only the first one to enter the lock creates it.
                if (heartBeatInfoStorage == null) {
                    synchronized (heartbeat.HeartBeatStore.class) {
                        heartBeatInfoStorage = heartbeat.HeartBeatStore.instance;
                        if (heartBeatInfoStorage == null) {
                            heartBeatInfoStorage = new heartbeat.HeartBeatStore(0);
                            heartbeat.HeartBeatStore.instance = heartBeatInfoStorage;
                        }
                    }
                }
                // Each call returns a new info object, but all of them share the single store set
                // above.
                return new heartbeat.HeartBeatInfo(setOfHeartBeatPublishers, heartBeatInfoStorage);
            }
            default:
                return FirebaseSessionsRegistrar.a(componentContainer);
        }
    }

    /**
     * Each kind rebuilds one media type from keys written by its matching serializer. Absent keys
     * fall back to fixed defaults, and nested objects are decoded through their own CREATOR. The
     * three null locals supply a typed null when an optional array or config is missing.
     */
    @Override
    public media.Bundleable fromBundle(Bundle bundle) {
        int type = this.kind;
        byte[] noBytes = null;
        media.LocalConfig noLocalConfig = null;
        media.AdsConfig noAdsConfig = null;
        switch (type) {
            // An absent group list yields an empty array rather than null, so GroupState always
            // receives an array; each element is decoded by the MediaGroup creator, the same path
            // used by kind 10.
            case 9: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(media.GroupState.KEY_GROUPS);
                media.MediaGroup[] groups = parcelableArrayList == null ? new media.MediaGroup[0] : new media.MediaGroup[parcelableArrayList.size()];
                if (parcelableArrayList != null) {
                    for (int index = 0; index < parcelableArrayList.size(); index++) {
                        groups[index] = (media.MediaGroup) media.MediaGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(index));
                    }
                }
                long positionUs = bundle.getLong(media.GroupState.KEY_POSITION_US, 0L);
                // This fixed value is the fallback when no duration was written; position and
                // skipped count fall back to 0.
                long durationUs = bundle.getLong(media.GroupState.KEY_DURATION_US, -9223372036854775807L);
                int skippedCount = bundle.getInt(media.GroupState.KEY_SKIPPED_COUNT, 0);
                return new media.GroupState(null, groups, positionUs, durationUs, skippedCount);
            }
            // The primitive getters return 0 or false for missing keys, while missing arrays and
            // URI lists come back null and are replaced with empty arrays below.
            case 10: {
                long timeUs = bundle.getLong(media.MediaGroup.KEY_TIME_US);
                int count = bundle.getInt(media.MediaGroup.KEY_COUNT);
                int originalCount = bundle.getInt(media.MediaGroup.KEY_ORIGINAL_COUNT);
                ArrayList uriList = bundle.getParcelableArrayList(media.MediaGroup.KEY_URIS);
                int[] intArray = bundle.getIntArray(media.MediaGroup.KEY_STATES);
                long[] longArray = bundle.getLongArray(media.MediaGroup.KEY_DURATIONS_US);
                long contentDurationUs = bundle.getLong(media.MediaGroup.KEY_CONTENT_DURATION_US);
                boolean serverSide = bundle.getBoolean(media.MediaGroup.KEY_SERVER_SIDE);
                if (intArray == null) {
                    intArray = new int[0];
                }
                Uri[] uriArr;
                if (uriList == null) {
                    uriArr = new Uri[0];
                } else {
                    // Passing a zero-length Uri array lets toArray allocate a correctly typed
                    // array of the list's size.
                    uriArr = (Uri[]) uriList.toArray(new Uri[0]);
                }
                if (longArray == null) {
                    longArray = new long[0];
                }
                return new media.MediaGroup(timeUs, count, originalCount, intArray, uriArr, longArray, contentDurationUs, serverSide);
            }
            // Space, range and transfer fall back to -1 when absent, and the HDR info is passed as
            // stored, possibly null.
            case 12:
                return new media.ColorDescription(bundle.getInt(media.ColorDescription.KEY_SPACE, -1), bundle.getInt(media.ColorDescription.KEY_RANGE, -1), bundle.getInt(media.ColorDescription.KEY_TRANSFER, -1), bundle.getByteArray(media.ColorDescription.KEY_HDR_INFO));
            // Each format field is read from the bundle under a key constant held on b_2, falling
            // back to the matching field of the default instance b_2.I, so a bundle holding only
            // the id yields defaults for everything else.
            case 15: {
                androidx.media3.common.b_2 emptyFormat = androidx.media3.common.b_2.I;
                media.FormatBuilder builder = new media.FormatBuilder();
                // The class loader must be set before getParcelable is used below, because Bundle
                // needs it to unmarshal the Metadata and DrmInitData parcelables.
                if (bundle != null) {
                    ClassLoader classLoader = ViewFinder.class.getClassLoader();
                    int sdkLevel = mediautil.Platform.SDK_LEVEL;
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(androidx.media3.common.b_2.J);
                androidx.media3.common.b_2 defaults = androidx.media3.common.b_2.I;
                builder.id = string == null ? defaults.a : string;
                String string2 = bundle.getString(androidx.media3.common.b_2.K);
                builder.label = string2 == null ? defaults.b : string2;
                String string3 = bundle.getString(androidx.media3.common.b_2.L);
                builder.language = string3 == null ? defaults.c : string3;
                builder.selectionFlags = bundle.getInt(androidx.media3.common.b_2.M, defaults.d);
                builder.roleFlags = bundle.getInt(androidx.media3.common.b_2.N, defaults.e);
                builder.averageBitrate = bundle.getInt(androidx.media3.common.b_2.O, defaults.f);
                builder.peakBitrate = bundle.getInt(androidx.media3.common.b_2.P, defaults.g);
                String string4 = bundle.getString(androidx.media3.common.b_2.Q);
                builder.codecs = string4 == null ? defaults.i : string4;
                Metadata metadata = (Metadata) bundle.getParcelable(androidx.media3.common.b_2.R);
                builder.metadata = metadata == null ? defaults.j : metadata;
                String string5 = bundle.getString(androidx.media3.common.b_2.S);
                builder.containerMimeType = string5 == null ? defaults.k : string5;
                String string6 = bundle.getString(androidx.media3.common.b_2.T);
                builder.sampleMimeType = string6 == null ? defaults.l : string6;
                builder.maxInputSize = bundle.getInt(androidx.media3.common.b_2.U, defaults.m);
                ArrayList arrayList = new ArrayList();
                int index = 0;
                // Initialization data entries are stored under the base key plus "_" plus the
                // index in base 36: index 0 uses "_0", 10 uses "_a", 35 uses "_z", 36 uses "_10".
                // The loop stops at the first missing index, so entries after a gap are never
                // read.
                while (true) {
                    byte[] byteArray = bundle.getByteArray(androidx.media3.common.b_2.V + "_" + Integer.toString(index, 36));
                    // Reaching a missing entry completes the list; every remaining field is read
                    // only once, on that final pass, before the format is built.
                    if (byteArray == null) {
                        builder.initializationData = arrayList;
                        builder.drmInitData = (DrmInitData) bundle.getParcelable(androidx.media3.common.b_2.W);
                        builder.subsampleOffsetUs = bundle.getLong(androidx.media3.common.b_2.X, defaults.p);
                        builder.width = bundle.getInt(androidx.media3.common.b_2.Y, defaults.q);
                        builder.height = bundle.getInt(androidx.media3.common.b_2.Z, defaults.r);
                        builder.frameRate = bundle.getFloat(androidx.media3.common.b_2.a0, defaults.s);
                        builder.rotationDegrees = bundle.getInt(androidx.media3.common.b_2.b0, defaults.t);
                        builder.pixelWidthHeightRatio = bundle.getFloat(androidx.media3.common.b_2.c0, defaults.u);
                        builder.projectionData = bundle.getByteArray(androidx.media3.common.b_2.d0);
                        builder.stereoMode = bundle.getInt(androidx.media3.common.b_2.e0, defaults.w);
                        Bundle colorBundle = bundle.getBundle(androidx.media3.common.b_2.f0);
                        // When no color bundle was written, colorInfo is left at the builder's
                        // default instead of being decoded.
                        if (colorBundle != null) {
                            builder.colorInfo = (media.ColorDescription) media.ColorDescription.CREATOR.fromBundle(colorBundle);
                        }
                        builder.channelCount = bundle.getInt(androidx.media3.common.b_2.g0, defaults.y);
                        builder.sampleRate = bundle.getInt(androidx.media3.common.b_2.h0, defaults.z);
                        builder.pcmEncoding = bundle.getInt(androidx.media3.common.b_2.i0, defaults.A);
                        builder.encoderDelay = bundle.getInt(androidx.media3.common.b_2.j0, defaults.B);
                        builder.encoderPadding = bundle.getInt(androidx.media3.common.b_2.k0, defaults.C);
                        builder.accessibilityChannel = bundle.getInt(androidx.media3.common.b_2.l0, defaults.D);
                        builder.tileCountHorizontal = bundle.getInt(androidx.media3.common.b_2.n0, defaults.E);
                        builder.tileCountVertical = bundle.getInt(androidx.media3.common.b_2.o0, defaults.F);
                        builder.cryptoType = bundle.getInt(androidx.media3.common.b_2.m0, defaults.G);
                        return new androidx.media3.common.b_2(builder);
                    }
                    arrayList.add(byteArray);
                    index++;
                }
            }
            // The stored type must be 0, and checkArgument rejects any other type, including an
            // absent one (read as -1). An unrated bundle yields the no-argument rating, and the
            // value is read only when rated is true.
            case 16: {
                String ratedKey = media.BooleanRating.KEY_RATED;
                io.Checks.checkArgument(bundle.getInt(UserRating.KEY_TYPE, -1) == 0);
                boolean rated = bundle.getBoolean(media.BooleanRating.KEY_RATED, false);
                if (rated) {
                    boolean value = bundle.getBoolean(media.BooleanRating.KEY_VALUE, false);
                    return new media.BooleanRating(value);
                }
                return new media.BooleanRating();
            }
            // The id defaults to the empty string when absent. Each nested section decodes only if
            // its bundle exists, otherwise it takes the UNSET or EMPTY constant; a missing local
            // config becomes null.
            case 17: {
                String string7 = bundle.getString(media.MediaEntry.KEY_ID, "");
                Objects.requireNonNull(string7);
                Bundle bundle2 = bundle.getBundle(media.MediaEntry.KEY_LIVE_CONFIG);
                media.LiveConfig liveConfig = bundle2 == null ? media.LiveConfig.UNSET : (media.LiveConfig) media.LiveConfig.CREATOR.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(media.MediaEntry.KEY_METADATA);
                media.MediaInfo mediaInfo = bundle3 == null ? media.MediaInfo.EMPTY : (media.MediaInfo) media.MediaInfo.CREATOR.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(media.MediaEntry.KEY_CLIPPING);
                // Clipping is decoded by the ClippingConfig creator, which for kind 19 returns a
                // ClippingSpec, hence the cast.
                media.ClippingSpec clipping = bundle4 == null ? media.ClippingSpec.UNSET : (media.ClippingSpec) media.ClippingConfig.CREATOR.fromBundle(bundle4);
                Bundle bundle5 = bundle.getBundle(media.MediaEntry.KEY_REQUEST);
                media.RequestInfo requestInfo = bundle5 == null ? media.RequestInfo.EMPTY : (media.RequestInfo) media.RequestInfo.CREATOR.fromBundle(bundle5);
                Bundle bundle6 = bundle.getBundle(media.MediaEntry.KEY_LOCAL_CONFIG);
                media.LocalConfig localConfig = bundle6 != null ? (media.LocalConfig) media.LocalConfig.CREATOR.fromBundle(bundle6) : noLocalConfig;
                return new media.MediaEntry(string7, clipping, localConfig, liveConfig, mediaInfo, requestInfo);
            }
            // The tag URI is required; a bundle without it fails at requireNonNull instead of
            // building an ads config with no URI.
            case 18: {
                Uri parcelable = (Uri) bundle.getParcelable(media.AdsConfig.KEY_TAG_URI);
                Objects.requireNonNull(parcelable);
                androidx.appcompat.widget.a0_2 adsBuilder = new androidx.appcompat.widget.a0_2(parcelable);
                return new media.AdsConfig(adsBuilder);
            }
            // Each field falls back to the matching field of ClippingConfig.DEFAULT. The start
            // must be non-negative, and the end must be either Long.MIN_VALUE or non-negative: an
            // end of -5 is rejected, Long.MIN_VALUE is accepted.
            case 19: {
                media.ClippingBuilder clippingBuilder = new media.ClippingBuilder();
                media.ClippingConfig defaults = media.ClippingConfig.DEFAULT;
                long defaultStartMs = defaults.startMs;
                long startMs = bundle.getLong(media.ClippingConfig.KEY_START_MS, defaultStartMs);
                io.Checks.checkArgument(startMs >= 0);
                clippingBuilder.startMs = startMs;
                long defaultEndMs = defaults.endMs;
                long endMs = bundle.getLong(media.ClippingConfig.KEY_END_MS, defaultEndMs);
                io.Checks.checkArgument(endMs == Long.MIN_VALUE || endMs >= 0);
                clippingBuilder.endMs = endMs;
                boolean defaultRelativeToLive = defaults.relativeToLive;
                clippingBuilder.relativeToLive = bundle.getBoolean(media.ClippingConfig.KEY_RELATIVE_TO_LIVE, defaultRelativeToLive);
                boolean defaultRelativeToDefault = defaults.relativeToDefault;
                clippingBuilder.relativeToDefault = bundle.getBoolean(media.ClippingConfig.KEY_RELATIVE_TO_DEFAULT, defaultRelativeToDefault);
                boolean defaultStartsAtKeyFrame = defaults.startsAtKeyFrame;
                clippingBuilder.startsAtKeyFrame = bundle.getBoolean(media.ClippingConfig.KEY_STARTS_AT_KEY_FRAME, defaultStartsAtKeyFrame);
                return new media.ClippingSpec(clippingBuilder);
            }
            // The scheme string is required and must parse as a UUID; a malformed string makes
            // UUID.fromString throw IllegalArgumentException.
            case 20: {
                String scheme = bundle.getString(media.DrmConfig.KEY_SCHEME);
                Objects.requireNonNull(scheme);
                UUID fromString = UUID.fromString(scheme);
                Uri uri = (Uri) bundle.getParcelable(media.DrmConfig.KEY_LICENSE_URI);
                BaseBundle emptyBundle = Bundle.EMPTY;
                BaseBundle headersBundle = bundle.getBundle(media.DrmConfig.KEY_HEADERS);
                // An absent headers bundle is replaced by the Bundle.EMPTY instance itself, so the
                // identity check below can choose the shared empty map without copying.
                if (headersBundle == null) {
                    headersBundle = emptyBundle;
                }
                FrozenHashMap emptyHeaders = FrozenHashMap.EMPTY;
                collect.FrozenMap headers;
                if (headersBundle == emptyBundle) {
                    headers = emptyHeaders;
                } else {
                    HashMap hashMap = new HashMap<>();
                    if (headersBundle != emptyBundle) {
                        // Only keys whose value reads as a String are kept, because getString
                        // returns null for missing or non-String values. A headers bundle of
                        // {"A":"x","B":7} produces {"A":"x"}.
                        for (String key : headersBundle.keySet()) {
                            String value = headersBundle.getString(key);
                            if (value != null) {
                                hashMap.put(key, value);
                            }
                        }
                    }
                    headers = collect.FrozenMap.copyOf(hashMap);
                }
                boolean multiSession = bundle.getBoolean(media.DrmConfig.KEY_MULTI_SESSION, false);
                boolean forceDefaultUri = bundle.getBoolean(media.DrmConfig.KEY_FORCE_DEFAULT_URI, false);
                boolean playClearSamplesWithoutKeys = bundle.getBoolean(media.DrmConfig.KEY_PLAY_CLEAR, false);
                // An absent track type list becomes an empty frozen list, never null.
                ArrayList emptyList = new ArrayList<>();
                ArrayList<Integer> trackTypeList = bundle.getIntegerArrayList(media.DrmConfig.KEY_TRACK_TYPES);
                collect.FrozenList trackTypes = collect.FrozenList.copyOf(trackTypeList != null ? trackTypeList : emptyList);
                byte[] keySetId = bundle.getByteArray(media.DrmConfig.KEY_KEY_SET_ID);
                // The builder is first given empty headers and track types, then both are
                // overwritten with copies of the decoded values, so the final config holds the
                // frozen copies.
                media.DrmBuilder drmBuilder = new media.DrmBuilder();
                drmBuilder.scheme = fromString;
                drmBuilder.headers = emptyHeaders;
                drmBuilder.trackTypes = FrozenArrayList.EMPTY;
                drmBuilder.licenseUri = uri;
                drmBuilder.headers = collect.FrozenMap.copyOf(headers);
                drmBuilder.multiSession = multiSession;
                drmBuilder.playClear = playClearSamplesWithoutKeys;
                drmBuilder.forceDefaultUri = forceDefaultUri;
                drmBuilder.trackTypes = collect.FrozenList.copyOf(trackTypes);
                // The key set id is copied so that later changes to the bundle's array do not
                // reach the config; an absent id stays null.
                drmBuilder.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : noBytes;
                return new media.DrmConfig(drmBuilder);
            }
            // Each of the three offsets and two speeds falls back to its fixed value when its key
            // is absent.
            case 21:
                return new media.LiveConfig(bundle.getLong(media.LiveConfig.KEY_TARGET_OFFSET_MS, -9223372036854775807L), bundle.getLong(media.LiveConfig.KEY_MIN_OFFSET_MS, -9223372036854775807L), bundle.getLong(media.LiveConfig.KEY_MAX_OFFSET_MS, -9223372036854775807L), bundle.getFloat(media.LiveConfig.KEY_MIN_SPEED, -3.4028235E38f), bundle.getFloat(media.LiveConfig.KEY_MAX_SPEED, -3.4028235E38f));
            // DRM and ads configs are optional and stay null when their bundles are absent. The
            // URI is required, so requireNonNull throws for a bundle without it.
            case 22: {
                Bundle drmBundle = bundle.getBundle(media.LocalConfig.KEY_DRM);
                media.DrmConfig drmConfig = drmBundle == null ? null : (media.DrmConfig) media.DrmConfig.CREATOR.fromBundle(drmBundle);
                Bundle adsBundle = bundle.getBundle(media.LocalConfig.KEY_ADS);
                media.AdsConfig adsConfig = adsBundle != null ? (media.AdsConfig) media.AdsConfig.CREATOR.fromBundle(adsBundle) : noAdsConfig;
                ArrayList streamKeyList = bundle.getParcelableArrayList(media.LocalConfig.KEY_STREAM_KEYS);
                FrozenArrayList streamKeys;
                if (streamKeyList == null) {
                    collect.FrozenListIterator emptyIterator = collect.FrozenList.EMPTY_ITERATOR;
                    streamKeys = FrozenArrayList.EMPTY;
                } else {
                    // Each stream key bundle is decoded by a new dispatcher with kind 23, whose
                    // fromBundle branch builds a StreamKey.
                    streamKeys = ViewFinder.fromBundleList(new ActionDispatcher(23), streamKeyList);
                }
                ArrayList subtitleList = bundle.getParcelableArrayList(media.LocalConfig.KEY_SUBTITLES);
                FrozenArrayList subtitles;
                // An absent list maps to the shared empty list, so LocalConfig never receives null
                // for stream keys or subtitles.
                if (subtitleList == null) {
                    collect.FrozenListIterator emptyIterator = collect.FrozenList.EMPTY_ITERATOR;
                    subtitles = FrozenArrayList.EMPTY;
                } else {
                    subtitles = ViewFinder.fromBundleList(media.SubtitleConfig.CREATOR, subtitleList);
                }
                return new media.LocalConfig(Objects.requireNonNull((Uri) bundle.getParcelable(media.LocalConfig.KEY_URI)), bundle.getString(media.LocalConfig.KEY_MIME_TYPE), drmConfig, adsConfig, streamKeys, bundle.getString(media.LocalConfig.KEY_CACHE_KEY), subtitles, null);
            }
            // All three indices fall back to 0 when absent.
            case 23:
                return new StreamKey(bundle.getInt(StreamKey.d, 0), bundle.getInt(StreamKey.e, 0), bundle.getInt(StreamKey.f, 0));
            case 24: {
                // The three request fields are copied into builder fields b, c and d, any of which
                // may be null when its key is absent.
                androidx.appcompat.app.c_2 requestBuilder = new androidx.appcompat.app.c_2(9, 0);
                requestBuilder.b = (Uri) bundle.getParcelable(media.RequestInfo.KEY_URI);
                requestBuilder.c = bundle.getString(media.RequestInfo.KEY_QUERY);
                requestBuilder.d = bundle.getBundle(media.RequestInfo.KEY_EXTRAS);
                return new media.RequestInfo(requestBuilder);
            }
            // Only the URI is required; the MIME type, language, label and id may be null, and
            // both flag fields fall back to 0.
            case 25: {
                Uri parcelable = (Uri) bundle.getParcelable(media.SubtitleConfig.KEY_URI);
                Objects.requireNonNull(parcelable);
                String mimeType = bundle.getString(media.SubtitleConfig.KEY_MIME_TYPE);
                String language = bundle.getString(media.SubtitleConfig.KEY_LANGUAGE);
                int selectionFlags = bundle.getInt(media.SubtitleConfig.KEY_SELECTION_FLAGS, 0);
                int roleFlags = bundle.getInt(media.SubtitleConfig.KEY_ROLE_FLAGS, 0);
                String label = bundle.getString(media.SubtitleConfig.KEY_LABEL);
                String id = bundle.getString(media.SubtitleConfig.KEY_ID);
                media.SubtitleBuilder subtitleBuilder = new media.SubtitleBuilder();
                subtitleBuilder.uri = parcelable;
                subtitleBuilder.mimeType = mimeType;
                subtitleBuilder.language = language;
                subtitleBuilder.selectionFlags = selectionFlags;
                subtitleBuilder.roleFlags = roleFlags;
                subtitleBuilder.label = label;
                subtitleBuilder.id = id;
                return new media.SubtitleConfig(subtitleBuilder);
            }
            // Text fields are copied as stored, null when absent. Numeric and boolean fields are
            // read only when containsKey finds them, because getInt and getBoolean return 0 or
            // false for a missing key, which would otherwise replace an unset value with a real 0
            // or false.
            case 26: {
                androidx.media3.common.c_2 infoBuilder = new androidx.media3.common.c_2();
                infoBuilder.a = bundle.getCharSequence(media.MediaInfo.KEY_TITLE);
                infoBuilder.b = bundle.getCharSequence(media.MediaInfo.KEY_ARTIST);
                infoBuilder.c = bundle.getCharSequence(media.MediaInfo.KEY_ALBUM_TITLE);
                infoBuilder.d = bundle.getCharSequence(media.MediaInfo.KEY_ALBUM_ARTIST);
                infoBuilder.e = bundle.getCharSequence(media.MediaInfo.KEY_DISPLAY_TITLE);
                infoBuilder.f = bundle.getCharSequence(media.MediaInfo.KEY_SUBTITLE);
                infoBuilder.g = bundle.getCharSequence(media.MediaInfo.KEY_DESCRIPTION);
                byte[] artworkData = bundle.getByteArray(media.MediaInfo.KEY_ARTWORK_DATA);
                String artworkTypeKey = media.MediaInfo.KEY_ARTWORK_TYPE;
                // Boxed so that an absent artwork type stays null instead of becoming 0.
                Integer artworkType = bundle.containsKey(artworkTypeKey) ? Integer.valueOf(bundle.getInt(artworkTypeKey)) : null;
                // The artwork bytes are cloned so the built info does not share the bundle's
                // array.
                infoBuilder.j = artworkData != null ? (byte[]) artworkData.clone() : noBytes;
                infoBuilder.k = artworkType;
                infoBuilder.l = (Uri) bundle.getParcelable(media.MediaInfo.KEY_ARTWORK_URI);
                infoBuilder.x = bundle.getCharSequence(media.MediaInfo.KEY_WRITER);
                infoBuilder.y = bundle.getCharSequence(media.MediaInfo.KEY_COMPOSER);
                infoBuilder.z = bundle.getCharSequence(media.MediaInfo.KEY_CONDUCTOR);
                infoBuilder.C = bundle.getCharSequence(media.MediaInfo.KEY_GENRE);
                infoBuilder.D = bundle.getCharSequence(media.MediaInfo.KEY_COMPILATION);
                infoBuilder.E = bundle.getCharSequence(media.MediaInfo.KEY_STATION);
                infoBuilder.G = bundle.getBundle(media.MediaInfo.KEY_EXTRAS);
                String userRatingKey = media.MediaInfo.KEY_USER_RATING;
                // A rating is decoded only when the key exists and holds a bundle; otherwise
                // builder field h is left untouched.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle ratingBundle = bundle.getBundle(userRatingKey);
                    if (ratingBundle != null) {
                        infoBuilder.h = (UserRating) UserRating.CREATOR.fromBundle(ratingBundle);
                    }
                }
                String overallRatingKey = media.MediaInfo.KEY_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle ratingBundle = bundle.getBundle(overallRatingKey);
                    if (ratingBundle != null) {
                        infoBuilder.i = (UserRating) UserRating.CREATOR.fromBundle(ratingBundle);
                    }
                }
                String trackNumberKey = media.MediaInfo.KEY_TRACK_NUMBER;
                if (bundle.containsKey(trackNumberKey)) {
                    infoBuilder.m = bundle.getInt(trackNumberKey);
                }
                String totalTracksKey = media.MediaInfo.KEY_TOTAL_TRACKS;
                if (bundle.containsKey(totalTracksKey)) {
                    infoBuilder.n = bundle.getInt(totalTracksKey);
                }
                String folderTypeKey = media.MediaInfo.KEY_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    infoBuilder.o = bundle.getInt(folderTypeKey);
                }
                String browsableKey = media.MediaInfo.KEY_BROWSABLE;
                if (bundle.containsKey(browsableKey)) {
                    infoBuilder.p = bundle.getBoolean(browsableKey);
                }
                String playableKey = media.MediaInfo.KEY_PLAYABLE;
                if (bundle.containsKey(playableKey)) {
                    infoBuilder.q = bundle.getBoolean(playableKey);
                }
                String recordingYearKey = media.MediaInfo.KEY_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    infoBuilder.r = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = media.MediaInfo.KEY_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    infoBuilder.s = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = media.MediaInfo.KEY_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    infoBuilder.t = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = media.MediaInfo.KEY_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    infoBuilder.u = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = media.MediaInfo.KEY_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    infoBuilder.v = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = media.MediaInfo.KEY_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    infoBuilder.w = bundle.getInt(releaseDayKey);
                }
                String discNumberKey = media.MediaInfo.KEY_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    infoBuilder.A = bundle.getInt(discNumberKey);
                }
                String totalDiscsKey = media.MediaInfo.KEY_TOTAL_DISCS;
                if (bundle.containsKey(totalDiscsKey)) {
                    infoBuilder.B = bundle.getInt(totalDiscsKey);
                }
                String mediaTypeKey = media.MediaInfo.KEY_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    infoBuilder.F = bundle.getInt(mediaTypeKey);
                }
                return new media.MediaInfo(infoBuilder);
            }
            // The stored type must be 1, and checkArgument rejects anything else. A score of -1.0,
            // which is also the value read when the key is absent, yields the unrated instance;
            // any other value becomes the score.
            case 27: {
                String scoreKey = media.ScoreRating.KEY_SCORE;
                io.Checks.checkArgument(bundle.getInt(UserRating.KEY_TYPE, -1) == 1);
                float score = bundle.getFloat(media.ScoreRating.KEY_SCORE, -1.0f);
                return score == -1.0f ? new media.ScoreRating() : new media.ScoreRating(score);
            }
            // Kinds not handled above decode speed and pitch, each defaulting to 1.0 when absent.
            default:
                return new media.RateParameters(bundle.getFloat(media.RateParameters.KEY_SPEED, 1.0f), bundle.getFloat(media.RateParameters.KEY_PITCH, 1.0f));
        }
    }

    /**
     * Has no body, so every kind does nothing with the provider.
     */
    @Override
    public void handle(deferred.ValueProvider provider) {
    }

    /**
     * Kinds 6 and 7 apply the sRGB curves in opposite directions; all other kinds return d
     * unchanged.
     */
    @Override
    public double transfer(double d) {
        switch (this.kind) {
            case 6: {
                // sRGB encoding: linear to gamma-compressed
                float[] whitePoint = colorspace.ColorSpaceConstants.WHITE_POINT;
                double abs;
                if (d < 0.0d) {
                    abs = -d;
                } else {
                    abs = d;
                }
                // The curve is applied to the magnitude and copySign restores the sign, so -0.214
                // maps to about -0.5 just as 0.214 maps to about 0.5. Below the threshold the
                // linear branch divides by the slope; 0.001 maps to about 0.0129.
                return Math.copySign(abs >= 0.0031308049535603718
                        ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : abs / 0.07739938080495357, d);
            }
            case 7: {
                // sRGB decoding: gamma-compressed to linear
                float[] whitePoint = colorspace.ColorSpaceConstants.WHITE_POINT;
                double abs;
                if (d < 0.0d) {
                    abs = -d;
                } else {
                    abs = d;
                }
                // Mirror of kind 6, so the two round-trip: 0.5 gives 0.9478672985781991 * 0.5 +
                // 0.05213270142180095 ≈ 0.52607, and raised to 2.4 that is about 0.214. Below
                // 0.04045 the linear branch applies, so 0.01 maps to about 0.000774.
                return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                        : 0.07739938080495357 * abs, d);
            }
            default:
                return d;
        }
    }

    /**
     * Kind 26 negates a Boolean, so a null argument throws NullPointerException when it is
     * unboxed.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 26:
                return !(Boolean) obj;
            // Accepts an entry only when both its name and its detail's id are non-empty;
            // TextUtils.isEmpty treats null and "" alike, so either being null rejects the entry.
            default: {
                entries.NamedEntry entry = (entries.NamedEntry) obj;
                return !TextUtils.isEmpty(entry.name) && !TextUtils.isEmpty(entry.detail.id);
            }
        }
    }

    /**
     * Both branches only call getClass on the cast listener, which throws on a null or wrongly
     * typed argument.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((playback.EventListener) obj).getClass();
                return;
            default:
                ((playback.EventListener) obj).getClass();
                return;
        }
    }

    /**
     * Kind 0 accepts a String; every other kind forwards the app set id info to s0_2.a.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                return;
            }
            default: {
                AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
                s0_2.a(appSetIdInfo);
                return;
            }
        }
    }

    /**
     * Has no body, so running any instance as an Action has no effect.
     */
    @Override
    public void run() {
    }
}
