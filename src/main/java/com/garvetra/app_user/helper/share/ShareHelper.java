/*
 * Shares text, images, web links, music, video and files through one reused ShareAction from the
 * Umeng social library, with the caller's ShareListener as the callback. Each method builds the
 * media object from its arguments and attaches it. One group of overloads then opens the share
 * board with the panel config from getDefaultShareBoardConfig. The overloads that take a
 * SHARE_MEDIA call setPlatform and share() instead, which skips the board. A config passed to
 * setShareBoardConfig beforehand replaces the default on every later board. showShare is a
 * separate path that shows the custom SharePop through XPopup and does not touch shareAction.
 */
package com.garvetra.app_user.helper.share;

import android.app.Activity;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garvetra.app_user.popup.SharePop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 类的介绍:分享
 */
public class ShareHelper {

    /**
     * Every method that opens the panel reads this through getDefaultShareBoardConfig, which fills
     * in a default only when none has been set.
     */
    private ShareBoardConfig config = null;//友盟分享面板配置
    private ShareAction shareAction;
    /**
     * Read only in the constructor, to build the first ShareAction; every other method passes the
     * strong activity field instead.
     */
    private WeakReference<Activity> activitys;
    private Activity activity;
    private ShareHelper shareHelper;


    public ShareHelper(Activity act) {
        this.activity = act;
        this.activitys = new WeakReference<Activity>(act);
        // One ShareAction is reused for every share from this helper, and only the board text share
        // resets it between calls. Media, text, callback, platform and display list set by one call stay on
        // it for the next. Default panel: WeChat, Moments, QZone, Sina.
        shareAction = new ShareAction(activitys.get()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
    }


    /**
     * 内部单例
     *
     * @param act
     * @return
     */
    public ShareHelper getShareHelper(Activity act) {
        // The first call builds the nested helper with the act it is given; later calls return
        // that same object and ignore their act argument.
        if (shareHelper == null) {
            synchronized (ShareHelper.class) {
                if (shareHelper == null) {
                    shareHelper = new ShareHelper(act);
                }
            }

        }
        return shareHelper;
    }


    /**
     * 弹出分享面板
     *
     * @param shareInfo
     */
    public void showShare(ShareInfo shareInfo) {
        // The popup is built from the activity captured at construction and from shareInfo;
        // neither shareAction nor the board config is involved.
        SharePop sharePop = new SharePop(activity, shareInfo);
        BasePopupView popupView = new XPopup.Builder(activity).asCustom(sharePop);
        popupView.show();
    }


    /*
     * <p>设置面版的样式类型</p>
     */
    public void setShareBoardConfig(ShareBoardConfig config) {
        // Passing null here makes the next board open rebuild the default config with no menu-item
        // background shape.
        this.config = config;
    }

    /*
     * <p>创建默认面板配置：菜单按钮无背景形状</p>
     */
    private ShareBoardConfig getDefaultShareBoardConfig() {

        // Builds a default config only when none is stored, keeping anything given to
        // setShareBoardConfig.
        if (config == null) {
            config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        }

        return config;
    }


    public void shareText(ShareListener umShareListener, String text) {

        // A fresh action drops any image, video, file, music or platform left behind by earlier
        // calls. It also restores the four-entry display list that shareImgage or shareImageLocal
        // may have replaced.
        shareAction = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
        shareAction.withText(text).setCallback(umShareListener).open(getDefaultShareBoardConfig());


    }

    public void shareImgage(ShareListener umShareListener, UMImage image, String url) {

        // Swaps the panel to WeChat, Moments, QQ and QZone. Because shareAction is reused, later
        // panels from this helper, other than the text board, keep this list.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).withMedia(image).setCallback(umShareListener).open(getDefaultShareBoardConfig());

    }

    /**
     * 通过分享面板分享图片
     *
     * @param umShareListener
     * @param image
     * @param url
     */
    public void shareImageLocal(ShareListener umShareListener, UMImage image, String url) {

        // This sets the same four-entry display list as shareImgage, so it has the same lasting
        // effect on later boards opened from this helper.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).withMedia(image).setCallback(umShareListener).open(getDefaultShareBoardConfig());

    }

    /**
     * 分享视频
     *
     * @param umShareListener
     * @param video
     * @param url
     */
    public void shareVideo(ShareListener umShareListener, UMVideo video, String url) {
        // The board shows whatever display list the reused action holds at the moment: the
        // constructor default, unless an image-board call has changed it since.
        shareAction.withMedia(video).setCallback(umShareListener).open(getDefaultShareBoardConfig());
    }


    /**
     * 分享音乐
     *
     * @param umShareListener
     * @param music
     */
    public void shareMusic(ShareListener umShareListener, UMusic music) {

        // Unlike the String overload below, this attaches a UMusic the caller has already built.
        shareAction.withMedia(music).setCallback(umShareListener).open(getDefaultShareBoardConfig());
    }


    /**
     * 分享文字
     *
     * @param share_media
     * @param shareText
     */
    public void shareText(SHARE_MEDIA share_media, String shareText, ShareListener shareListener) {

        // This goes straight to share_media through setPlatform and share(), so the board config
        // is not read.
        shareAction.withText(shareText).setPlatform(share_media).setCallback(shareListener).share();
    }


    /**
     * 分享本地图片
     *
     * @param localImage
     */
    public void shareImageLocal(String localImage, String msgTitle, String msgDesc, ShareListener shareListener) {

        // The image is built from a File on the given local path. Title and description are set on
        // the image itself before it is attached.
        UMImage imagelocal = new UMImage(activity, new File(localImage));
        imagelocal.setTitle(msgTitle);
        imagelocal.setDescription(msgDesc);

        shareAction.withMedia(imagelocal).setCallback(shareListener).open(getDefaultShareBoardConfig());

    }

    /**
     * 分享本地图片
     *
     * @param share_media
     * @param localImage
     */
    public void shareImageLocal(SHARE_MEDIA share_media, String localImage, String msgTitle, String msgDesc, ShareListener shareListener) {

        // This builds the same local-file image as the board overload, then sends it directly to
        // share_media.
        UMImage imagelocal = new UMImage(activity, new File(localImage));
        imagelocal.setTitle(msgTitle);
        imagelocal.setDescription(msgDesc);

        shareAction.withMedia(imagelocal).setPlatform(share_media).setCallback(shareListener).share();

    }

    /**
     * 分享网络图片
     *
     * @param imageurl
     */
    public void shareImageNet(String imageurl, String msgTitle, String msgDesc, ShareListener shareListener) {
        // The image is built from the address string rather than from a File; otherwise this
        // matches the board version of shareImageLocal.
        UMImage umImage = new UMImage(activity, imageurl);
        umImage.setTitle(msgTitle);
        umImage.setDescription(msgDesc);

        shareAction.withMedia(umImage).setCallback(shareListener).open(getDefaultShareBoardConfig());

    }

    /**
     * 分享网络图片
     *
     * @param imageurl
     */
    public void shareImageNet(SHARE_MEDIA share_media, String imageurl, String msgTitle, String msgDesc, ShareListener shareListener) {
        // This is the direct-to-platform form of the network image share, with the same title and
        // description handling.
        UMImage umImage = new UMImage(activity, imageurl);
        umImage.setTitle(msgTitle);
        umImage.setDescription(msgDesc);

        shareAction.withMedia(umImage).setPlatform(share_media).setCallback(shareListener).share();
    }

    /**
     * 分享Url
     *
     * @param imageurl
     * @param url
     * @param title
     * @param des
     * @param shareListener
     */
    public void shareUrl(String imageurl, String url, String title, String des, ShareListener shareListener) {
        UMWeb web = new UMWeb(url);
        // The thumbnail is optional. A null or empty imageurl fails TextUtils.isEmpty and skips
        // it, so the web card carries only url, title and description.
        if (!TextUtils.isEmpty(imageurl)) {

            UMImage thumb = new UMImage(activity, imageurl);
            web.setThumb(thumb);
        }
        web.setTitle(title);
        web.setDescription(des);

        shareAction.withMedia(web).setCallback(shareListener).open(getDefaultShareBoardConfig());

    }

    /**
     * 分享Url
     *
     * @param imageurl
     * @param url
     * @param title
     * @param des
     * @param shareListener
     */
    public void shareUrl(SHARE_MEDIA share_media, String imageurl, String url, String title, String des, ShareListener shareListener) {
        // This builds the same web card as the board overload, including the optional thumbnail
        // rule, and sends it to share_media.
        UMWeb web = new UMWeb(url);
        if (!TextUtils.isEmpty(imageurl)) {

            UMImage thumb = new UMImage(activity, imageurl);
            web.setThumb(thumb);
        }
        web.setTitle(title);
        web.setDescription(des);


        shareAction.withMedia(web).setPlatform(share_media).setCallback(shareListener).share();


    }

    /**
     * 分享音乐
     *
     * @param
     */
    public void shareMusic(String musicUrl, String title, String description, String url, ShareListener shareListener) {
        // musicUrl builds the UMusic itself, while url goes separately to setmTargetUrl below.
        UMusic umusic = new UMusic(musicUrl);
        umusic.setTitle(title);
        umusic.setDescription(description);
        umusic.setmTargetUrl(url);


        shareAction.withMedia(umusic).setCallback(shareListener).open(getDefaultShareBoardConfig());
    }


    /**
     * 分享音乐
     *
     * @param
     */
    public void shareMusic(SHARE_MEDIA share_media, String musicUrl, String title, String description, String url, ShareListener shareListener) {
        // This builds the same music object as the board overload and shares it directly to
        // share_media.
        UMusic umusic = new UMusic(musicUrl);
        umusic.setTitle(title);
        umusic.setDescription(description);
        umusic.setmTargetUrl(url);

        shareAction.withMedia(umusic).setPlatform(share_media).setCallback(shareListener).share();
    }


    /**
     * 分享视频
     *
     * @param videoUrl
     * @param url
     * @param title
     * @param description
     * @param shareListener
     */
    public void shareVideo(String videoUrl, String url, String title, String description,
                           ShareListener shareListener) {
        UMVideo umVideo = new UMVideo(videoUrl);
        umVideo.setTitle(title);
        // The board overload sets url as the video's H5 url. The platform overload below takes no
        // such argument, so its video carries only the source, title and description.
        umVideo.setH5Url(url);
        umVideo.setDescription(description);

        shareAction.withMedia(umVideo).setCallback(shareListener).open(getDefaultShareBoardConfig());
    }


    /**
     * 分享视频
     *
     * @param
     */
    public void shareVideo(SHARE_MEDIA share_media, String videoUrl, String title, String description,
                           ShareListener shareListener) {
        // There is no setH5Url call here, unlike the board version above.
        UMVideo umVideo = new UMVideo(videoUrl);
        umVideo.setTitle(title);
        umVideo.setDescription(description);
        shareAction.withMedia(umVideo).setPlatform(share_media).setCallback(shareListener).share();

    }


    /**
     * 分享文字和图片
     *
     * @param localImage
     * @param text
     * @param shareListener
     */
    public void shareTextAndImage(String localImage, String text, ShareListener shareListener) {
        // The text and a local-file image are attached to the same action, so both go into one
        // share.
        UMImage imagelocal = new UMImage(activity, new File(localImage));

        shareAction.withText(text).withMedia(imagelocal).setCallback(shareListener).open(getDefaultShareBoardConfig());


    }


    /**
     * 分享文字和图片
     *
     * @param
     */
    public void shareTextAndImage(SHARE_MEDIA share_media, String localImage, String text, ShareListener shareListener) {
        // This is the direct-to-platform form of the combined text and local image share.
        UMImage imagelocal = new UMImage(activity, new File(localImage));

        shareAction.withText(text).withMedia(imagelocal).setPlatform(share_media).setCallback(shareListener).share();

    }

    /**
     * 分享多张图片（只创建图片，不发起分享）
     *
     * @param url
     */
    public void shareMulImage(String url, String localImage, ShareListener shareListener) {

        UMImage imagelocal = new UMImage(activity, new File(localImage));

        UMImage imagenet = new UMImage(activity, url);

    }

    /**
     * 分享多张图片（只创建图片，不发起分享）
     *
     * @param url
     * @param localImage
     */
    public void shareMulImage(SHARE_MEDIA share_media, String url, String localImage, ShareListener shareListener) {
        UMImage imagelocal = new UMImage(activity, new File(localImage));
        UMImage imagenet = new UMImage(activity, url);
    }


    /**
     * 分享文件，文件不存在或为空时先写入默认内容
     *
     * @param file
     * @param text
     * @param title
     */
    public void shareFile(File file, String text, String title, ShareListener shareListener) {

        // A missing file is created first so that File2byte has something to read. If
        // createNewFile throws, the exception is only printed and the method carries on.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] content = SocializeUtils.File2byte(file);
        // An empty file (content length 0) gets the placeholder bytes written into it. A file that
        // already has bytes is shared unchanged.
        if (content.length <= 0) {
            String placeholderText = "U-share\u5206\u4eab";
            // getBytes() with no argument encodes using the platform default charset.
            byte[] placeholderBytes = placeholderText.getBytes();
            try {
                // If opening or writing throws, the exception is printed and sharing still goes
                // ahead with the file as it then is.
                FileOutputStream fop = new FileOutputStream(file);
                fop.write(placeholderBytes);
                fop.flush();
                fop.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The file, the text and title (as the subject) are attached together before the board
        // opens.
        shareAction.withFile(file).withText(text).withSubject(title).setCallback(shareListener).open(getDefaultShareBoardConfig());
    }


    public void shareFile(final SHARE_MEDIA share_media, File file, String text, String title, ShareListener shareListener) {
        // The empty-file handling here matches the board version: create if missing, then fill
        // with the placeholder if empty.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] content = SocializeUtils.File2byte(file);
        if (content.length <= 0) {
            String placeholderText = "U-share\u5206\u4eab";
            byte[] placeholderBytes = placeholderText.getBytes();
            try {
                FileOutputStream fop = new FileOutputStream(file);
                fop.write(placeholderBytes);
                fop.flush();
                fop.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // After that handling, the file, text and subject are sent straight to share_media without
        // the board.
        shareAction.withFile(file).setPlatform(share_media).withText(text).withSubject(title).setCallback(shareListener).share();

    }


}
