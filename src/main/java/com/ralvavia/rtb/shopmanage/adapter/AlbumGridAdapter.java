/*
 * Shows a grid of AlbumFile thumbnails, each cell with a check mark and a disable overlay, and
 * reports taps through AlbumCheckListener without changing the selection itself. The adapter never
 * changes a file's checked state: a tap only redraws after the file is updated elsewhere and the
 * adapter is refreshed, and then bind rebuilds the check icon, gray tint and overlay from the
 * file. Thumbnails load through Glide, and the check mark becomes visible only once a load has
 * finished or failed.
 */
package com.ralvavia.rtb.shopmanage.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.album.AlbumFile;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class AlbumGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AlbumCheckListener checkListener;
    private List<AlbumFile> albums;

    /**
     * Stores the list without notifying RecyclerView, so the caller must refresh the adapter after
     * setting or changing it.
     */
    public void setAlbums(List<AlbumFile> albums) {
        this.albums = albums;
    }

    /**
     * Must be set before the first tap, because the click handler calls it without a null check.
     */
    public void setCheckListener(AlbumCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return albums == null ? 0 : albums.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_gallery_check, parent, false);
        final AlbumViewHolder holder = new AlbumViewHolder(v);
        // The listener is attached once per holder here, not on each bind, so it reads the
        // position at tap time rather than keeping one from binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A negative adapter position means the holder is no longer tied to an item, for
                // example while it is being removed; onClickEventExit is called before returning
                // so every enter call is paired with an exit.
                if (holder.getAdapterPosition() < 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                checkListener.check(holder.getAdapterPosition(),
                        albums.get(holder.getAdapterPosition()));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return holder;
    }

    /**
     * The cast holds because onCreateViewHolder only creates AlbumViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AlbumBaseViewHolder) holder).bind(albums.get(position));
    }

    private static abstract class AlbumBaseViewHolder extends RecyclerView.ViewHolder {
        public AlbumBaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(AlbumFile albumFile);
    }

    private static class AlbumViewHolder extends AlbumBaseViewHolder {
        private ImageView thumbnail;
        private ImageView checkBox;

        //与每个缩略图的蒙板
        private FrameLayout layer;

        AlbumViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_album_content_image);
            checkBox = (ImageView) itemView.findViewById(R.id.check_box);
            layer = (FrameLayout) itemView.findViewById(R.id.layout_layer);
        }

        @Override
        public void bind(AlbumFile albumFile) {
            // A checked file gets the selected icon and a gray MULTIPLY tint; the else branch
            // clears the tint so a recycled cell does not keep the previous file's shading.
            checkBox.setImageResource(albumFile.isChecked() ? R.drawable.image_selected :
                    R.drawable.image_unselected);
            if (albumFile.isChecked()) {
                thumbnail.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            } else {
                thumbnail.clearColorFilter();
            }

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.placeholder);
            // Both callbacks return false, so Glide still puts the loaded image, or the error
            // placeholder from options, into the view; the callbacks only reveal the check mark.
            Glide.with(thumbnail.getContext())
                    .load(albumFile.getPath()).listener(
                    new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return markReady(((Drawable) resource), model, target, dataSource, isFirstResource);
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target target, boolean isFirstResource) {
                            // The placeholder is also set directly here, in addition to the error
                            // drawable in options.
                            thumbnail.setImageResource(R.drawable.placeholder);
                            checkBox.setVisibility(View.VISIBLE);
                            return false;
                        }

                        public boolean markReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            checkBox.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }
            ).apply(options).into(thumbnail);
            // The overlay is shown for a disabled file and hidden otherwise, so a recycled cell
            // never keeps an overlay from its previous file.
            layer.setVisibility(albumFile.isDisable() ? View.VISIBLE : View.GONE);
        }
    }

    public interface AlbumCheckListener {
        void check(int position, AlbumFile albumFile);
    }

}
