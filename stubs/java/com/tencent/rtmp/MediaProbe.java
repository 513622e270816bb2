/*
 * Part of the LiteAV player stand-in (com.tencent.rtmp): reads what Android's
 * MediaMetadataRetriever knows about a clip (length, size, a frame), so the stand-in players
 * report the clip's own figures where the platform can tell them.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Each call opens its own retriever and releases it when done, picking the source by scheme: no
 * scheme is a file path, a scheme starting with http gets the headers, and any other goes through
 * the Context. Failures yield zeros or a null frame, and frameAt turns milliseconds into
 * microseconds.
 */
class MediaProbe {
    int durationMs;
    int width;
    int height;

    static MediaProbe read(Context context, String url, Map<String, String> headers) {
        MediaProbe probe = new MediaProbe();
        MediaMetadataRetriever retriever = open(context, url, headers);
        if (retriever == null) {
            return probe;
        }
        try {
            probe.durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            probe.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            probe.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // nothing known about this clip
        } finally {
            release(retriever);
        }
        return probe;
    }

    static Bitmap frameAt(Context context, String url, Map<String, String> headers, long positionMs) {
        MediaMetadataRetriever retriever = open(context, url, headers);
        if (retriever == null) {
            return null;
        }
        try {
            return retriever.getFrameAtTime(positionMs * 1000);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private static MediaMetadataRetriever open(Context context, String url, Map<String, String> headers) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme == null) {
                retriever.setDataSource(url);
            } else if (scheme.startsWith("http")) {
                retriever.setDataSource(url, headers == null ? new HashMap<>() : headers);
            } else {
                retriever.setDataSource(context, uri);
            }
            return retriever;
        } catch (RuntimeException e) {
            release(retriever);
            return null;
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            // already released
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
