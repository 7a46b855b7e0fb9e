// Stand-in for the image selector library's ImageSelectorActivity (vendored in this package). The
// picking is done by the device's gallery: this activity asks it (ACTION_GET_CONTENT, image/*,
// several at once when the config allows) and turns the chosen images into file paths (file: URIs
// as they are; content: URIs copied into the app's cache, under the config's filePath), at most the
// config's maximum. The paths replace the contents of the config's pathList, are shown as
// thumbnails in its container, and come back as RESULT_OK with the string-array-list extra
// EXTRA_RESULT ("select_result"). Backing out of the gallery gives RESULT_CANCELED.
package com.evvaro.view.imagespicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_GALLERY = 1;

    private ImageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ImageSelector.getImageConfig();
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mutiSelect);
            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = config.mutiSelect ? config.maxSize : 1;
        ArrayList<String> paths = new ArrayList<String>();
        for (Uri uri : uris) {
            if (paths.size() == max) {
                break;
            }
            String path = toPath(uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        if (config.pathList != null) {
            config.pathList.clear();
            config.pathList.addAll(paths);
        }
        if (config.container != null) {
            showThumbnails(paths);
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The file path of a chosen image; content is copied to a file first. Null if it cannot be read. */
    private String toPath(Uri uri, int index) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), config.filePath);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            Log.e("ImageSelector", "cannot read " + uri, e);
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Shows the paths in the caller's container, rowCount square thumbnails to its width. */
    private void showThumbnails(List<String> paths) {
        final ViewGroup container = config.container;
        container.removeAllViews();
        int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        int size = width > 0 ? width / Math.max(1, config.rowCount)
                : (int) (80 * getResources().getDisplayMetrics().density);
        for (final String path : paths) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(size, size));
            config.loader.displayImage(container.getContext(), path, imageView);
            if (config.deletable) {
                final ArrayList<String> pathList = config.pathList;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        container.removeView(imageView);
                        if (pathList != null) {
                            pathList.remove(path);
                        }
                    }
                });
            }
        }
    }
}
