/*
 * Shows a gallery of work images for either the shop or one employee: a ViewPager of full-size
 * pages above a horizontal thumbnail strip, kept in step both ways. onCreate reads a WorksType and
 * an optional employee from the arguments. A WorksViewModel fetches the images over HTTP and hands
 * the URL list back through WorksLoadListener, which stores it in imageUrls and refreshes both
 * adapters, since both read that one list. The edit action opens WorksModifyActivity for a result;
 * on RESULT_OK the works are reloaded and RESULT_OK is passed on to the host activity.
 */
package com.ralvavia.rtb.rta.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.ShopDetailWorksBinding;
import com.ralvavia.rtb.shopmanage.activity.WorksModifyActivity;
import com.ralvavia.rtb.shopmanage.model.EmployeesWorksRes;
import com.ralvavia.rtb.shopmanage.model.ImageTargetRes;
import com.ralvavia.rtb.shopmanage.model.ShopWorksRes;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailWorksFragment extends BaseFragment {
    private ShopDetailWorksBinding binding;
    private ThumbnailAdapter thumbnailAdapter;
    /**
     * Read directly by the pager adapter, and the same reference is given to ThumbnailAdapter, so
     * both always show the same list; while it is null both report zero items.
     */
    private List<String> imageUrls;
    private WorksType worksType;
    /**
     * Filled from the arguments; it is handed to the view model only for the three EMPLOYEES_
     * types, so for SHOP_WORKS the view model never sees it.
     */
    private EmployeesWorksRes.EmployeeList employee;

    /**
     * onCreate reads both values back under these keys and casts the parcelable to
     * EmployeesWorksRes.EmployeeList, so callers must pass that type or null.
     */
    public static ShopDetailWorksFragment newInstance(WorksType sourceType, Parcelable imgaes) {
        ShopDetailWorksFragment fragment = new ShopDetailWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("source_type", sourceType);
        bundle.putParcelable("intent_imgs", imgaes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so the fragment must be built through
        // newInstance.
        worksType = (WorksType) getArguments().getSerializable("source_type"); // 传参
        employee = getArguments().getParcelable("intent_imgs");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 and 1002 are the request codes used by onModifyRequested for shop and employee
        // edits; both get the same handling.
        switch (requestCode) {
            case 1001:
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    binding.getViewModel().loadWorks();
                    // Reloads first so the gallery shows the edited images, then marks the host
                    // activity's result so its caller also sees the change.
                    getActivity().setResult(Activity.RESULT_OK);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViewPager and initThumbnailList, because both work on
        // its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_works, container, false);

        initViewPager();
        initThumbnailList();
        binding.setViewModel(new WorksViewModel(new WorksViewModel.WorksLoadListener() {
            @Override
            public void onImagesLoaded(List<String> imageUrls) {
                // The new list is stored in the field that the pager reads and is also given to
                // the thumbnail adapter, so both are notified together; the pager's POSITION_NONE
                // makes every page rebuild.
                ShopDetailWorksFragment.this.imageUrls = imageUrls;
                thumbnailAdapter.setImageUrls(ShopDetailWorksFragment.this.imageUrls);
                thumbnailAdapter.notifyDataSetChanged();
                binding.viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onModifyRequested() {
                //编辑店铺作品
                Intent intent = new Intent(getActivity(), WorksModifyActivity.class);
                // SHOP_WORKS sends the shop model under request code 1001; every other type sends
                // the employee model under 1002. Both send the image targets built by the last
                // load, which are null before any load has finished.
                if (worksType == WorksType.SHOP_WORKS) {
                    intent.putExtra("works_type", WorksModifyActivity.WorksType.SHOP_WORKS);
                    intent.putParcelableArrayListExtra( "works_lists", binding.getViewModel().getImageTargets());
                    intent.putExtra("works_shop", binding.getViewModel().getShopWorks());
                    startActivityForResult(intent, 1001);
                } else {
                    //编辑员工作品
                    intent.putExtra("works_type", WorksModifyActivity.WorksType.EMPLOYESS_WORKS);
                    intent.putParcelableArrayListExtra("works_lists", binding.getViewModel().getImageTargets());
                    intent.putExtra("works_emp", binding.getViewModel().getEmployee());
                    startActivityForResult(intent, 1002);
                }
            }
        }, worksType));

        // Links the view model's start and end callbacks to the fragment's loading indicator.
        binding.getViewModel().setListener(new BaseViewModel.Listener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The employee must be set before loadWorks, which reads employee.id for
        // EMPLOYEES_WORKS_MASTER_SELF and EMPLOYEES_WORKS_SEE_ONLY.
        switch (worksType) {
            case EMPLOYEES_WORKS_MASTER_SELF:
            case EMPLOYEES_WORKS_SEE_ONLY:
            case EMPLOYEES_WORKS_SELF:
                binding.getViewModel().setEmployee(employee);
                break;
        }
        binding.getViewModel().loadWorks();
    }

    private void initThumbnailList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // A thumbnail tap moves the pager; the pager's onPageSelected then sets the same selection
        // on the adapter again.
        thumbnailAdapter = new ThumbnailAdapter(getActivity(), this::setCurrentPage);
        binding.recyclerView.setAdapter(thumbnailAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Kept per listener, so the rebind on idle happens only after a real drag or fling and
            // not on each state change.
            boolean wasScrolling = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the strip drags or settles. On idle every item is
                // rebound once and the requests resume.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        wasScrolling = true;
                        Glide.with(recyclerView).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (wasScrolling) {
                            thumbnailAdapter.notifyDataSetChanged();
                        }
                        wasScrolling = false;
                        Glide.with(recyclerView).resumeRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void setCurrentPage(int index) {
        // Scrolls with animation; this fires onPageSelected, which keeps the thumbnail highlight
        // in step.
        binding.viewPager.setCurrentItem(index, true);
    }

    private void initViewPager() {
        // Keeps up to nine pages alive on each side of the current one; the pool below holds up to
        // nine detached page views for reuse.
        binding.viewPager.setOffscreenPageLimit(9);
        binding.viewPager.setAdapter(new PagerAdapter() {

            private Pools.Pool<View> viewPool = new Pools.SimplePool<View>(9);

            @Override
            public int getCount() {
                // A null or empty list gives zero pages, so instantiateItem is not asked for any
                // position.
                return CollectionUtils.isEmpty(imageUrls) ? 0 : imageUrls.size();
            }

            private View createPageView(ViewGroup parent) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_photo_preview, parent, false);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A pooled view is reused when one is free, otherwise a new one is inflated; a
                // reused view keeps its old image until the code below replaces it.
                View view = viewPool.acquire();
                if (view == null) {
                    view = createPageView(container);
                }
                container.addView(view);
                ImageView photoView = view.findViewById(R.id.photoView);
                if (!CollectionUtils.isEmpty(imageUrls)) {
                    String url = imageUrls.get(position);
                    // A null entry gets no image request and shows the shop_works_default drawable
                    // directly. The same drawable is supplied for the other cases.
                    if (url != null) {
                        // 空图片的策略
                        Glide.with(photoView).load(imageUrls.get(position))
                                .apply(new RequestOptions().error(R.drawable.shop_works_default).placeholder(R.drawable.shop_works_default)).into(photoView);
                    } else {
                        // Clearing cancels any pending Glide request on a reused view, so an
                        // earlier load cannot overwrite the default drawable later.
                        Glide.with(photoView).clear(photoView);
                        photoView.setImageResource(R.drawable.shop_works_default);
                    }
                }
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                View view = (View) object;
                container.removeView(view);
                // Returns the page to the pool; once the pool holds nine views, release rejects
                // further views and they are simply dropped.
                viewPool.release(view);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // With POSITION_NONE, each notifyDataSetChanged destroys and re-creates every
                // page, so a new URL list is redrawn even when items keep their positions.
                return POSITION_NONE; // 避免缓存
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // The page object returned by instantiateItem is the view itself.
                return view == o;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                // Only fully visible thumbnails count. With items 2..5 fully shown, selecting page
                // 7 scrolls the strip and selecting 4 does not. When no item is fully visible both
                // calls return -1, so any page position triggers a scroll.
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (position < firstVisibleItemPosition || position > lastVisibleItemPosition) {
                    //滑动显示
                    binding.recyclerView.smoothScrollToPosition(position);
                }
                // Updates the highlight whether the page changed by a swipe or by a thumbnail tap.
                thumbnailAdapter.setSelectedIndex(position);
                thumbnailAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The request observers were registered with the view model's getDisposables(); dispose()
        // is called once the fragment is destroyed.
        binding.getViewModel().dispose();
    }

    /**
     * Does not own its data: setImageUrls stores the caller's list reference, and the caller must
     * notify after changing it.
     */
    public static class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
        private LayoutInflater inflater;
        private List<String> imageUrls;
        /**
         * Starts at 0 so the first thumbnail is highlighted, matching the pager's first page.
         */
        private int selectedIndex = 0;

        public interface ItemClickListener {
            void itemClick(int i);
        }

        private ItemClickListener itemClickListener;

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public ThumbnailAdapter(Context context, ItemClickListener itemClickListener) {
            inflater = LayoutInflater.from(context);
            this.itemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_image_preview, parent, false);
            return new ThumbnailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, final int position) {
            // The selected item drops the gray mask and shows the stroke; every other item is
            // grayed.
            if (selectedIndex == position) {
                holder.grayMask.setVisibility(View.GONE);
                holder.strokeMask.setVisibility(View.VISIBLE);
            } else {
                holder.grayMask.setVisibility(View.VISIBLE);
                holder.strokeMask.setVisibility(View.GONE);
            }
            Glide.with(holder.photo).load(imageUrls.get(position))
                    .apply(new RequestOptions().placeholder(R.drawable.shop_works_default).error(R.drawable.shop_works_default)).into(holder.photo);

            // The lambda captures the position at bind time; notifyDataSetChanged rebinds all
            // items, so the captured values stay current.
            holder.itemView.setOnClickListener(view -> {
                onThumbnailClick(position, view);
            });
        }

        /**
         * Tapping the already-selected thumbnail does nothing. Otherwise the pager is moved first,
         * then the selection is stored and all items are rebound.
         */
        private void onThumbnailClick(int position, View view) {
            if (selectedIndex == position) {
                return;
            }
            itemClickListener.itemClick(position);
            selectedIndex = position;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return CollectionUtils.isEmpty(imageUrls) ? 0 : imageUrls.size();
        }

        public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
            public final ImageView photo;
            public final View grayMask;
            public final View strokeMask;

            public ThumbnailViewHolder(@NonNull View itemView) {
                super(itemView);
                photo = itemView.findViewById(R.id.image_item);
                grayMask = itemView.findViewById(R.id.bg_gray);
                strokeMask = itemView.findViewById(R.id.bg_stoke);
            }
        }
    }


    /**
     * In the view model's switches only SHOP_WORKS and the three EMPLOYEES_ values are handled.
     * For EMPLOYESS_WORKS, canEdit and isShopWorks both stay false and loadWorks starts no
     * request.
     */
    public enum WorksType {
        SHOP_WORKS,
        EMPLOYEES_WORKS_SEE_ONLY,       // 不能编辑
        EMPLOYEES_WORKS_SELF,           // 可以编辑
        EMPLOYEES_WORKS_MASTER_SELF,    // 可以编辑
        EMPLOYESS_WORKS,                // 编辑员工作品（传给 WorksModifyActivity）
    }

    /**
     * Holds observable fields for display and turns each HTTP result into a URL list for the
     * listener, plus a parallel list of image targets for the edit screen.
     */
    public static class WorksViewModel extends BaseViewModel {

        public final ObservableField<String> title = new ObservableField<>();
        public final ObservableBoolean isShopWorks = new ObservableBoolean(false);
        public final ObservableField<String> avatarUrl = new ObservableField<>();
        public final ObservableField<String> specialtyText = new ObservableField<>();
        public final ObservableBoolean canEdit = new ObservableBoolean(false);
        public final ObservableField<String> positionName = new ObservableField<>();
        /**
         * Replaced with a fresh list on each successful load, and that exact list is handed to the
         * fragment.
         */
        public ObservableField<List<String>> imageList = new ObservableField<>();

        private WorksLoadListener loadListener;
        public final WorksType worksType;
        private EmployeesWorksRes.EmployeeList employee; //员工
        private ShopWorksRes shopWorks;

        /**
         * Same order as imageList, one entry per image with its URL, name and main-image flag; it
         * is null until a load succeeds.
         */
        private ArrayList<ImageTargetRes> imageTargets;

        public EmployeesWorksRes.EmployeeList getEmployee() {
            return employee;
        }

        public void setEmployee(EmployeesWorksRes.EmployeeList employee) {
            this.employee = employee;
        }

        public ShopWorksRes getShopWorks() {
            return shopWorks;
        }

        public ArrayList<ImageTargetRes> getImageTargets() {
            return imageTargets;
        }

        /**
         * Sets the edit and shop flags from the type; for example, EMPLOYEES_WORKS_SEE_ONLY gives
         * canEdit false and isShopWorks false. The title starts as the stored shop name until a
         * load replaces it.
         */
        public WorksViewModel(WorksLoadListener listener, WorksType worksType) {
            this.loadListener = listener;
            this.worksType = worksType;
            switch (worksType) {
                case SHOP_WORKS:
                    canEdit.set(true);
                    isShopWorks.set(true);
                    break;
                case EMPLOYEES_WORKS_MASTER_SELF:
                    canEdit.set(true);
                    isShopWorks.set(false);
                    break;
                case EMPLOYEES_WORKS_SEE_ONLY:
                    canEdit.set(false);
                    isShopWorks.set(false);
                    break;
                case EMPLOYEES_WORKS_SELF:
                    canEdit.set(true);
                    isShopWorks.set(false);
                    break;
            }
            // 显示自己的店铺作品
            title.set(SharedPreferencesHelper.getInstance().getShopName());
        }


        /**
         * Takes a View so it fits a layout click handler; it only forwards to the fragment's
         * listener.
         */
        public void onModifyClick(View view) {
            loadListener.onModifyRequested();
        }

        /**
         * 加载店铺作品
         */
        private void loadShopWorks() {
            // Signals the start before the request; the end is signalled from the observer's
            // before() override.
            notifyStart();
            RxHttpRequests.loadShopWorks(new ResponseObserver<BaseResRx<ShopWorksRes>>(getDisposables()) {
                @Override
                protected void onSuccess(BaseResRx<ShopWorksRes> t) {
                    onResult(t);
                }

                @Override
                protected void before() {
                    super.before();
                    notifyEnd();
                }

                @Override
                protected void onCodeErr(String message) {
                    super.onCodeErr(message);
                }

                protected void onResult(BaseResRx<ShopWorksRes> res) {
                    shopWorks = res.val;
                    title.set(res.val.shopname);
                    avatarUrl.set(res.val.shopLogo);
                    // New lists are built on each result, so old and new images never mix, and
                    // each shop image adds a URL and a target at the same index.
                    imageList.set(new ArrayList<>());
                    imageTargets = new ArrayList<>();
                    if (res.val.shopImagesList != null) {
                        for (ShopWorksRes.ShopImagesList image : res.val.shopImagesList) {
                            imageList.get().add(image.imageUrl);
                            ImageTargetRes imageTargetRes = new ImageTargetRes();
                            imageTargetRes.isMainImage = image.isMainImage();
                            imageTargetRes.url = image.imageUrl;
                            imageTargetRes.imageName = image.imageName;
                            imageTargets.add(imageTargetRes);
                        }
                    }
                    // Called even when shopImagesList is null; the listener then gets an empty
                    // list and both adapters show nothing.
                    loadListener.onImagesLoaded(imageList.get());
                }
            });
        }

        /**
         * 加载图片
         */
        public void loadWorks() {
            // EMPLOYEES_WORKS_MASTER_SELF and EMPLOYEES_WORKS_SEE_ONLY need setEmployee to have
            // run first. EMPLOYEES_WORKS_SELF passes null, so the result is matched against the
            // logged-in employee's id.
            switch (worksType) {
                case SHOP_WORKS:
                    loadShopWorks();
                    break;
                case EMPLOYEES_WORKS_MASTER_SELF:
                    loadEmployeeWorks(employee.id);
                    break;
                case EMPLOYEES_WORKS_SEE_ONLY:
                    loadEmployeeWorks(employee.id);
                    break;
                case EMPLOYEES_WORKS_SELF:
                    loadEmployeeWorks(null);
                    break;
            }
        }

        // 员工 id 为空时加载当前登录员工的作品
        private void loadEmployeeWorks(String employeeId) {
            notifyStart();
            RxHttpRequests.loadEmployeeWorks(new ResponseObserver<BaseResRx<EmployeesWorksRes>>(getDisposables()) {
                @Override
                protected void onSuccess(BaseResRx<EmployeesWorksRes> t) {
                    onResult(t);
                }

                @Override
                protected void before() {
                    super.before();
                    notifyEnd();
                }

                @Override
                protected void onCodeErr(String message) {
                    super.onCodeErr(message);
                    // Unlike the shop request, an error code here also shows its message in a
                    // toast.
                    ToastUtils.showShort(message);
                }

                protected void onResult(BaseResRx<EmployeesWorksRes> res) {
                    // The first entry that matches wins. With employeeId "42" it is the entry
                    // whose id is "42"; with a null or empty employeeId it is the entry whose id
                    // equals the stored logged-in employee id. With no match the fields keep their
                    // old values, and the listener gets the previous list, which is null on a
                    // first load.
                    for (EmployeesWorksRes.EmployeeList e : res.val.employeeList) {
                        if (e.id.equals(employeeId) || (TextUtils.isEmpty(employeeId) && e.id.equals(SharedPreferencesHelper.getInstance().getEmployeeId()))) {
                            title.set(e.empName);
                            avatarUrl.set(e.portraitUrl);
                            positionName.set(e.positionName);
                            // The stored employee is replaced by the server record, so a later
                            // edit request sends the fresh data.
                            employee = e;
                            // An empty skill leaves the text blank; otherwise the skill follows
                            // the fixed prefix.
                            specialtyText.set(TextUtils.isEmpty(employee.specialtySkill) ? "" : "擅长：" + employee.specialtySkill);
                            imageList.set(new ArrayList<>());
                            imageTargets = new ArrayList<>();
                            if (e.employeeImagesList != null) {
                                for (EmployeesWorksRes.EmployeeImagesList image : e.employeeImagesList) {
                                    imageList.get().add(image.imageUrl);
                                    ImageTargetRes imageTargetRes = new ImageTargetRes();
                                    imageTargetRes.isMainImage = image.isMainimage();
                                    imageTargetRes.url = image.imageUrl;
                                    imageTargetRes.imageName = image.imageName;
                                    imageTargets.add(imageTargetRes);
                                }
                            }
                            break;
                        }
                    }
                    // Runs after the loop whether or not any entry matched, so the fragment always
                    // gets a callback for a successful response.
                    loadListener.onImagesLoaded(imageList.get());
                }
            });
        }

        /**
         * ViewModel 加载 图片的 时候使用
         */
        public interface WorksLoadListener {
            void onImagesLoaded(List<String> imageUrls);

            void onModifyRequested();
        }
    }

}
