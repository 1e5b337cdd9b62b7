/*
 * Bundles several unrelated callbacks behind one int kind: the constructor stores kind, and each
 * interface method switches on it, so the same value means different things in parse, invoke and
 * fromBundle. parse reads report JSON objects into file, library and thread entries; invoke
 * dispatches error callbacks to a PlayerEventListener; fromBundle rebuilds format groups, ad
 * state, captions, track overrides and video info from Bundles. The static createChunkExtractor
 * picks a container parser from a format's MIME type, and the remaining methods release sources,
 * list registrar components or describe a request.
 */
package app.player.events;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;

import ads.AdGroupInfo;
import ads.AdState;

import cache.CacheKeyBuilder;

import callbacks.ResultCallback;

import com.code.app.downloader.manager.Checks;

import chunk.BundledExtractor;

import com.code.app.downloader.manager.BundleLists;
import com.google.android.exoplayer2.t0_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.google.common.collect.i0_2;
import com.google.common.collect.s1_2;
import com.google.firebase.components.ComponentRegistrar;

import deferred.DeferredHandler;
import deferred.ValueProvider;

import extractor.ContainerExtractor;
import extractor.EmsgOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listeners.ValueListener;

import mkv.MatroskaParser;

import mp4.FragmentedParser;

import registrars.RegistrarProcessor;

import report.FileEntry;

import reportjson.JsonElementParser;
import reportjson.JsonObjectParser;
import reportjson.ReportJsonParser;

import selection.GroupOverride;
import selection.TrackOverride;

import source.FormatGroup;
import source.FormatGroupArray;
import source.GenericBuilder;
import source.SourceHolder;

import text.Caption;

import upstream.DataRequest;

import util.Consumer;
import util.ListenerEvent;
import util.MimeTypeUtil;

import video.VideoDimensions;
import video.VideoInfo;

/**
 * Every instance carries one kind, so a caller must build it with the kind the method it will call
 * expects; for example kind 25 yields a file entry from parse but calls onDrmError from invoke.
 */
