/*
 * Shows a two-column grid of employees. Each card has a portrait, a name, the first work image
 * flagged as main, and an edit marker on the signed-in employee's card. EmployeesWorksPresenter
 * fetches the list over the network, drives the loading indicator through its start and end
 * callbacks, and hands the result to showWorks, which fills the adapter. Tapping a card opens
 * EmployeesWorksActivity in either self-edit or view-only mode, chosen by comparing the card's id
 * with the stored employee id. A RESULT_OK return reloads the list. The adapter is created once
 * per fragment, while the binding and presenter are rebuilt in every onCreateView.
 */
package com.ralvavia.rtb.rta.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.RtaGridBindingBase;
import com.ralvavia.rtb.shopmanage.activity.EmployeesWorksActivity;
import com.ralvavia.rtb.shopmanage.model.EmployeesWorksRes;
import com.ralvavia.rtb.util.CircleTransform;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.List;

public class EmployeesWorksShowFragment extends BaseFragment {

    private RtaGridBindingBase binding;
    private EmployeesWorksAdapter adapter;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must remain.
     */
    public EmployeesWorksShowFragment() {

    }

    public static EmployeesWorksShowFragment newInstance() {
        EmployeesWorksShowFragment fragment = new EmployeesWorksShowFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate rather than onCreateView, so the adapter and its data outlive view
        // recreation.
        adapter = new EmployeesWorksAdapter(
                this::openWorksDetail
        );
    }

    /**
     * The two branches differ only in the source_type extra. Both pass the tapped employee and use
     * request code 1001. Calling equals on the id requires a non-null id.
     */
    private void openWorksDetail(EmployeesWorksRes.EmployeeList employeeList) {
        Intent intent = null;
        // 判断是否是本人
        if (employeeList.id.equals(SharedPreferencesHelper.getInstance().getEmployeeId())) {
            intent = new Intent(getActivity(), EmployeesWorksActivity.class);
            intent.putExtra("source_type", ShopDetailWorksFragment.WorksType.EMPLOYEES_WORKS_MASTER_SELF);
            intent.putExtra("intent_imgs", employeeList);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, 1001);

        } else {
            intent = new Intent(getActivity(), EmployeesWorksActivity.class);
            intent.putExtra("source_type", ShopDetailWorksFragment.WorksType.EMPLOYEES_WORKS_SEE_ONLY);
            intent.putExtra("intent_imgs", employeeList);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any child result of RESULT_OK triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            binding.getGridModel().loadEmployees();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load runs here, after onCreateView has attached a presenter to the binding.
        binding.getGridModel().loadEmployees();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated, the previous presenter's requests are disposed before its
        // binding is replaced.
        if (binding != null && binding.getGridModel() != null) {
            binding.getGridModel().dispose();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_employees_works_show, container, false);

        binding.rcyGrid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rcyGrid.setAdapter(adapter);

        binding.setGridModel(new EmployeesWorksPresenter(
                this::showWorks
        ));

        // Maps the presenter's start and end notifications onto the fragment's loading indicator.
        binding.getGridModel().setListener(new BaseViewModel.Listener() {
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

    /**
     * Replaces the adapter's list reference and redraws the whole grid; setEmployees itself does
     * not notify.
     */
    private void showWorks(List<EmployeesWorksRes.EmployeeList> employees) {
        adapter.setEmployees(employees);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes only the presenter from the most recent onCreateView.
        binding.getGridModel().dispose();
    }

    public static class EmployeesWorksAdapter extends RecyclerView.Adapter<EmployeesWorksAdapter.WorkViewHolder> {

        private OnWorkItemClickListener fragment;
        private List<EmployeesWorksRes.EmployeeList> employees;

        public EmployeesWorksAdapter(OnWorkItemClickListener fragment) {
            this.fragment = fragment;
        }

        /**
         * The caller must notify the adapter after this call.
         */
        public void setEmployees(List<EmployeesWorksRes.EmployeeList> employees) {
            this.employees = employees;
        }

        @NonNull
        @Override
        public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_show, parent, false);

            WorkViewHolder holder = new WorkViewHolder(view);

            // Set once per holder. The click reads the adapter position at click time, so it stays
            // correct after items shift. NO_POSITION (-1) is ignored by onItemClick.
            holder.itemView.setOnClickListener(v -> this.onItemClick(holder, v));

            // Integer division comes first. Example: a parent 1081 px wide gives 540, then 648 px
            // of height.
            holder.itemLayout.getLayoutParams().height = (int) ((parent.getWidth() / 2) * 1.2);

            return holder;
        }

        private void onItemClick(WorkViewHolder holder, View v) {
            if (holder.getAdapterPosition() >= 0) {
                fragment.itemClick(employees.get(holder.getAdapterPosition()));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
            holder.bindWorkImage(employees.get(position).employeeImagesList);

            // 添加修改按钮
            if (employees.get(position).id.equals(SharedPreferencesHelper.getInstance().getEmployeeId())) {
                holder.modifyButton.setVisibility(View.VISIBLE);
            } else {
                holder.modifyButton.setVisibility(View.GONE);
            }

            // 名字
            holder.nameText.setText(employees.get(position).empName);

            // 头像
            Glide.with(holder.portrait)
                    .load(employees.get(position).portraitUrl)
                    .apply(RequestOptions
                            .bitmapTransform(new CircleTransform())
                            .placeholder(R.drawable.shop_manage_default)
                            .error(R.drawable.shop_manage_default)
                    ).into(holder.portrait);
        }

        @Override
        public int getItemCount() {
            return CollectionUtils.isEmpty(employees) ? 0 : employees.size();
        }

        public static class WorkViewHolder extends RecyclerView.ViewHolder {
            public final RecyclerView worksRecycler;
            public final ImageView portrait;
            public final TextView nameText;
            public final CardView cardView;
            public final ImageView workImage;
            public final TextView noDataText;
            public final View itemLayout;
            public final View modifyButton;

            public WorkViewHolder(@NonNull View itemView) {
                super(itemView);

                worksRecycler = itemView.findViewById(R.id.rcy_grid);
                portrait = itemView.findViewById(R.id.iv_head_img);
                nameText = itemView.findViewById(R.id.tv_employee_name);
                cardView = itemView.findViewById(R.id.card_works_item);
                workImage = itemView.findViewById(R.id.iv_work);
                noDataText = itemView.findViewById(R.id.tv_no_data);
                itemLayout = itemView.findViewById(R.id.fl_item);
                modifyButton = itemView.findViewById(R.id.tv_modify);
            }

            /**
             * Only the first entry flagged as main image is loaded. If none is flagged, workImage
             * shows the default image.
             */
            public void bindWorkImage(List<EmployeesWorksRes.EmployeeImagesList> employeeImagesList) {
                // Clears any request from this recycled holder's previous binding, so it cannot
                // overwrite the default image set next.
                Glide.with(workImage).clear(workImage);
                workImage.setImageResource(R.drawable.shop_works_default);
                if (!CollectionUtils.isEmpty(employeeImagesList)) {
                    for (EmployeesWorksRes.EmployeeImagesList employee : employeeImagesList) {
                        if (employee.isMainimage()) {
                            Glide.with(workImage)
                                    .load(employee.imageUrl)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.shop_works_default)
                                            .error(R.drawable.shop_works_default)
                                    ).into(workImage);

                            break;
                        }
                    }
                }

                // 无数据样式
                if (CollectionUtils.isEmpty(employeeImagesList)) {
                    noDataText.setVisibility(View.VISIBLE);
                } else {
                    noDataText.setVisibility(View.GONE);
                }
            }
        }

        public interface OnWorkItemClickListener {
            void itemClick(EmployeesWorksRes.EmployeeList employeeList);
        }
    }

