/*
 * Shows image paths in one RecyclerView with a trailing add cell, both built from the same item
 * layout with views shown or hidden by view type. getItemCount appends the add cell only while the
 * list holds fewer than selectMax paths, and getItemViewType marks the position equal to
 * list.size() as that cell. Binding loads pictures through ImageLoader, sends add-cell taps to
 * onAddPicClickListener and picture taps to OnItemClickListener, and removes a path in place when
 * its delete area is tapped. The list is the caller's own reference, so deletions change the
 * caller's list too.
 */
package com.garvetra.app_user.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder>{

    public final static int TYPE_ADD_IMAGE = 1;
    public final static int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<String> list  = new ArrayList<>();
    /**
     * Cap on the number of paths; once list.size() reaches it the add cell disappears. The default
     * of 9 is replaced by the constructor argument.
     */
    private int selectMax = 9;

    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Changes the cap without notifying the adapter, so the item count only changes on the next
     * refresh.
     */
    public void setSelectMax(int selectMax){
        this.selectMax = selectMax;
    }

    private Context context;

    public ImageAdapter(Context context, int maxSelect, List<String> mImages) {
        this.context = context;
        this.selectMax = maxSelect;
        // Stores the caller's list reference, not a copy, so removals made on delete are visible
        // to the caller.
        this.list = mImages;
        mInflater = LayoutInflater.from(context);
    }

    public void setonAddPicClickListener(onAddPicClickListener mOnAddPicClickListener){
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Swaps the reference only; the caller must notify the adapter for the view to update.
     */
    public void setList(List<String> list){
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 3 paths gives 4 items, with indices 0-2 as pictures and 3 as
        // the add cell; with 9 paths it gives 9 items and no add cell.
        return list.size() < selectMax ?list.size() + 1:list.size(); //+1代表那个添加照片的按钮
    }

    @Override
    public int getItemViewType(int position) {                      //重写getItemViewType是为了更加灵活因为不仅仅只有添加按钮，只要涉及到不同的
        if (isShowAddItem(position)){                               //view item显示，都可以使用这种方法，这里我仅是为了适配添加照片的按钮
            return TYPE_ADD_IMAGE;
        }else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_layout,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Both ternary branches yield list.size(), so this is true only at the index just past the
     * last path. When the list is full that index is never reached, because getItemCount stops at
     * list.size().
     */
    private boolean isShowAddItem(int position){
        int size = list.size() == 0 ?0 :list.size();
        return position == size;                              //判断索引位置，判断是否显示添加按钮
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);

        if (type == TYPE_ADD_IMAGE){                        //判断是否是添加按钮的view
            // One layout serves both types, so every bind sets the visibility of both images,
            // since a recycled holder keeps its previous state.
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.mIvAddPhoto.setVisibility(View.VISIBLE);       //显示添加按钮
            // 设置点击监听
            if(mOnAddPicClickListener != null){
                viewHolder.mIvAddPhoto.setOnClickListener(v->{
                    mOnAddPicClickListener.onAddPicClick();
                });

            }
            // INVISIBLE rather than GONE hides the delete area but keeps its space in the layout.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        }else {
            final String path = list.get(position);
            viewHolder.mImg.setVisibility(View.VISIBLE);
            viewHolder.mIvAddPhoto.setVisibility(View.GONE);             //隐藏添加按钮


            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //图片加载
            ImageLoader.loadImage(context,viewHolder.mImg,path);


            //------------------------------------------------------------图片DEL点击事件处理----------------------------
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(v->{
                // Read at tap time because earlier deletions shift positions; NO_POSITION means
                // the holder is not currently placed, and the tap is then ignored.
                int index=viewHolder.getAdapterPosition();

                //先通知移除再移除集合中选中的数据，如果先remove选中的数据，那么后面参数index用的是被删除
                // 后的集合list的数据，此时用这个index加不了刷新的效果，所以这样处理
                if (index != RecyclerView.NO_POSITION) {
                    notifyItemRemoved(index);
                    /**
                     * 刷新后前面的位置会被占用，然后果向前补位，如果及时刷新数据
                     * 不进行同步，会出现选择的数据和实际的不一致
                     */
                    if (list.size() > 0) {
                        // The count is the size before removal, so each shifted cell from index
                        // onward rebinds with its new path. Example: with 5 paths and index 1 it
                        // marks positions 1 to 5, which are the remaining pictures plus the add
                        // cell.
                        notifyItemRangeChanged(index,
                                list.size());
                        list.remove(index);
                        // A full list had no add cell; it comes back now, so the count stays the same.
                        if (list.size() == selectMax - 1) {
                            // Example: selectMax 9 with 9 paths; after one removal 8 remain, which
                            // equals 9 - 1, so the add cell is inserted at position 8.
                            notifyItemInserted(list.size());
                        }
                    } else {
                        notifyDataSetChanged();
                    }
                }

            });

            //---------------------------------------------------------布局图片item点击处理------------------------------
            //判断自定义的图片点击监听接口是否存在
            if (mItemClickListener != null) {
                // The position is read when tapped, not at bind time, so the reported index stays
                // right after deletions shift items.
                viewHolder.itemView.setOnClickListener(v -> {
                    //获取图片所在列表的索引
                    int index=viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(index, v);
                });

            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mImg;                                         //图片
        ImageView mIvAddPhoto;                                  //添加照片按钮

        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_image);
            mIvAddPhoto = (ImageView) view.findViewById(R.id.iv_add_image);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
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
