/*
 * Holds the views of the user-info editing screen, looks each one up once in the constructor, and
 * fills them from a UserModel through setShow. Callers build it with the inflated root view, then
 * call setShow whenever user data arrives; a null model returns early and leaves every view as it
 * was.
 */
package com.garvetra.app_user.ui.user.userinfo.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;

import function.utils.imageloader.ImageLoader;

import model.UserModel;

/**
 * 用户信息修改页
 */
public class UpdateUserInfoVH extends BasicViewHolder {

    public TextView tv_name;//用户昵称
    public CircleImageView iv_user_head;//用户头像
    public EditText et_name;//用户昵称输入框
    public TextView tv_sex_choose;//用户性别
    public TextView tv_birthday_choose;//生日
    public TextView tv_city_choose;//地址
    public EditText et_msg;//简介
    public TextView tv_right;//编辑


    public UpdateUserInfoVH(ViewGroup rootView) {
        super(rootView);
        tv_name = rootView.findViewById(R.id.tv_name);
        iv_user_head = rootView.findViewById(R.id.iv_user_head);
        et_name = rootView.findViewById(R.id.et_name);
        tv_sex_choose = rootView.findViewById(R.id.tv_sex_choose);
        tv_birthday_choose = rootView.findViewById(R.id.tv_birthday_choose);
        tv_city_choose = rootView.findViewById(R.id.tv_city_choose);
        et_msg = rootView.findViewById(R.id.et_msg);
        tv_right = rootView.findViewById(R.id.tv_right);
        // The right-hand header label gets its edit caption as soon as the holder is built, before
        // any user data is shown.
        tv_right.setText("编辑");
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_update_user_info;
    }

    public void setShow(UserModel vo) {
        if (vo == null) {
            return;
        }
        // The avatar is loaded with the image view's own context, so no activity reference is
        // needed here.
        ImageLoader.loadImage(iv_user_head.getContext(), iv_user_head, vo.getImagePath());
        // The nickname goes to both the display label and the input box, so editing starts from
        // the current value; each text value passes through Utils.noNull before setText.
        tv_name.setText(Utils.noNull(vo.getNickName()));
        et_name.setText(Utils.noNull(vo.getNickName()));
        // The stored sex value is shown through BaseEnumManager.SexType.getName, not written as it
        // is.
        tv_sex_choose.setText(BaseEnumManager.SexType.getName(vo.getSex()));
        tv_birthday_choose.setText(Utils.noNull(vo.getBirthday()));
        tv_city_choose.setText(Utils.noNull(vo.getCity()));
        et_msg.setText(Utils.noNull(vo.getDescription()));
    }
}
