/*
 * Works like ImageAdapter: a grid of image paths with a trailing add cell, shown while fewer than
 * selectMax paths are held. It adds two things: the add-cell callback receives the mMoreType value
 * given at construction, and OnDeleteListener hears about each removal along with the removed
 * path. Pictures load through ImageLoader, which is given a default image resource along with the
 * path. refreshDataList swaps the list and redraws everything, while setList only swaps the
 * reference. The list is held by reference, so delete taps remove entries from the caller's list.
 */
package com.garvetra.app_user.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.ViewHolder> {

    public final static int TYPE_ADD_IMAGE = 1;
    public final static int TYPE_PICTURE = 2;

    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;

    protected OnItemClickListener mItemClickListener;
    /**
     * Called after each delete, once the path is removed and the notifications are sent.
     */
    private OnDeleteListener onDeleteListener;
    private List<String> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private int selectMax = 9;
    private onAddPicClickListenerV1 mOnAddPicClickListener;
    /**
     * Passed unchanged to onAddPicClick; it stays 0 when the three-argument constructor is used.
     */
    private int mMoreType = 0;//传给添加图片回调的类型
    private Context context;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public ImageTextAdapter(Context context, int maxSelect, List<String> mImages) {
        this.context = context;
        this.selectMax = maxSelect;
        this.list = mImages;
        mInflater = LayoutInflater.from(context);
    }
    /**
     * Same as the other constructor, except that it also records moreType for the add-cell
     * callback.
     */
    public ImageTextAdapter(Context context, int maxSelect, List<String> mImages,int moreType) {
        this.context = context;
        this.selectMax = maxSelect;
        this.list = mImages;
        mMoreType = moreType;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public interface OnDeleteListener {
        /**
         * deleteValues is the adapter's own list after the removal, position is the adapter
         * position the image had, and image is the path bound to that cell.
         */
        void onItemDelete(List<String> deleteValues, int position, String image);
    }

    public void setonAddPicClickListener(onAddPicClickListenerV1 mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Swaps the reference only; unlike refreshDataList, nothing is notified.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void refreshDataList(List<String> dataList){
        this.list = dataList;
        // Rebinds everything, since the new list can differ in size and order, and also rechecks
        // whether the add cell shows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 3 with 2 paths gives 3 items, with the add cell at index 2; with 3
        // paths it gives 3 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size(); //+1代表那个添加照片的按钮
    }

    @Override
    public int getItemViewType(int position) {                      //重写getItemViewType是为了更加灵活因为不仅仅只有添加按钮，只要涉及到不同的
        if (isShowAddItem(position)) {                               //view item显示，都可以使用这种方法，这里仅是为了适配添加照片的按钮
            return TYPE_ADD_IMAGE;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        // Both ternary branches give list.size(), so only the slot after the last path matches; a
        // full list never reaches that index.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;                              //判断索引位置，判断是否显示添加按钮
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        int type = getItemViewType(position);

        if (type == TYPE_ADD_IMAGE) {                        //判断是否是添加按钮的view
            // One layout serves both types, so both images get their visibility set on every bind,
            // since a recycled holder keeps its previous state.
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.mIvAddPhoto.setVisibility(View.VISIBLE);      //显示添加按钮
            // 设置点击监听
            if (mOnAddPicClickListener != null) {
                // The lambda reads mMoreType when tapped, so it reports the value fixed at
                // construction.
                viewHolder.mIvAddPhoto.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick(mMoreType));
            }
            // INVISIBLE hides the delete icon on the add cell but keeps its layout space.
            viewHolder.imgDelete.setVisibility(View.INVISIBLE);
        } else {
            // The delete lambda below captures this path and passes it to OnDeleteListener as the
            // removed image.
            final String path = list.get(position);
            viewHolder.mImg.setVisibility(View.VISIBLE);
            viewHolder.mIvAddPhoto.setVisibility(View.GONE);             //隐藏添加按钮


            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

            //图片加载

            ImageLoader.loadImage(context, viewHolder.mImg, path,R.mipmap.icon_default_image);


            //------------------------------------------------------------图片DEL点击事件处理----------------------------
            viewHolder.imgDelete.setVisibility(View.VISIBLE);
            viewHolder.imgDelete.setOnClickListener(v -> {
                // Read at tap time because earlier removals shift positions; NO_POSITION means the
                // holder is not currently placed, and the tap is then ignored.
                int adapterPosition = viewHolder.getAdapterPosition();
                //先通知移除再移除集合中选中的数据，如果先remove选中的数据，那么后面参数index用的是被删除
                // 后的集合list的数据，此时用这个index加不了刷新的效果，所以这样处理
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    notifyItemRemoved(adapterPosition);
                    /**
                     * 刷新后前面的位置会被占用，然后果向前补位，如果及时刷新数据
                     * 不进行同步，会出现选择的数据和实际的不一致
                     */
                    if (list.size() > 0) {
                        // The count is the size before removal, so the shifted pictures and the
                        // add cell after them rebind. Example: with 4 paths, deleting at 0 marks
                        // positions 0 to 3.
                        notifyItemRangeChanged(adapterPosition,
                                list.size());
                        list.remove(adapterPosition);
                        // A full list had no add cell; it comes back now, so the count stays the same.
                        if (list.size() == selectMax - 1) {
                            // Example: selectMax 9 with 9 paths; after one removal 8 remain, which
                            // equals 9 - 1, so the add cell is inserted at position 8.
                            notifyItemInserted(list.size());
                        }
                    } else {
                        notifyDataSetChanged();
                    }
                    if (onDeleteListener != null) {
                        // Runs after the removal, so list no longer holds path, and
                        // adapterPosition is the place it had.
                        this.onDeleteListener.onItemDelete(list, adapterPosition, path);
                    }
                }

            });
            //---------------------------------------------------------布局图片item点击处理------------------------------
            //判断自定义的图片点击监听接口是否存在
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    //获取图片所在列表的索引
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // The position is read on tap, so it matches the item even after earlier
                    // deletions.
                    mItemClickListener.onItemClick(adapterPosition, v);
                });

            }

        }
    }

    /**
     * Same as ImageAdapter's holder, except that the delete control is an ImageView with id
     * iv_del.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;                                         //图片
        ImageView mIvAddPhoto;                                  //添加照片按钮

        ImageView imgDelete;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_image);
            mIvAddPhoto = (ImageView) view.findViewById(R.id.iv_add_image);
            imgDelete = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    /**
     * 自定义点击事件接口
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
