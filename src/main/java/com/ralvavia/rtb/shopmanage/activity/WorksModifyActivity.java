/*
 * Edits the works pictures of a shop or of one employee. initDataBinding reads the type, the
 * current pictures and the shop or employee from the intent, and builds WorksModifyViewModel,
 * which owns an ImageAdapter over that same picture list. Pictures picked from the album join the
 * list as local entries. Saving uploads those in chunks, replaces each one with its stored name
 * and URL, and then posts the whole list with its main-picture marks. The save listener finishes
 * with RESULT_OK, and onDestroy disposes the view model.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.WorksModifyBinding;
import com.ralvavia.rtb.shopmanage.model.ChunkMergeData;
import com.ralvavia.rtb.shopmanage.model.EmployeesWorksRes;
import com.ralvavia.rtb.shopmanage.model.ImageTargetRes;
import com.ralvavia.rtb.shopmanage.model.ShopWorksRes;
import com.ralvavia.rtb.util.ChunkUploader;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.album.Album;
import com.ralvavia.rtb.widget.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 编辑作品：门店作品（最多5张）或员工作品（最多9张）。Pictures can be added from the album, removed,
 * and one of them marked as the main picture; saving uploads the new pictures in chunks and then
 * stores the whole list. Opened with "works_type", "works_lists" (ArrayList of ImageTargetRes) and
 * "works_shop" (ShopWorksRes) or "works_emp" (EmployeesWorksRes.EmployeeList); a successful save
 * returns RESULT_OK.
 */
public class WorksModifyActivity extends BaseBindingActivity {

    /**
     * Passed as "works_type"; it chooses the picture limit, the header fields, the upload folder
     * name and which save request goes out.
     */
    public enum WorksType {
        SHOP_WORKS,
        EMPLOYESS_WORKS,
    }

