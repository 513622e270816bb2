/*
 * Bottom dialog offering camera, gallery or cancel. convertView sets gravity, size and animation,
 * and the base class applies them in onStart. Each choice closes the dialog first and then
 * notifies the listener if one is set.
 */
package com.wb.base.dialog;

import android.view.View;
import android.widget.TextView;

import com.wb.base.R;
import com.wb.base.listener.OnChoosePicOrCameraListener;

public class ChoosePicOrCameraDialog extends BaseCustomDialog {
    /**
     * Hides the base TAG, giving this dialog its own tag for dialogShow.
     */
    public static final String TAG = ChoosePicOrCameraDialog.class.getName();
    private TextView mTvChooseCamera;
    private TextView mTvChoosePic;
    private TextView mTvChooseCancel;
    private OnChoosePicOrCameraListener mOnChoosePicOrCameraListener;

    /**
     * Returns a new instance on every call.
     */
    public static ChoosePicOrCameraDialog getInstance() {
        return new ChoosePicOrCameraDialog();
    }

    public void setOnChoosePicOrCameraListener(OnChoosePicOrCameraListener onChoosePicOrCameraListener) {
        this.mOnChoosePicOrCameraListener = onChoosePicOrCameraListener;
    }

    @Override
    protected int setUpLayoutId() {
        return R.layout.dialog_choose_pic_or_camera;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseCustomDialog dialog) {
        mTvChooseCamera = holder.getView(R.id.tv_choose_camera);
        mTvChoosePic = holder.getView(R.id.tv_choose_pic);
        mTvChooseCancel = holder.getView(R.id.tv_choose_cancel);
        // These values are applied later, when the base class runs initParams in onStart.
        setGravity(BaseCustomDialog.BOTTOM);
        setSize(BaseCustomDialog.MATCH_PARENT, BaseCustomDialog.WRAP_CONTENT);
        setAnimStyle(R.style.dialogBottomIn);
        mTvChooseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses while allowing state loss, so it does not throw after state has been
                // saved.
                dismissAllowingStateLoss();
            }
        });
        mTvChoosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePic();
            }
        });
        mTvChooseCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCamera();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void choosePic() {
        // Closes before notifying, so the dialog shuts even when no listener is set.
        dismissAllowingStateLoss();
        if (mOnChoosePicOrCameraListener != null) {
            mOnChoosePicOrCameraListener.choosePic();
        }
    }

    private void chooseCamera() {
        dismissAllowingStateLoss();
        if (mOnChoosePicOrCameraListener != null) {
            mOnChoosePicOrCameraListener.chooseCamera();
        }
    }
}
