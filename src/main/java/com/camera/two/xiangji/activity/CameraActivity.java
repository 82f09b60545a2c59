/*
 * Shows a live camera preview with a horizontal filter list bound to the enum of filter types. The
 * shutter grabs a bitmap from the preview and sends it on according to the "type" extra. With type
 * 0, the default when the extra is absent, the bitmap goes by reference through
 * ThisUtils.currentPhoto to PhotoActivity. Any other type is written as a JPG to the temp cache
 * path, and that path goes to DrawBaseActivity2 with the type.
 */
package com.camera.two.xiangji.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.two.xiangji.App;
import com.camera.two.xiangji.R;
import com.camera.two.xiangji.adapter.FilterAdapter;
import com.camera.two.xiangji.base.BaseActivity;
import com.camera.two.xiangji.util.ImageUtils;
import com.camera.two.xiangji.util.ThisUtils;
import com.zero.magicshow.core.filter.utils.MagicFilterType;
import com.zero.magicshow.core.widget.MagicCameraView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Camera preview with a filter list and a shutter. The picture goes to PhotoActivity, or, with a
 * "type" from the home tab, to the scribble editor as a file.
 */
public class CameraActivity extends BaseActivity {

    private MagicCameraView cameraView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void init() {
        cameraView = findViewById(R.id.camera_view);
        // The adapter holds every MagicFilterType value in declaration order, copied into a
        // mutable list, so a row's position maps straight to its enum constant.
        FilterAdapter adapter = new FilterAdapter(new ArrayList<>(Arrays.asList(MagicFilterType.values())));
        adapter.setOnItemClickListener((a, view, position) -> {
            // The camera filter changes only when updateCheckPosition returns true, and the filter
            // used is the item at the tapped position.
            if (adapter.updateCheckPosition(position)) cameraView.setFilter(adapter.getItem(position));
        });
        RecyclerView filters = findViewById(R.id.rv_filter);
        filters.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        filters.setAdapter(adapter);
        findViewById(R.id.shutter).setOnClickListener(view -> takePicture());
    }

    private void takePicture() {
        Bitmap picture = cameraView.takePicture();
        // A launch without the extra reads as 0 and takes the photo-screen branch.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // The bitmap is not put in the intent, so PhotoActivity must read this static field.
            ThisUtils.currentPhoto = picture;
            startActivity(new Intent(this, PhotoActivity.class));
            return;
        }
        String path = ImageUtils.saveBitmapJPG(picture, App.getContext().getCacheTempPath());
        // saveBitmapJPG returns null when writing fails, so the user gets the failure toast and
        // stays on the camera.
        if (path == null) {
            Toast.makeText(this, "拍摄失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The type is passed on so the editor can preselect its pen: 3 for marker and 4 for
        // crayon, as set by the home tab.
        startActivity(new Intent(this, DrawBaseActivity2.class)
                .putExtra("camera_path", path)
                .putExtra("type", type));
    }
}
