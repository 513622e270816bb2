package function.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a {@link NineGridView}: its images, the ImageView made for each cell, and what a click on
 * a cell does (nothing here; subclasses open a preview, for example).
 */
public class NineGridViewAdapter {
    protected Context context;
    private final List<NineGridItem> imageInfo;

    public NineGridViewAdapter(Context context, List<NineGridItem> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<NineGridItem>() : imageInfo;
    }

    public List<NineGridItem> getImageInfo() {
        return imageInfo;
    }

    /**
     * 点击第 index 张图片
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<NineGridItem> imageInfo) {
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
