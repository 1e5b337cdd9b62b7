/*
 * Gathers unrelated small implementations in one class: static AES string encryption and
 * decryption with a PBKDF2-derived key, and a codec adapter factory that creates, configures and
 * starts a MediaCodec. It also includes a subtitle decoder factory keyed on MIME type, playlist
 * parser creation, codec list access, and several ad SDK callbacks that log, return constants or
 * build JSON. Both cipher methods share the key derivation, the fixed IV and the default salt.
 * When no key is given, they ask EncryptUtils.instance for the native key. Only zzb_3 reads
 * variant.
 */
package com.code.data.utils;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Base64;

import b7.TargetTimeConverter;

import b8.ChunkTimeIterator;

import logging.AppLogHolder;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zzbj;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.v2;
import com.google.android.gms.internal.ads.wc_2;
import com.google.android.gms.internal.ads.yc_2;
import com.google.android.gms.internal.ads.zzaar;
import com.google.android.gms.internal.ads.zzabz;
import com.google.android.gms.internal.ads.zzaca;
import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbnb;
import com.google.android.gms.internal.ads.zzbnc;
import com.google.android.gms.internal.ads.zzdzn;
import com.google.android.gms.internal.ads.zzeab;
import com.google.android.gms.internal.ads.zzfoa;
import com.google.android.gms.internal.ads.zzfrv;
import com.google.android.gms.internal.ads.zzfya;
import com.google.android.gms.internal.ads.zzgrt;
import com.google.android.gms.internal.ads.zzgrw;

import f8.MediaPlaylist;
import f8.MultivariantPlaylist;
import f8.PlaylistParser;
import f8.PlaylistParserFactory;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

import l8.CueListDecoder;
import l8.SubtitleDecoder;
import l8.SubtitleDecoderFactory;

import m8.Cea608Decoder;
import m8.Cea708Decoder;

import n7.CodecAdapter;
import n7.CodecAdapterFactory;
import n7.CodecConfiguration;
import n7.SynchronousCodecAdapter;

import n8.EmbeddedSubtitleDecoder;

import o8.PgsDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import q8.SsaDecoder;

import r8.SubripDecoder;

import s8.TtmlDecoder;

import t8.Tx3gDecoder;

import t9.StringUtils;

import u8.WebvttDecoder;

import x8.LoadableParser;

public final class MediaCodecUtils implements TargetTimeConverter, CodecAdapterFactory, ChunkTimeIterator, PlaylistParserFactory, SubtitleDecoderFactory, zzbj, zas, n0_2, zzgrt, zzbnc, zzbb, zzbnb, zzfya, zzgrw, zzfoa, yc_2, jn {
    private static final String AES_ALGORITHM = "AES";
    /**
     * Its 16 characters encode to the 16 bytes an AES/CBC IV must have; every call in both
     * directions uses it.
     */
    private static final String IV = "8119745113154120";
    private static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final String SALT = "ryOkbnFYMOiKoiu4WG5IFhWk";

    // Selects which behaviour the shared callback methods use.
    public int variant;

    /**
     * Delegates with variant 0, which sends zzb_3 to its default branch.
     */
    public MediaCodecUtils() {
        this(0, 0);
    }

