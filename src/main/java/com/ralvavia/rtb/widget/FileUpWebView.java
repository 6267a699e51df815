package com.ralvavia.rtb.widget;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * WebView whose pages can upload images and videos through &lt;input type="file"&gt;. A chooser
 * either picks from the gallery or, when the page asks for capture, opens the camera app. The
 * hosting activity (which must be this view's context) passes the results back through
 * {@link #onActivityCallBack} / {@link #onActivityCancelResult()} and the camera permission result
 * through {@link #toTakeVideo()} / {@link #toTakeImage()}.
 */
public class FileUpWebView extends WebView {

    /** Request codes shared with the hosting activity. */
    public static final int REQUEST_TAKE_VIDEO = 1;
    public static final int REQUEST_PERMISSION_VIDEO = 3;
    public static final int REQUEST_TAKE_IMAGE = 4;
    public static final int REQUEST_PERMISSION_IMAGE = 5;
    public static final int REQUEST_PICK_IMAGE = 1001;
    public static final int REQUEST_PICK_VIDEO = 1002;

    private ValueCallback<Uri[]> mFilePathCallback;
    /** Where the camera app writes a photo; it returns no URI of its own. */
    private Uri mCaptureImageUri;

    public FileUpWebView(Context context) {
        this(context, null);
    }

    public FileUpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this view instead of a browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A chooser still open is answered with nothing before the new one starts.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                boolean video = acceptsVideo(fileChooserParams.getAcceptTypes());
                if (fileChooserParams.isCaptureEnabled()) {
                    requestCamera(video ? REQUEST_PERMISSION_VIDEO : REQUEST_PERMISSION_IMAGE);
                } else {
                    pick(video);
                }
                return true;
            }
        });
    }

    private static boolean acceptsVideo(String[] acceptTypes) {
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                if (type != null && type.startsWith("video")) {
                    return true;
                }
            }
        }
        return false;
    }

    private Activity getActivity() {
        return (Activity) getContext();
    }

    /**
     * Opens the camera at once when the permission is held, otherwise asks for it; the activity's
     * permission result then calls toTakeVideo / toTakeImage.
     */
    private void requestCamera(int permissionRequestCode) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            if (permissionRequestCode == REQUEST_PERMISSION_VIDEO) {
                toTakeVideo();
            } else {
                toTakeImage();
            }
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
        }
    }

    private void pick(boolean video) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(video ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        getActivity().startActivityForResult(intent, video ? REQUEST_PICK_VIDEO : REQUEST_PICK_IMAGE);
    }

    /**
     * Starts the camera app to record a video.
     */
    public void toTakeVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        getActivity().startActivityForResult(intent, REQUEST_TAKE_VIDEO);
    }

    /**
     * Starts the camera app to take a photo into a new media store entry.
     */
    public void toTakeImage() {
        mCaptureImageUri = getContext().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureImageUri);
        getActivity().startActivityForResult(intent, REQUEST_TAKE_IMAGE);
    }

    /**
     * Hands a successful result to the page: several URIs, one URI, or for a photo the capture
     * location.
     */
    public void onActivityCallBack(int requestCode, Uri uri, Uri[] uris) {
        if (mFilePathCallback == null) {
            return;
        }
        Uri[] result;
        if (uris != null) {
            result = uris;
        } else if (uri != null) {
            result = new Uri[]{uri};
        } else if (requestCode == REQUEST_TAKE_IMAGE && mCaptureImageUri != null) {
            result = new Uri[]{mCaptureImageUri};
        } else {
            result = null;
        }
        mFilePathCallback.onReceiveValue(result);
        mFilePathCallback = null;
        mCaptureImageUri = null;
    }

    /**
     * Tells the page nothing was chosen, so it can open a chooser again.
     */
    public void onActivityCancelResult() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mCaptureImageUri != null) {
            getContext().getContentResolver().delete(mCaptureImageUri, null, null);
            mCaptureImageUri = null;
        }
    }
}
