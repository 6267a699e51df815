/*
 * Shows a swipeable pager of full-size photos above a horizontal strip of thumbnails, both fed
 * from one URL list passed in through the fragment arguments. When the pager settles on a page,
 * the strip scrolls to that thumbnail and moves its highlight. Tapping a thumbnail moves the pager
 * through selectPage, which in turn fires the pager's page-selected handler. Pager page views are
 * recycled through a small pool. Thumbnails skip image loading while the strip is dragging or
 * settling, and rebind once it comes to rest.
 */
package com.ralvavia.rtb.rta.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.databinding.PhotoPagerBindingBase;
import com.ralvavia.rtb.util.CollectionUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class CarouselPhotoFragment extends BaseFragment {

    private PhotoPagerBindingBase binding;
    /**
     * The pager adapter and ThumbnailAdapter share this same list reference. It is null when the
     * argument is missing, and both item counts treat null or empty as zero.
     */
    private List<String> imageUrls;
    private ThumbnailAdapter thumbnailAdapter;

    public static CarouselPhotoFragment newInstance(ArrayList<String> imageUrls) {
        CarouselPhotoFragment instance = new CarouselPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("EXTRA_IMAGE_URL", imageUrls);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the fragment to be built through newInstance; otherwise getArguments returns
        // null and this line throws.
        imageUrls = getArguments().getStringArrayList("EXTRA_IMAGE_URL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_carousel_photo, container, false);

        initPager();
        initThumbnails();

        return binding.getRoot();
    }

    private void initPager() {
        // With a limit of 9, up to 9 pages on each side of the current one stay attached. The pool
        // below holds at most 9 released views, and SimplePool drops any view released beyond
        // that.
        binding.pager.setOffscreenPageLimit(9);
        binding.pager.setAdapter(new PagerAdapter() {
            private Pools.Pool<View> pool = new Pools.SimplePool<>(9);

            @Override
            public int getCount() {
                return CollectionUtils.isEmpty(imageUrls) ? 0 : imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Each page key is the page View itself, because instantiateItem returns the view
                // it adds.
                return view == o;
            }


            private View createPageView(ViewGroup container) {
                return LayoutInflater.from(container.getContext())
                        .inflate(R.layout.inflate_photo_preview, container, false);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
                // If the URL at this position is null, no load starts and a pooled view is
                // cleared of whatever it last displayed.
                View pageView = pool.acquire();
                // Inflated with attachToRoot false, because the view is added to the container
                // explicitly below, whether it is new or pooled.
                if (pageView == null) pageView = createPageView(container);

                final ImageView imageView = pageView.findViewById(R.id.photoView);
                // Indexing is safe here only because the pager never asks for a position at or
                // beyond getCount.
                if (!CollectionUtils.isEmpty(imageUrls) && imageUrls.get(position) != null) {
                    Glide.with(getActivity())
                            .load(imageUrls.get(position))
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imageView.setImageResource(R.drawable.default_booking_image);
                                    // Returning false lets Glide continue its own failure handling
                                    // for the target after the fallback drawable has been set.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide put the drawable into imageView
                                    // as usual.
                                    return false;
                                }
                            })
                            .into(imageView);
                } else {
                    // Cancels any request still tied to a recycled view, so an old photo cannot
                    // appear on this page.
                    Glide.with(imageView).clear(imageView);
                }

                container.addView(pageView);
                return pageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                View pageView = (View) object;
                container.removeView(pageView);
                // Released only after removal from the container, so a pooled view never has a
                // parent when instantiateItem adds it again.
                pool.release(pageView);
            }
        });

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Instrumentation hooks bracket the handler; the exit call must stay last.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.recycler.getLayoutManager());
                // Example: if thumbnails 2..5 are fully visible, selecting page 7 scrolls the
                // strip and selecting page 3 does not. When no item is fully visible, both calls
                // return -1 and any position scrolls.
                int start = layoutManager.findFirstCompletelyVisibleItemPosition();
                int end = layoutManager.findLastCompletelyVisibleItemPosition();
                if (position < start || position > end) {
                    binding.recycler.smoothScrollToPosition(position);
                }
                // A full refresh is needed because the old highlighted item must also be rebound
                // to lose its stroke. While the strip is idle, the refresh also reloads the
                // images.
                thumbnailAdapter.setSelectedPosition(position);
                thumbnailAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initThumbnails() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(layoutManager);

        // Thumbnail taps route through selectPage to the pager, whose page-selected handler then
        // sets the selection again and refreshes the strip.
        thumbnailAdapter = new ThumbnailAdapter(getActivity(), (position) -> selectPage(position));
        binding.recycler.setAdapter(thumbnailAdapter);
        // Passes the fragment's own list, so both views index the same URLs.
        thumbnailAdapter.setImages(imageUrls);

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether a drag or settle happened since the last idle state, so an idle
            // event without a preceding scroll does not trigger a rebind.
            boolean isScrolling = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 滑动时不加载图片
                    isScrolling = true;
                    thumbnailAdapter.setScrolling(true);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动结束后加载显示在前台的
                    if (isScrolling) {
                        thumbnailAdapter.setScrolling(false);
                        // Rebinds every visible thumbnail, because those bound during the scroll
                        // returned before loading their images.
                        thumbnailAdapter.notifyDataSetChanged();
                    }
                    isScrolling = false;
                }
            }
        });
    }

    private void selectPage(int position) {
        // Animated. The pager fires onPageSelected only when the position differs from the current
        // page.
        binding.pager.setCurrentItem(position, true);
    }

    /**
     * Draws each thumbnail with a stroke when it is selected and a gray overlay otherwise. Image
     * loading is suppressed while the scrolling flag is set.
     */
    public static class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {

        private LayoutInflater inflater;
        private List<String> images;
        /**
         * Starts at 0, the page the pager shows first.
         */
        private int selectedPosition = 0;
        private boolean scrolling = false;
        private OnThumbnailClickListener listener;

        public ThumbnailAdapter(final Context context, OnThumbnailClickListener listener) {
            this.inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        public void setImages(List<String> images) {
            this.images = images;
            notifyDataSetChanged();
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        public void setScrolling(boolean scrolling) {
            this.scrolling = scrolling;
        }

        @NonNull
        @Override
        public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_image_preview, parent, false);
            ThumbnailViewHolder holder = new ThumbnailViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
            if (selectedPosition == position) {
                holder.grayBackground.setVisibility(View.GONE);
                holder.strokeBackground.setVisibility(View.VISIBLE);
            } else {
                holder.grayBackground.setVisibility(View.VISIBLE);
                holder.strokeBackground.setVisibility(View.GONE);
            }

            // This early return also skips the click-listener assignment below, so the holder
            // keeps whatever listener an earlier bind gave it.
            if (scrolling) {
                // 滑动时不加载图片
                return;
            }

            Glide.with(holder.image)
                    .load(images.get(position)).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.default_booking_image)
                            .placeholder(android.R.color.white)
            ).into(holder.image);

            // Captures the bind-time position; a rebind after a refresh replaces it.
            holder.itemView.setOnClickListener(v -> ThumbnailAdapter.this.onItemClick(position, v));
        }


        private void onItemClick(int position, View v) {
            // Taps on the already selected thumbnail are ignored. Otherwise the listener runs
            // before selectedPosition changes, and the pager callback sets the same value again.
            if (selectedPosition == position) return;

            listener.itemClick(position);
            selectedPosition = position;

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return CollectionUtils.isEmpty(images) ? 0 : images.size();
        }

        public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public final View grayBackground;
            public final View strokeBackground;


            public ThumbnailViewHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image_item);
                grayBackground = itemView.findViewById(R.id.bg_gray);
                strokeBackground = itemView.findViewById(R.id.bg_stoke);
            }
        }

        public interface OnThumbnailClickListener {
            void itemClick(int position);
        }
    }
}
