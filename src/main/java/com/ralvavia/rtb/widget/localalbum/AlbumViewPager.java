package com.ralvavia.rtb.widget.localalbum;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.widget.album.widget.ViewPagerFixed;
import com.ralvavia.rtb.widget.localalbum.LocalImageHelper.LocalFile;

import java.util.List;

/**
 * Pager of the local album preview. Its pages are zoomable MatrixImageViews; a single tap on a
 * page goes to the listener set with setOnSingleTapListener.
 */
public class AlbumViewPager extends ViewPagerFixed {

    private MatrixImageView.OnSingleTapListener onSingleTapListener;

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies to pages built after this call.
     */
    public void setOnSingleTapListener(MatrixImageView.OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    /**
     * One page per picture of the list (not a copy, so removals show after notifyDataSetChanged).
     * A picture with a web URL is loaded from it, any other from its original uri.
     */
    public class LocalViewPagerAdapter extends PagerAdapter {
        private final List<LocalFile> paths;
        private final Context context;

        public LocalViewPagerAdapter(List<LocalFile> paths, Context context) {
            this.paths = paths;
            this.context = context;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MatrixImageView imageView = new MatrixImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnSingleTapListener(onSingleTapListener);
            LocalFile file = paths.get(position);
            String source = TextUtils.isEmpty(file.getWebUrl()) ? file.getOriginalUri() : file.getWebUrl();
            Glide.with(context).load(source).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Every page counts as changed, so notifyDataSetChanged rebuilds the pages after a removal.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
