package com.garvetra.app_user.ui.video;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garvetra.app_user.R;
import com.tencent.qcloud.ugckit.UGCKitVideoEdit;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.editer.IVideoEditKit;

/**
 * 视频编辑: edits the recorded clip of the RESULT_VIDEO extra with the UGC kit and answers the
 * recorder's caller with the edited clip: RESULT_OK and a UGCKitResult under RESULT_VIDEO.
 * Leaving the editor answers RESULT_CANCELED without data.
 */
public class TCVideoEditerActivity extends AppCompatActivity {
    /** Request code of the recorder and editor. */
    public static final int REQUEST_CODE_VIDEO = 0x101;
    /** The extra holding the recorded or edited clip (a UGCKitResult). */
    public static final String RESULT_VIDEO = "ugckit_result";

    private UGCKitVideoEdit mUGCKitVideoEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editer);
        mUGCKitVideoEdit = findViewById(R.id.video_edit);
        UGCKitResult recorded = (UGCKitResult) getIntent().getSerializableExtra(RESULT_VIDEO);
        if (recorded == null) {
            finish();
            return;
        }
        mUGCKitVideoEdit.setVideoPath(recorded.outputPath, recorded.duration);
        mUGCKitVideoEdit.setOnVideoEditListener(new IVideoEditKit.OnEditListener() {
            @Override
            public void onEditCanceled() {
                finish();
            }

            @Override
            public void onEditCompleted(UGCKitResult result) {
                setResult(RESULT_OK, new Intent().putExtra(RESULT_VIDEO, result));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUGCKitVideoEdit != null) {
            mUGCKitVideoEdit.release();
        }
    }
}