public final class MultiTypeHandler implements ListenerEvent, Consumer, com.google.android.exoplayer2.h_2,
        CacheKeyBuilder, ValueListener, RegistrarProcessor, ResultCallback, DeferredHandler, JsonObjectParser {

    /**
     * No range check is made; each switch sends values it does not list to its default branch.
     */
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null for text MIME types, so callers get no extractor for text formats; otherwise
     * the chosen parser is wrapped with the track type and format in a BundledExtractor.
     */
    public static BundledExtractor createChunkExtractor(int primaryTrackType, t0_2 format,
                                       boolean enableEventMessageTrack, ArrayList<t0_2> closedCaptionFormats,
                                       EmsgOutput playerEmsgHandler) {
        // A null MIME type that gets past isText reaches the fragmented branch below, since the
        // prefix test checks for null first.
        String mimeType = format.l;
        BundledExtractor extractor = null;
        if (!MimeTypeUtil.isText(mimeType)) {
            ContainerExtractor extractorForMimeType;
            // Prefix matching means parameters after the type, e.g. "video/webm; codecs=vp9",
            // still select Matroska.
            if ((mimeType != null && (mimeType.startsWith("video/webm")
                    || mimeType.startsWith("audio/webm")
                    || mimeType.startsWith("application/webm")
                    || mimeType.startsWith("video/x-matroska")
                    || mimeType.startsWith("audio/x-matroska")
                    || mimeType.startsWith("application/x-matroska")))) {
                extractorForMimeType = new MatroskaParser(1);
            } else {
                // Flag 4 is set only when the event message track is requested; otherwise no flags
                // are passed.
                int flags = enableEventMessageTrack ? 4 : 0;
                // Closed caption formats and the emsg output go to this parser only; the Matroska
                // branch does not receive them.
                extractorForMimeType = new FragmentedParser(flags, null, null, closedCaptionFormats, playerEmsgHandler);
            }
            extractor = new BundledExtractor(extractorForMimeType, primaryTrackType, format);
        }
        return extractor;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Kinds 24 to 28 are listed; any other kind parses a thread object.
        switch (kind) {
            case 24:
                return ReportJsonParser.readEntry(reader);
            case 25: {
                o0_2 builder = new o0_2();
                reader.beginObject();
                // Reads one object field by field; unknown names are skipped so extra JSON keys do
                // not fail the parse.
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "filename": {
                            String filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            builder.b = filename;
                            break;
                        }
                        case "contents": {
                            // Base64.decode throws IllegalArgumentException for text that is not
                            // valid Base64, aborting the whole entry.
                            byte[] contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            builder.c = contents;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Builds the list of missing names in field order; with neither key present it
                // becomes " filename contents", giving "Missing required properties: filename
                // contents".
                String missing;
                if ((String) builder.b == null) {
                    missing = " filename";
                } else {
                    missing = "";
                }
                if ((byte[]) builder.c == null) {
                    missing = missing.concat(" contents");
                }
                // Keys may appear in any order, so presence is checked only after the whole object
                // is consumed.
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                // Reached only when both fields were set, so FileEntry gets a non-null filename
                // and contents.
                return new FileEntry((String) builder.b, (byte[]) builder.c);
            }
            // Kinds 26 and 27 read the same item shape.
            case 26:
                return ReportJsonParser.readItem(reader);
            case 27:
                return ReportJsonParser.readItem(reader);
            case 28: {
                // Field slots are reused: arch goes to first, libraryName to second and buildId to
                // third.
                GenericBuilder builder = new GenericBuilder(13);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "libraryName": {
                            String libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            builder.second = libraryName;
                            break;
                        }
                        case "arch": {
                            String arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            builder.first = arch;
                            break;
                        }
                        case "buildId": {
                            String buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            builder.third = buildId;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.buildLibraryMapping();
            }
            default: {
                // Thread objects map name to first, importance to second and the frames array to
                // third.
                GenericBuilder builder = new GenericBuilder(15);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frames":
                            // Each frames element is read with a fresh JsonElementParser(1).
                            builder.third = ReportJsonParser.readArray(reader, new JsonElementParser(1));
                            break;
                        case "name": {
                            String threadName = reader.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.first = threadName;
                            break;
                        }
                        case "importance":
                            // nextInt fails if importance is not a number that fits an int, e.g.
                            // 1.5.
                            builder.second = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.buildThread();
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        // Error callbacks: 0 audio sink, 1 audio codec, 2 video codec, any other kind DRM.
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onAudioSinkError();
                break;
            case 1:
                ((PlayerEventListener) listener).onAudioCodecError();
                break;
            case 2:
                ((PlayerEventListener) listener).onVideoCodecError();
                break;
            default:
                ((PlayerEventListener) listener).onDrmError();
                break;
        }
    }

    @Override
    public void accept(Object reader) {
        ((SourceHolder) reader).source.release();
    }

    @Override
    public List components(ComponentRegistrar input) {
        // Returns the registrar's own list without filtering; kind is not consulted.
        return input.getComponents();
    }

    @Override
    public void handle(ValueProvider layout) {
    }

    /**
     * Returns the request key when set, else the URI text; e.g. a key of "en" gives "en", while a
     * null key gives the URI string.
     */
    public String describe(DataRequest trackGroup) {
        String language = trackGroup.key;
        return language == null ? trackGroup.uri.toString() : language;
    }

    @Override
    public com.google.android.exoplayer2.i_2 fromBundle(Bundle bundle) {
        // Listed kinds are 1, 2, 3, 4, 7, 10, 11 and 15; every other kind builds VideoDimensions.
        switch (kind) {
            case 1: {
                ArrayList formatBundles = bundle.getParcelableArrayList(FormatGroup.KEY_FORMATS);
                i0_2 formats;
                // A missing format list falls back to s1_2.f instead of failing, and a missing id
                // falls back to an empty string.
                if (formatBundles == null) {
                    formats = s1_2.f;
                } else {
                    formats = BundleLists.fromBundleList(t0_2.q0, formatBundles);
                }
                String id = bundle.getString(FormatGroup.KEY_ID, "");
                return new FormatGroup(id, (t0_2[]) formats.toArray(new t0_2[0]));
            }
            case 2: {
                ArrayList groupBundles = bundle.getParcelableArrayList(FormatGroupArray.KEY_GROUPS);
                // Absent groups use the no-argument constructor; otherwise each bundle is
                // converted through FormatGroup.CREATOR.
                return groupBundles == null ? new FormatGroupArray()
                        : new FormatGroupArray((FormatGroup[]) BundleLists.fromBundleList(FormatGroup.CREATOR, groupBundles)
                        .toArray(new FormatGroup[0]));
            }
            case 3: {
                ArrayList groupBundles = bundle.getParcelableArrayList(AdState.KEY_GROUPS);
                AdGroupInfo[] groups;
                // An absent group list gives a zero-length array; otherwise each element is cast
                // to Bundle and rebuilt in list order.
                if (groupBundles == null) {
                    groups = new AdGroupInfo[0];
                } else {
                    groups = new AdGroupInfo[groupBundles.size()];
                    for (int i = 0; i < groupBundles.size(); i++) {
                        groups[i] = (AdGroupInfo) AdGroupInfo.CREATOR.fromBundle((Bundle) groupBundles.get(i));
                    }
                }
                long positionUs = bundle.getLong(AdState.KEY_POSITION_US, 0L);
                // Defaults are position 0, duration -9223372036854775807L (Long.MIN_VALUE + 1) and
                // removed count 0; the first constructor argument is always null here.
                long durationUs = bundle.getLong(AdState.KEY_DURATION_US, -9223372036854775807L);
                int removedGroupCount = bundle.getInt(AdState.KEY_REMOVED_GROUP_COUNT, 0);
                return new AdState(null, groups, positionUs, durationUs, removedGroupCount);
            }
            case 4: {
                // getLong, getInt and getBoolean without defaults return 0 or false for a missing
                // key, so only the three arrays need null handling below.
                long timeUs = bundle.getLong(AdGroupInfo.KEY_TIME_US);
                int loadingAdGroupIndex = bundle.getInt(AdGroupInfo.KEY_LOADING_GROUP_INDEX);
                int adsLoadedCount = bundle.getInt(AdGroupInfo.KEY_LOADED_COUNT);
                ArrayList<Uri> adUriList = bundle.getParcelableArrayList(AdGroupInfo.KEY_URIS);
                int[] adDurationsUs = bundle.getIntArray(AdGroupInfo.KEY_DURATIONS);
                long[] adResumePositionUs = bundle.getLongArray(AdGroupInfo.KEY_RESUME_POSITIONS);
                long contentDurationUs = bundle.getLong(AdGroupInfo.KEY_CONTENT_DURATION);
                boolean isServerSideInserted = bundle.getBoolean(AdGroupInfo.KEY_SERVER_SIDE_INSERTED);
                // Missing arrays become empty ones, so AdGroupInfo never receives null for
                // durations, URIs or resume positions.
                adDurationsUs = adDurationsUs == null ? new int[0] : adDurationsUs;
                Uri[] adUris = adUriList == null ? new Uri[0] : adUriList.toArray(new Uri[0]);
                adResumePositionUs = adResumePositionUs == null ? new long[0] : adResumePositionUs;
                return new AdGroupInfo(timeUs, loadingAdGroupIndex, adsLoadedCount, adDurationsUs, adUris, adResumePositionUs, contentDurationUs, isServerSideInserted);
            }
            case 7: {
                CharSequence text = (CharSequence) bundle.getCharSequence(Caption.KEY_TEXT);
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT);
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.KEY_BITMAP);
                float line;
                int lineAnchor;
                // Line and its anchor are read only as a pair; if either key is missing both take
                // the unset values -3.4028235E38F (negative Float.MAX_VALUE) and
                // Integer.MIN_VALUE.
                if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_ANCHOR)) {
                    line = bundle.getFloat(Caption.KEY_LINE);
                    lineAnchor = bundle.getInt(Caption.KEY_LINE_ANCHOR);
                } else {
                    line = -3.4028235E38F;
                    lineAnchor = Integer.MIN_VALUE;
                }
                int lineType = bundle.containsKey(Caption.KEY_LINE_TYPE) ? bundle.getInt(Caption.KEY_LINE_TYPE) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Caption.KEY_POSITION) ? bundle.getFloat(Caption.KEY_POSITION) : -3.4028235E38F;
                int positionAnchor = bundle.containsKey(Caption.KEY_POSITION_ANCHOR) ? bundle.getInt(Caption.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float size;
                int textSizeType;
                // Size and text size type are likewise read only together.
                if (bundle.containsKey(Caption.KEY_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE)) {
                    size = bundle.getFloat(Caption.KEY_SIZE);
                    textSizeType = bundle.getInt(Caption.KEY_TEXT_SIZE_TYPE);
                } else {
                    size = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }
                float textSize = bundle.containsKey(Caption.KEY_TEXT_SIZE) ? bundle.getFloat(Caption.KEY_TEXT_SIZE) : -3.4028235E38F;
                float verticalType = bundle.containsKey(Caption.KEY_VERTICAL_TYPE) ? bundle.getFloat(Caption.KEY_VERTICAL_TYPE) : -3.4028235E38F;
                boolean windowColorSet;
                int windowColor;
                if (bundle.containsKey(Caption.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Caption.KEY_WINDOW_COLOR);
                    windowColorSet = true;
                } else {
                    windowColorSet = false;
                    windowColor = -16777216;
                }
                // True only when the flag is stored and a color is present; e.g.
                // KEY_WINDOW_COLOR_SET true without KEY_WINDOW_COLOR gives false with the default
                // color -16777216.
                boolean windowColorSet2 = bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false) && windowColorSet;
                int rubyType = bundle.containsKey(Caption.KEY_RUBY_TYPE) ? bundle.getInt(Caption.KEY_RUBY_TYPE) : Integer.MIN_VALUE;
                // Unlike the other optional floats, rubyPosition defaults to 0.0F.
                float rubyPosition = bundle.containsKey(Caption.KEY_RUBY_POSITION) ? bundle.getFloat(Caption.KEY_RUBY_POSITION) : 0.0F;
                return new Caption(text, textAlignment, multiRowAlignment, bitmap, line, lineAnchor, lineType, position,
                        positionAnchor, textSizeType, size, textSize, verticalType,
                        windowColorSet2, windowColor, rubyType, rubyPosition);
            }
            case 10: {
                int startIndex = bundle.getInt(TrackOverride.KEY_START_INDEX, -1);
                int[] tracks = bundle.getIntArray(TrackOverride.KEY_TRACKS);
                int length = bundle.getInt(TrackOverride.KEY_LENGTH, -1);
                // Both keys default to -1, so a bundle missing either fails this check; e.g.
                // startIndex 2 with no length gives -1 and is rejected.
                Checks.checkArgument(startIndex >= 0 && length >= 0);
                // Calls getClass only to throw NullPointerException when the tracks array is
                // absent.
                tracks.getClass();
                return new TrackOverride(startIndex, tracks, length);
            }
            case 11: {
                Bundle trackGroupBundle = bundle.getBundle(GroupOverride.KEY_TRACK_GROUP);
                // The track group bundle and the tracks array are both required; a missing one
                // throws NullPointerException here.
                trackGroupBundle.getClass();
                FormatGroup trackGroup = (FormatGroup) FormatGroup.CREATOR.fromBundle(trackGroupBundle);
                int[] tracks = bundle.getIntArray(GroupOverride.KEY_TRACKS);
                tracks.getClass();
                // An empty tracks array gives Collections.emptyList(); otherwise the whole range 0
                // to tracks.length is wrapped in a_2.
                return new GroupOverride(trackGroup, tracks.length == 0 ? Collections.emptyList() : new com.google.common.primitives.a_2(tracks, 0, tracks.length));
            }
            case 15: {
                // Each dimension defaults to -1 when missing; the data array is passed through and
                // may be null.
                int preFullscreenHeight = bundle.getInt(VideoInfo.KEY_PRE_FULLSCREEN_HEIGHT, -1);
                int fullscreenWidth = bundle.getInt(VideoInfo.KEY_FULLSCREEN_WIDTH, -1);
                int fullscreenHeight = bundle.getInt(VideoInfo.KEY_FULLSCREEN_HEIGHT, -1);
                return new VideoInfo(preFullscreenHeight, fullscreenWidth, fullscreenHeight, bundle.getByteArray(VideoInfo.KEY_DATA));
            }
            default: {
                // Width, height and bitrate default to 0 and pixel aspect ratio to 1 when keys are
                // missing.
                int width = bundle.getInt(VideoDimensions.KEY_WIDTH, 0);
                int height = bundle.getInt(VideoDimensions.KEY_HEIGHT, 0);
                int bitrate = bundle.getInt(VideoDimensions.KEY_BITRATE, 0);
                float pixelAspectRatio = bundle.getFloat(VideoDimensions.KEY_PIXEL_ASPECT_RATIO, 1);
                return new VideoDimensions(width, height, bitrate, pixelAspectRatio);
            }
        }
    }

    /**
     * An instance built here behaves exactly like one built with the same kind alone.
     */
    public MultiTypeHandler(EventOwner owner, Exception exception, int kind) {
        this.kind = kind;
    }
}
