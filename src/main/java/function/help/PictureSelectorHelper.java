/*
 * Helpers that set up and launch the PictureSelector library's gallery or camera screen, with
 * Glide loading its thumbnails. Each call builds a new builder from PictureSelector.create on the
 * given Activity or Fragment, chains options, and ends with forResult, which starts the screen. No
 * state is kept between calls. The variants differ by host type, by media kind (all, image or
 * video), by camera or gallery, by cropping, and by how many items may be picked. The picks arrive
 * later in the host's result callback, so the caller must handle them there.
 */
package function.help;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import function.help.glide.GlideCacheEngine;
import function.help.glide.GlideEngine;

/**
 * Each method opens a PictureSelector screen, and the pick comes back through onActivityResult of
 * the Activity or Fragment passed in. Every method uses CHOOSE_REQUEST, except
 * chooseImageActivity when it is given its own code.
 */
public class PictureSelectorHelper {

    /**
     * Fragment 方式
     * @param fragment
     */
    public void selectImage(Fragment fragment, int maxSelectNum) {
        // Only this method needs an instance; all the others are static. It opens every media type
        // in one gallery and allows up to maxSelectNum items, but never more than one video.
        // Images are cropped to a fixed 3:4 box that cannot be dragged. Larger images are
        // compressed at quality 80, and the crop output is written at quality 90.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(true)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(3,4)
                .isGif(false)// 是否显示gif 资源
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 做个高仿微信头像选取功能
     * @param fragment
     */
    public static void chooseAvatar(Fragment fragment, boolean isOpenCamera){
        // The flag picks the source. True goes straight to the camera for one shot. False opens
        // the image gallery in SINGLE mode. Both paths crop with a circular dimmed overlay and
        // hide the rectangle frame and grid, so the picture comes back fitted for a round avatar.
        if(isOpenCamera){
            PictureSelector.create(fragment)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .isEnableCrop(true)
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isPreviewImage(true)
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }else{
            // The camera branch does not call selectionMode; only this gallery branch fixes
            // selection to one image.
            PictureSelector.create(fragment)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .isEnableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isPreviewImage(true)
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * isSingle drives two options together: SINGLE mode with direct return after one pick, or
     * MULTIPLE mode without it. Neither case crops.
     */
    public static void chooseImage(Activity activity, boolean isSingle){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isSingleDirectReturn(isSingle)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isPreviewImage(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This overload takes a count instead of a flag. The selection mode is left at the library
     * default, and maxSelectNum alone bounds how many images can be picked. Passing 1 does not
     * turn on single direct return, because isSingleDirectReturn is never called here.
     */
    public static void chooseImage(Activity activity, int maxSelectNum){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .maxSelectNum(maxSelectNum)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isPreviewImage(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This has the same shape as the count-based image picker, but it limits the gallery to
     * videos. Video preview takes the place of image preview, and maxSelectNum again caps the
     * number of picks.
     */
    public static void chooseVideo(Activity activity, int maxSelectNum){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .maxSelectNum(maxSelectNum)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewVideo(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .isWithVideoImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This is the Fragment counterpart of chooseImage(Activity, boolean) with the same options.
     * Because the builder is created on the Fragment, the result goes to the Fragment's callback
     * rather than the Activity's.
     */
    public static void chooseImage(Fragment activity, boolean isSingle){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isSingleDirectReturn(isSingle)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isPreviewImage(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This captures an image with the camera without cropping. selectionMode comes from isSingle
     * as in the gallery helpers, but unlike them, isSingleDirectReturn is not set.
     */
    public static void openCamera(Activity activity, boolean isSingle){
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isPreviewImage(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This is the Fragment counterpart of openCamera(Activity, boolean), with an identical option
     * chain, so the result lands in the Fragment's callback.
     */
    public static void openCamera(Fragment activity, boolean isSingle){
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isPreviewImage(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uses the default CHOOSE_REQUEST, the same code every other helper here uses.
     */
    public static void chooseImageActivity(Activity pActivity, boolean isSingle){
        // This delegates, so both overloads share one option chain, and editing the three-argument
        // version changes this one too.
        chooseImageActivity(pActivity, isSingle, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Pass a distinct requestCode to tell this result apart from other CHOOSE_REQUEST results on the same
     * Activity.
     */
    public static void chooseImageActivity(Activity pActivity, boolean isSingle, int requestCode){
        // requestCode goes straight to forResult, so the value the host compares in its result
        // callback is exactly this argument. For example, passing 2001 lets this pick be told
        // apart from one made through openCameraActivity on the same Activity.
        PictureSelector.create(pActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isSingleDirectReturn(isSingle)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isPreviewImage(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .forResult(requestCode);
    }

    /**
     * This has the same body as openCamera(Activity, boolean): same options, same CHOOSE_REQUEST.
     * A change to one is not picked up by the other.
     */
    public static void openCameraActivity(Activity activity, boolean isSingle){
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(false)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isPreviewImage(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

}
