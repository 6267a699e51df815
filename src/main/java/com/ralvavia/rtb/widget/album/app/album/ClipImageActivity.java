package com.ralvavia.rtb.widget.album.app.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.ClipLayout;
import com.ralvavia.rtb.widget.album.Album;
import com.ralvavia.rtb.widget.album.util.FileUtil;
import com.ralvavia.tools.image.ImageFileUtils;

/**
 * Crops the picture of the intent's data. 确定 saves the clip as a file under the external cache's
 * image folder and finishes with RESULT_OK and that file's Uri as data; 取消 (or back) finishes
 * with RESULT_CANCELED.
 */
public class ClipImageActivity extends AppCompatActivity {

    private ClipLayout clipLayout;
    /** Path of the saved clip; null until 确定 saved one. */
    private String clippedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        clipLayout = findViewById(R.id.clip_layout);
        clipLayout.setImageUri(getIntent().getData());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            Bitmap clip = clipLayout.clip();
            if (clip == null) {
                return;
            }
            Uri uri = ImageFileUtils.saveBitmapToUri(clip, ImageFileUtils.getExternalCachePath(this) + "/image/");
            if (uri != null) {
                clippedPath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                setResult(RESULT_OK, new Intent().setData(uri));
            }
            finish();
        });
    }

    /** Also hands the outcome to the album's pick waiting for it, if the album opened this screen. */
    @Override
    public void finish() {
        Album.onClipped(clippedPath);
        super.finish();
    }
}