    /**
     * Fetches the employee works list. Its subscriptions live in the BaseViewModel disposable
     * container, so dispose cancels a pending request.
     */
    public static class EmployeesWorksPresenter extends BaseViewModel {

        private OnEmployeesLoadedListener listener;

        public EmployeesWorksPresenter(OnEmployeesLoadedListener listener) {
            this.listener = listener;
        }

        public void loadEmployees() {
            // Start is reported here; end is reported from the observer's before hook rather than
            // from onSuccess.
            notifyStart();
            // Passing getDisposables ties this request to the presenter's dispose call.
            RxHttpRequests.loadEmployeeWorks(new ResponseObserver<BaseResRx<EmployeesWorksRes>>(getDisposables()) {
                @Override
                protected void onSuccess(BaseResRx<EmployeesWorksRes> baseResRx) {
                    handleResponse(baseResRx);
                }

                @Override
                protected void before() {
                    super.before();

                    notifyEnd();
                }

                @Override
                protected void onCodeErr(String err) {
                    super.onCodeErr(err);

                    // Server error text is shown as a short toast after the base handling.
                    ToastUtils.showShort(err);
                }

                protected void handleResponse(BaseResRx<EmployeesWorksRes> res) {
                    // The list is passed through as is; a null list gives the adapter a count of
                    // zero.
                    listener.datas(res.val.employeeList);
                }
            });
        }

    }

    public interface OnEmployeesLoadedListener {
        void datas(List<EmployeesWorksRes.EmployeeList> employees);
    }

}
