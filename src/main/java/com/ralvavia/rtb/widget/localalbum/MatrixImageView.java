package com.ralvavia.rtb.widget.localalbum;

import android.content.Context;

import com.ralvavia.rtb.widget.album.widget.photoview.AttacherImageView;
import com.ralvavia.rtb.widget.album.widget.photoview.PhotoViewAttacher;

/**
 * Zoomable picture page of the local album preview (pinch and double-tap zoom through its own
 * PhotoViewAttacher). A single tap is reported to the OnSingleTapListener.
 */
public class MatrixImageView extends AttacherImageView {

    public MatrixImageView(Context context) {
        super(context);
        setAttacher(new PhotoViewAttacher(this));
    }

    /**
     * The attacher turns a single tap into a click of this view, which goes to the listener.
     */
    public void setOnSingleTapListener(OnSingleTapListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onSingleTap());
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }
}
