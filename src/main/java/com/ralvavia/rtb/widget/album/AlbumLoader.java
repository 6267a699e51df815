package com.ralvavia.rtb.widget.album;

import android.widget.ImageView;

/**
 * Loads album pictures into image views (implemented with Glide by util.GlideAlbumLoader).
 */
public interface AlbumLoader {

    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
