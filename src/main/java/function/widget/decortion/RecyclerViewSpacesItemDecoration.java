/*
 * Adds spacing around each RecyclerView item, taking pixel values from a map keyed by the four
 * string constants. Top spacing goes on every item, or on every item except adapter position 0
 * when includeFirst is false. Left and right spacing go on every item, and bottom spacing goes
 * only on the last adapter item. A side whose key is absent or maps to null is left as
 * RecyclerView passed it in.
 */
package function.widget.decortion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * recyclerview 边距设置
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The caller's map is kept by reference and read on every getItemOffsets call, so later edits
     * to it change the spacing of the next layout pass.
     */
    private HashMap<String,Integer> mSpaceValueMap; //边距值设置map

    public static final String TOP_DECORATION="top_decoration";
    public static final String BOTTOM_DECORATION="bottom_decoration";
    public static final String LEFT_DECORATION="left_decoration";
    public static final String RIGHT_DECORATION="right_decoration";
    /**
     * Defaults to true, so the one-argument constructor gives position 0 a top gap too.
     */
    private boolean includeFirst=true;  //顶部间距是否包含第一条item

    public RecyclerViewSpacesItemDecoration(HashMap<String,Integer> hashMap){
        this.mSpaceValueMap=hashMap;
    }

    /**
     * 获取recyclerview分隔样式,默认顶部间距包含第一条item
     * @param hashMap  间距设置map
     * @param includeFirst 顶部间距是否包含第一条item
     */
    public RecyclerViewSpacesItemDecoration(HashMap<String,Integer> hashMap,boolean includeFirst){
        this.mSpaceValueMap=hashMap;
        this.includeFirst=includeFirst;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if(mSpaceValueMap.get(TOP_DECORATION)!=null){
            if(includeFirst){
                outRect.top=mSpaceValueMap.get(TOP_DECORATION);
            }else{
                // With includeFirst false and a top of 8, position 0 gets 0 and positions 1, 2, …
                // get 8, so the gaps sit only between items.
                if(position>0){
                    outRect.top=mSpaceValueMap.get(TOP_DECORATION);
                }
            }
        }
        if(mSpaceValueMap.get(LEFT_DECORATION)!=null){
            outRect.left=mSpaceValueMap.get(LEFT_DECORATION);
        }
        if(mSpaceValueMap.get(RIGHT_DECORATION)!=null){
            outRect.right=mSpaceValueMap.get(RIGHT_DECORATION);
        }
        if(mSpaceValueMap.get(BOTTOM_DECORATION)!=null){
            // Only the final item gets bottom spacing: with 10 items, only position 9 does. This
            // needs the adapter to be set.
            if(position==parent.getAdapter().getItemCount()-1){
                outRect.bottom=mSpaceValueMap.get(BOTTOM_DECORATION);
            }
        }

    }
}