    private WorksModifyBinding binding;

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_works_modify);
        Intent intent = getIntent();
        // A missing type falls back to shop works; the employee extra is read only for
        // EMPLOYESS_WORKS, and every other case reads the shop extra.
        WorksType worksType = (WorksType) intent.getSerializableExtra("works_type");
        ArrayList<ImageTargetRes> images = intent.getParcelableArrayListExtra("works_lists");
        WorksModifyViewModel viewModel = new WorksModifyViewModel(this,
                worksType == null ? WorksType.SHOP_WORKS : worksType, images);
        if (worksType == WorksType.EMPLOYESS_WORKS) {
            viewModel.setEmployee((EmployeesWorksRes.EmployeeList) intent.getParcelableExtra("works_emp"));
        } else {
            viewModel.setShop((ShopWorksRes) intent.getParcelableExtra("works_shop"));
        }
        viewModel.setListener(new BaseViewModel.Listener() {
            @Override
            public void onStart() {
                showOrdinaryDialog();
            }

            @Override
            public void onEnd() {
                dismissOrdinaryDialog();
            }
        });
        viewModel.setSaveListener(new WorksModifyViewModel.Listener() {
            @Override
            public void onSaveSuccess() {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Three columns, so a full employee grid of 9 fills three rows.
        binding.gridImages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.gridImages.setAdapter(viewModel.adapter);
        binding.setViewModel(viewModel);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.works_modify_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chunk upload and the save request were registered in the view model's
        // getDisposables(), and dispose() is called once the screen is destroyed.
        if (binding != null && binding.getViewModel() != null) {
            binding.getViewModel().dispose();
        }
    }

    /**
     * View model behind the layout: header fields for the shop or employee, the picture adapter,
     * and the save flow, which calls notifyStart on a tap and notifyEnd when the save request
     * completes or the upload fails.
     */
    public static class WorksModifyViewModel extends BaseViewModel {

        public interface Listener {
            void onSaveSuccess();
        }

        /**
         * 门店名称或员工姓名
         */
        public final ObservableField<String> title = new ObservableField<>();
        /**
         * 员工擅长，门店为空
         */
        public final ObservableField<String> desc = new ObservableField<>();
        /**
         * true for shop works, false for an employee's works
         */
        public final ObservableBoolean enabled = new ObservableBoolean(true);
        /**
         * 门店 logo 或员工头像
         */
        public final ObservableField<String> logoUrl = new ObservableField<>();

        /**
         * Package-private so initDataBinding can attach it to the grid.
         */
        final ImageAdapter adapter;
        private final Activity activity;
        private final WorksType worksType;
        private EmployeesWorksRes.EmployeeList employee;
        private Listener saveListener;

        public WorksModifyViewModel(Activity activity, WorksType worksType, ArrayList<ImageTargetRes> images) {
            this.activity = activity;
            this.worksType = worksType;
            // true only for shop works, false for an employee's works.
            enabled.set(worksType == WorksType.SHOP_WORKS);
            // The limit is 5 for shop works and 9 otherwise; a null incoming list becomes an empty
            // one, and the adapter edits whichever list it gets in place.
            adapter = new ImageAdapter(activity, images == null ? new ArrayList<ImageTargetRes>() : images,
                    worksType == WorksType.SHOP_WORKS ? 5 : 9, this::pickImages);
        }

        void setShop(ShopWorksRes shop) {
            if (shop != null) {
                title.set(shop.shopname);
                logoUrl.set(shop.shopLogo);
            }
        }

        void setEmployee(EmployeesWorksRes.EmployeeList employee) {
            this.employee = employee;
            if (employee != null) {
                title.set(employee.empName);
                logoUrl.set(employee.portraitUrl);
                // A specialty "X" shows as "擅长：X", and an empty specialty leaves desc blank.
                desc.set(TextUtils.isEmpty(employee.specialtySkill) ? "" : "擅长：" + employee.specialtySkill);
            }
        }

        void setSaveListener(Listener saveListener) {
            this.saveListener = saveListener;
        }

        /**
         * The album opens without a camera in four columns; picked files go to addLocal, which
         * enforces the limit, and a cancel shows the message it reports.
         */
        private void pickImages() {
            Album.image(activity)
                    .camera(false)
                    .columnCount(4)
                    .onResult(files -> adapter.addLocal(files))
                    .onCancel(ToastUtils::showShort)
                    .start();
        }

        /**
         * 保存
         */
        public void onClick(View v) {
            // Local entries hold a file path in url, and only these need uploading.
            List<String> localPaths = new ArrayList<>();
            for (ImageTargetRes image : adapter.images) {
                if (image.isLocal) {
                    localPaths.add(image.url);
                }
            }
            notifyStart();
            // With nothing new to upload the list is saved at once, and the save request then ends
            // the spinner started above.
            if (localPaths.isEmpty()) {
                saveImages();
                return;
            }
            // ChunkUploader gets the cache subfolder "works_upload" as its working directory, and
            // "shop" or "employee" by type.
            File targetDir = new File(activity.getCacheDir(), "works_upload");
            Disposable upload = ChunkUploader.uploadChunks(localPaths,
                    worksType == WorksType.SHOP_WORKS ? "shop" : "employee",
                    targetDir.getAbsolutePath(), new ChunkUploader.MergeCallback() {
                        @Override
                        public void onSuccess(List<ChunkMergeData> result) {
                            // Each stored picture replaces the local file it came from.
                            for (ChunkMergeData data : result) {
                                for (ImageTargetRes image : adapter.images) {
                                    // Matching is by the original path: an entry whose result has
                                    // no val stays local and is then left out by saveImages, and a
                                    // path picked twice gives both entries the same stored
                                    // picture.
                                    if (image.isLocal && image.url.equals(data.getFilePath()) && data.getVal() != null) {
                                        image.isLocal = false;
                                        image.url = data.getVal().imageUrl;
                                        image.imageName = data.getVal().imageName;
                                    }
                                }
                            }
                            saveImages();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // saveImages, which otherwise ends the spinner, is not reached here,
                            // and no entry has been replaced, so a retry uploads every local
                            // picture again.
                            notifyEnd();
                            ToastUtils.showShort("图片上传失败，请重试");
                        }
                    });
            getDisposables().add(upload);
        }

        private void saveImages() {
            List<Map<String, String>> list = new ArrayList<>();
            // The body lists every stored picture in grid order, not only the new ones, so a
            // picture missing from the grid is left out of what is saved.
            for (ImageTargetRes image : adapter.images) {
                if (image.isLocal) {
                    continue;
                }
                Map<String, String> item = new HashMap<>();
                item.put("imageName", image.imageName);
                item.put("imageUrl", image.url);
                // "3" marks the main picture, as in the works query answers.
                item.put("mainImageYn", image.isMainImage ? "3" : "1");
                list.add(item);
            }
            Map<String, Object> body = new HashMap<>();
            // The observer takes getDisposables() so the request is registered with the view
            // model, and its complete() ends the spinner for both the upload path and the direct
            // save.
            ResponseObserver<BaseResRx> observer = new ResponseObserver<BaseResRx>(getDisposables()) {
                @Override
                protected void onSuccess(BaseResRx response) {
                    if (saveListener != null) {
                        saveListener.onSaveSuccess();
                    }
                }

                @Override
                protected void onCodeErr(String msg) {
                    super.onCodeErr(msg);
                    ToastUtils.showShort(msg);
                }

                @Override
                protected void complete() {
                    super.complete();
                    notifyEnd();
                }
            };
            if (worksType == WorksType.SHOP_WORKS) {
                body.put("shopImagesList", list);
                RxHttpRequests.postJsonJ(JsonUtils.toJson(body), observer, activity);
            } else {
                // Without an employee the id is put into the body as null.
                body.put("employeeId", employee == null ? null : employee.id);
                body.put("employeeImagesList", list);
                RxHttpRequests.postJsonK(JsonUtils.toJson(body), observer, activity);
            }
        }
    }

    /**
     * The pictures in a grid, followed by an add cell while fewer than max are shown. A tap on a
     * picture makes it the main one, its delete icon removes it.
     */
    static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
        /**
         * Both cell kinds use the same layout; the view type only decides how onBindViewHolder
         * fills it.
         */
        private static final int TYPE_IMAGE = 0;
        private static final int TYPE_ADD = 1;

        /**
         * The same list the view model reads on save, so every add, delete or main-picture tap
         * here changes what gets uploaded and posted.
         */
        final ArrayList<ImageTargetRes> images;
        private final LayoutInflater inflater;
        private final int max;
        private final Runnable onAdd;

        ImageAdapter(Context context, ArrayList<ImageTargetRes> images, int max, Runnable onAdd) {
            this.inflater = LayoutInflater.from(context);
            this.images = images;
            this.max = max;
            this.onAdd = onAdd;
        }

        void addLocal(List<AlbumFile> files) {
            for (AlbumFile file : files) {
                // E.g. with 4 pictures in a shop grid and 3 picked, one is added, the toast
                // appears, and the other two are dropped.
                if (images.size() >= max) {
                    ToastUtils.showShort("最多上传" + max + "张图片");
                    break;
                }
                images.add(new ImageTargetRes(true, images.isEmpty(), file.getPath()));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the pictures are the add cell; a full list has no such position.
            return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
        }

        @Override
        public int getItemCount() {
            // E.g. with max 5, 3 pictures give 4 cells, the last being the add cell, while 5
            // pictures give 5 cells and no add cell.
            return images.size() < max ? images.size() + 1 : images.size();
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(inflater.inflate(R.layout.item_works_modify_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            if (getItemViewType(position) == TYPE_ADD) {
                holder.image.setImageResource(R.drawable.shop_works_default);
                holder.delete.setVisibility(View.GONE);
                holder.main.setVisibility(View.GONE);
                // The add cell hides both overlays and runs the view model's pickImages.
                holder.itemView.setOnClickListener(v -> onAdd.run());
                return;
            }
            ImageTargetRes image = images.get(position);
            // Local and stored entries both load from url, as a file path or a web address; the
            // default drawable covers loading and failure.
            Glide.with(holder.image).load(image.url)
                    .apply(new RequestOptions().placeholder(R.drawable.shop_works_default).error(R.drawable.shop_works_default))
                    .into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            holder.main.setVisibility(image.isMainImage ? View.VISIBLE : View.GONE);
            // Makes the tapped picture the only main one, compared by reference, and redraws the
            // grid.
            holder.itemView.setOnClickListener(v -> {
                for (ImageTargetRes other : images) {
                    other.isMainImage = other == image;
                }
                notifyDataSetChanged();
            });
            holder.delete.setOnClickListener(v -> {
                // Removed from the shared list, so a deleted stored picture is also left out of
                // the next save.
                images.remove(image);
                // The first remaining picture becomes the main one when the main one was removed.
                if (image.isMainImage && !images.isEmpty()) {
                    images.get(0).isMainImage = true;
                }
                // The redraw also brings back the add cell once the count drops below max.
                notifyDataSetChanged();
            });
        }

        /**
         * Holds the picture, its delete icon and the main label found in item_works_modify_image.
         */
        static class ImageHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final ImageView delete;
            final TextView main;

            ImageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image_item);
                delete = itemView.findViewById(R.id.iv_delete);
                main = itemView.findViewById(R.id.tv_works_main);
            }
        }
    }
}
