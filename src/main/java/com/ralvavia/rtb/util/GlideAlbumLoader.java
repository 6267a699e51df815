/*
 * Displays album images with Glide, showing R.drawable.placeholder both while loading and when
 * loading fails. The AlbumFile overload only forwards the file's path to the String overload.
 */
package com.ralvavia.rtb.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.album.AlbumFile;
import com.ralvavia.rtb.widget.album.AlbumLoader;

/**
 * <p>Glide load album.</p>
 */
public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);
        // The request is bound to the ImageView's context, so Glide pauses or clears it with that
        // context's lifecycle.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
