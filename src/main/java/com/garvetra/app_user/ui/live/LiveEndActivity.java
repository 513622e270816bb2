/*
 * Shows the ended-live screen. start puts the host's avatar and nickname into the intent, and
 * onCreate reads them back into the data binding and sets the button to close the screen.
 */
package com.garvetra.app_user.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garvetra.app_user.R;
import com.garvetra.app_user.databinding.ActivityLiveEndBinding;

/**
 * 直播已结束：显示主播头像和昵称，按钮返回
 */
public class LiveEndActivity extends AppCompatActivity {

    /**
     * The "avatar" and "nickname" keys must match the ones read in onCreate. A missing extra
     * reaches the binding as null.
     */
    public static void start(Context context, String avatar, String nickname) {
        Intent intent = new Intent(context, LiveEndActivity.class);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveEndBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_live_end);
        binding.setAvatarUrl(getIntent().getStringExtra("avatar"));
        binding.setNickName(getIntent().getStringExtra("nickname"));
        binding.setListener(v -> finish());
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings();
    }
}