    /**
     * Opens a codec by the exact name in the configuration's codec info, wrapping the call in
     * e_2.d and e_2.w the same way createAdapter does for each of its steps.
     */
    public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
        String name = configuration.codecInfo.name;
        com.bumptech.glide.e_2.d("createCodec:" + name);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(name);
        com.bumptech.glide.e_2.w();
        return createByCodecName;
    }

    // A null key falls back to the native key, a null salt to SALT.
    public static String decryptAes(String textToDecrypt, String key, String salt) {
        String result = "";
        try {
            byte[] decode = Base64.decode(textToDecrypt, 0);
            // deriveKey returns an empty array on failure, and SecretKeySpec rejects an empty key,
            // so that case also ends in the catch and returns an empty string.
            byte[] keyBytes = deriveKey(key == null ? EncryptUtils.instance.getEncK() : key, salt == null ? SALT : salt);
            SecretKeySpec spec = new SecretKeySpec(keyBytes, AES_ALGORITHM);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = IV.getBytes(Charsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv));
            // Failures here, such as bad padding, yield an empty string, which callers can't tell
            // apart from a decrypted empty text.
            byte[] decrypted = cipher.doFinal(decode);
            if (decrypted != null) {
                // Android's default charset is UTF-8, matching the encoding encryptAes uses.
                Charset charset = Charset.defaultCharset();
                result = new String(decrypted, charset);
            }
            return result;
        } catch (Throwable e) {
            AppLogHolder.logger.logError();
            return "";
        }
    }

    // The Java callers use this name for decryptAes.
    public static String decode(String textToDecrypt, String key, String salt) {
        return decryptAes(textToDecrypt, key, salt);
    }

    /**
     * Size example: a 5-byte text pads to one 16-byte block, which Base64 turns into 24
     * characters; a 16-byte text gains a whole padding block, giving 32 bytes and 44 characters.
     */
    public static String encryptAes(String text, String key, String salt) {
        String result = "";
        try {
            // Same key rules as decryptAes, so encryption and decryption must be given the same
            // key and salt, or null for both defaults.
            byte[] keyBytes = deriveKey(key == null ? EncryptUtils.instance.getEncK() : key, salt == null ? SALT : salt);
            SecretKeySpec spec = new SecretKeySpec(keyBytes, AES_ALGORITHM);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Charset charset = Charsets.UTF_8;
            byte[] iv = IV.getBytes(charset);
            cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv));
            // A null text throws here and, like every failure, returns an empty string.
            byte[] bytes = text.getBytes(charset);
            byte[] encrypted = cipher.doFinal(bytes);
            if (encrypted != null) {
                // Flag 0 is Base64.DEFAULT, which ends the output with a line break; decryptAes
                // decodes with the same flag, which accepts it.
                result = Base64.encodeToString(encrypted, 0);
            }
            return result;
        } catch (Throwable e) {
            AppLogHolder.logger.logError();
            return "";
        }
    }

    /**
     * Derives the key with PBKDF2-HMAC-SHA1 from the password characters and the UTF-8 bytes of
     * the salt, using 10 iterations and 128 output bits, so the result is a 16-byte AES-128 key.
     * Any failure, including a null argument, is logged and gives an empty array.
     */
    public static byte[] deriveKey(String str, String str2) {
        try {
            SecretKeyFactory instance = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM);
            char[] charArray = str.toCharArray();
            byte[] bytes = str2.getBytes(Charsets.UTF_8);
            return instance.generateSecret(new PBEKeySpec(charArray, bytes, 10, 128)).getEncoded();
        } catch (Throwable e) {
            AppLogHolder.logger.logError();
            return new byte[0];
        }
    }

    @Override
    public final void E(Throwable e) {
        zze.k("Notification of cache hit failed.");
    }

    @Override
    public final wc_2 S(zzfrv matcher, CharSequence sequence) {
        return new wc_2(this, matcher, sequence, 1);
    }

    @Override
    public final long a(zzaar input) {
        return -1L;
    }

    @Override
    public final void b(long position) {
    }

    @Override
    public final Object c(JSONObject object) {
        return object;
    }

    @Override
    public final boolean d(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public final CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            com.bumptech.glide.e_2.d("configureCodec");
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
            com.bumptech.glide.e_2.w();
            com.bumptech.glide.e_2.d("startCodec");
            codec.start();
            com.bumptech.glide.e_2.w();
            return new SynchronousCodecAdapter(codec);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public final long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public final long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public final boolean h(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    /**
     * Maps the sample MIME type to a new decoder. The dvbsubs, tx3g, ssa and cea-708 decoders
     * receive the format's initialization data, while the cea-608 and cea-708 decoders receive its
     * accessibility channel.
     */
    public final SubtitleDecoder createSubtitleDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        // A Java switch on a null String throws NullPointerException, so a null type skips the
        // switch and reaches the IllegalArgumentException below.
        if (mimeType != null) {
            int accessibilityChannel = format.accessibilityChannel;
            List initializationData = format.initializationData;
            switch (mimeType) {
                case "application/dvbsubs":
                    return new EmbeddedSubtitleDecoder(initializationData);
                case "application/pgs":
                    return new PgsDecoder();
                case "application/x-mp4-vtt":
                    return new EmbeddedSubtitleDecoder();
                case "text/vtt":
                    return new WebvttDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(initializationData);
                case "text/x-ssa":
                    return new SsaDecoder(initializationData);
                case "application/x-mp4-cea-608":
                case "application/cea-608":
                    return new Cea608Decoder(mimeType, accessibilityChannel);
                case "text/x-exoplayer-cues":
                    return new CueListDecoder();
                case "application/cea-708":
                    return new Cea708Decoder(accessibilityChannel, initializationData);
                case "application/x-subrip":
                    return new SubripDecoder();
                case "application/ttml+xml":
                    return new TtmlDecoder();
                default:
                    break;
            }
        }
        // Reached for a null or unlisted type, for example "text/plain".
        throw new IllegalArgumentException(StringUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
    }

    /**
     * True for exactly the twelve MIME types createSubtitleDecoder handles, so a true result means
     * creation won't hit its unsupported-type exception. A null type gives false, and a new
     * decoder type has to be added in both places.
     */
    public final boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return "text/vtt".equals(mimeType) || "text/x-ssa".equals(mimeType) || "application/ttml+xml".equals(mimeType)
                || "application/x-mp4-vtt".equals(mimeType) || "application/x-subrip".equals(mimeType)
                || "application/x-quicktime-tx3g".equals(mimeType) || "application/cea-608".equals(mimeType)
                || "application/x-mp4-cea-608".equals(mimeType) || "application/cea-708".equals(mimeType)
                || "application/dvbsubs".equals(mimeType) || "application/pgs".equals(mimeType) || "text/x-exoplayer-cues".equals(mimeType);
    }

    @Override
    public final boolean next() {
        return false;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return timeUs;
    }

    @Override
    public final LoadableParser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        return new PlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }

    @Override
    public final LoadableParser createPlaylistParser() {
        return new PlaylistParser();
    }

    @Override
    public final int zza() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo zzb(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final zzaca zze_3() {
        return new zzabz(-9223372036854775807L, 0L);
    }

    /**
     * The argument is ignored, and variant is always 23, which sends zzb_3 to its default branch.
     */
    public MediaCodecUtils(int marker) {
        variant = 23;
    }

    @Override
    public final JSONObject zzb_3(Object value) throws JSONException {
        switch (variant) {
            case 17:
                return (JSONObject) value;
            default: {
                zzdzn result = (zzdzn) value;
                // Builds {"request": {...}, "response": {...}, "flags": ...}, where request holds
                // base_url and signals, and response holds body, headers, response_code and
                // latency, all read from fields of the value.
                JSONObject json = new JSONObject();
                JSONObject request = new JSONObject();
                JSONObject response = new JSONObject();
                v2 flag = zzbbr.Z7;
                // The ad request URL and post body are added only when flag Z7 reads true through
                // zzba.d.c.a.
                if ((Boolean) zzba.d.c.a(flag)) {
                    request.put("ad_request_url", result.c.f);
                    request.put("ad_request_post_body", result.c.c);
                }
                request.put("base_url", result.c.b);
                request.put("signals", result.b);
                zzeab responseData = result.a;
                response.put("body", responseData.c);
                response.put("headers", zzay.f.a.g(responseData.b));
                response.put("response_code", responseData.a);
                response.put("latency", responseData.d);
                json.put("request", request);
                json.put("response", response);
                json.put("flags", result.c.h);
                return json;
            }
        }
    }

    @Override
    public final boolean zze() {
        return false;
    }

    /**
     * The second argument is ignored and only variant is kept, as in the Object overload below.
     */
    public MediaCodecUtils(int variant, int extra) {
        this.variant = variant;
    }

    public MediaCodecUtils(int variant, Object argument) {
        this.variant = variant;
    }

    @Override
    public final void zzb(Object value) {
        zze.k("Notification of cache hit successful.");
    }
}
