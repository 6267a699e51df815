/*
 * Loads each AlbumFile into its page with Glide, using the placeholder drawable both while loading
 * and on error.
 */
package com.ralvavia.rtb.widget.album.app.gallery;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.album.AlbumFile;

import java.util.ArrayList;

/**
 * Adapter for preview.
 */
public class PreviewAlbumAdapter extends PreviewAdapter<AlbumFile>
{

    public PreviewAlbumAdapter( Context context, ArrayList<AlbumFile> previewList )
    {
        super( context, previewList );
    }

    @Override
    protected void loadPreview( ImageView imageView, AlbumFile previewFile, int position )
    {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);

        // A non-empty web URL wins over the local path; if both are empty, no request is made and
        // the view keeps its current content.
        if (!StringUtils.isEmptyObject(previewFile.getWebUrl())) {
            Glide.with(imageView.getContext()).load(previewFile.getWebUrl()).apply(options).into(imageView);
        } else if (!StringUtils.isEmptyObject(previewFile.getPath())) {
            Glide.with(imageView.getContext()).load(previewFile.getPath()).apply(options).into(imageView);
        }
    }

}
