package com.garvetra.app_user.ui.video;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garvetra.app_user.R;
import com.tencent.qcloud.ugckit.UGCKitVideoRecord;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit;

/**
 * 视频录制: records a clip with the UGC kit, with the background music of the "musicPhta" extra
 * when given, then hands it to the editor. The caller starts it for a result
 * (TCVideoEditerActivity.REQUEST_CODE_VIDEO); the editor answers it, as the request is forwarded.
 * Leaving the recorder answers RESULT_CANCELED without data.
 */
public class TCVideoRecordActivity extends AppCompatActivity {

    private UGCKitVideoRecord mUGCKitVideoRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        mUGCKitVideoRecord = findViewById(R.id.video_record_layout);
        MusicInfo musicInfo = (MusicInfo) getIntent().getSerializableExtra("musicPhta");
        if (musicInfo != null) {
            mUGCKitVideoRecord.setRecordMusicInfo(musicInfo);
        }
        mUGCKitVideoRecord.setOnRecordListener(new IVideoRecordKit.OnRecordListener() {
            @Override
            public void onRecordCanceled() {
                finish();
            }

            @Override
            public void onRecordCompleted(UGCKitResult result) {
                startEditActivity(result);
            }
        });
    }

    private void startEditActivity(UGCKitResult result) {
        Intent intent = new Intent(this, TCVideoEditerActivity.class);
        intent.putExtra(TCVideoEditerActivity.RESULT_VIDEO, result);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUGCKitVideoRecord.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUGCKitVideoRecord.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUGCKitVideoRecord.release();
    }
}
