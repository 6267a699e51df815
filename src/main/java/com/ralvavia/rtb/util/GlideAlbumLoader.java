package com.ralvavia.rtb.util;

import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.album.AlbumFile;
import com.ralvavia.rtb.widget.album.AlbumLoader;

/**
 * <p>Glide load album.</p>
 */
public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Loads by the file's path through the String overload.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Both option calls receive the same placeholder drawable.
        com.bumptech.glide.f.g options = new com.bumptech.glide.f.g()
                .a(R.drawable.placeholder)
                .b(R.drawable.placeholder);
        c_2.b(imageView.getContext())
                .a(url)
                .a(options)
                .a(imageView);
    }
}
