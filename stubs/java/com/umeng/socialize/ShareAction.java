/*
 * Stands in for the share SDK's share request (com.umeng.socialize.ShareAction). share() reports to
 * the UMShareListener on the main thread: onStart, then, when the platform's app is installed, hands
 * the text and links over to that app with an ACTION_SEND intent and reports onResult; when it is
 * not installed, reports onError with what would have been shared. open() shows a plain board
 * listing the display platforms and shares to the one picked.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;

/**
 * Collects a share request through setters that return this for chaining, then plays it out on the
 * main thread. share() fixes the platform, listener and message text when it is called, but reads
 * the subject and file only when the posted task runs. The message joins the set text, the media's
 * describe() and the file name, one per line, and leaves out those that are empty.
 */
public class ShareAction {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private String text;
    private String subject;
    private BaseMediaObject media;
    private File file;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withFile(File file) {
        this.file = file;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return media(image);
    }

    public ShareAction withMedia(UMWeb web) {
        return media(web);
    }

    public ShareAction withMedia(UMVideo video) {
        return media(video);
    }

    public ShareAction withMedia(UMusic music) {
        return media(music);
    }

    public ShareAction withMedia(UMEmoji emoji) {
        return media(emoji);
    }

    public ShareAction withMedia(UMMin min) {
        return media(min);
    }

    public ShareAction withMedia(UMQQMini qqMini) {
        return media(qqMini);
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        SHARE_MEDIA target = platform;
        UMShareListener callback = listener;
        String content = content();
        handler.post(() -> {
            if (target == null) {
                if (callback != null) {
                    callback.onError(null, new IllegalStateException("no platform chosen to share to"));
                }
                return;
            }
            if (callback != null) {
                callback.onStart(target);
            }
            if (!UMShareAPI.isInstalled(activity, target)) {
                if (callback != null) {
                    callback.onError(target, new IllegalStateException(target.getShowWord()
                            + " is not installed; not shared: " + content));
                }
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setPackage(target.getAppPackage())
                    .putExtra(Intent.EXTRA_TEXT, content);
            if (!TextUtils.isEmpty(subject)) {
                send.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            if (file != null) {
                send.setType("*/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            } else {
                send.setType("text/plain");
            }
            try {
                activity.startActivity(send);
            } catch (ActivityNotFoundException e) {
                if (callback != null) {
                    callback.onError(target, e);
                }
                return;
            }
            if (callback != null) {
                callback.onResult(target);
            }
        });
    }

    /**
     * The ShareBoardConfig argument is ignored in this stub, unlike the share SDK, whose board
     * takes its look from it; here the board is only a plain list of the platforms' names.
     */
    public void open(ShareBoardConfig config) {
        SHARE_MEDIA[] choices = displayList;
        String[] names = new String[choices.length];
        for (int i = 0; i < choices.length; i++) {
            names[i] = choices[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    dialog.dismiss();
                    setPlatform(choices[which]);
                    share();
                })
                .show();
    }

    private ShareAction media(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    private String content() {
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            content.append(text);
        }
        if (media != null && !TextUtils.isEmpty(media.describe())) {
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(media.describe());
        }
        if (file != null) {
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(file.getName());
        }
        return content.toString();
    }
}
