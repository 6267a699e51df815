/*
 * Shows the shop's discount schemes in a data-bound list. initDataBinding inflates the layout,
 * builds the adapter and a PreferentialHandler, and stores the handler in the binding. The
 * handler's listener ties request start and end to the loading dialog. loadData reaches the
 * handler through binding.getHandler(), so it needs initDataBinding to have run first.
 */
package com.ralvavia.rtb.shopmanage.activity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.RtbRequests;
import com.ralvavia.rtb.databinding.PreferentialListBindingBase;
import com.ralvavia.rtb.shopmanage.adapter.PreferentialAdapter;
import com.ralvavia.rtb.shopmanage.model.PreferentialRes;
import com.ralvavia.rtb.util.ToastUtils;

import retrofit2.Call;

/**
 * 优惠方案：本店的优惠券方案列表（折扣、加入顾客数、使用时间，下架的带标记）。
 */
public class PreferentialActivity extends BaseBindingActivity {

    private PreferentialListBindingBase binding;
    private PreferentialAdapter adapter;

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preferential);
        adapter = new PreferentialAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The handler gets the same adapter the RecyclerView uses, so loaded schemes appear in the
        // list.
        PreferentialHandler handler = new PreferentialHandler(adapter);
        handler.setListener(new BaseViewModel.Listener() {
            @Override
            public void onStart() {
                showOrdinaryDialog();
            }

            @Override
            public void onEnd() {
                dismissOrdinaryDialog();
            }
        });
        binding.setHandler(handler);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.preferential_title);
    }

    @Override
    protected void loadData() {
        binding.getHandler().loadSchemes();
    }

    /**
     * Loads the shop's schemes into the list.
     */
    public static class PreferentialHandler extends BaseViewModel {
        private final PreferentialAdapter adapter;

        public PreferentialHandler(PreferentialAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * notifyStart fires before the request and notifyEnd in onEnd. Through the listener set in
         * initDataBinding, these open and close the loading dialog.
         */
        public void loadSchemes() {
            notifyStart();
            RtbRequests.requestSchemeList(new ApiCallback<BaseRes<PreferentialRes>>() {
                @Override
                protected void onSuccess(Call<BaseRes<PreferentialRes>> call, BaseRes<PreferentialRes> response) {
                    // When the response has no data, null is passed, so the previous schemes are
                    // replaced rather than kept. The list is then redrawn in full.
                    adapter.setSchemes(response.getData() == null ? null : response.getData().schemeList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                protected void onBusinessError(Call<BaseRes<PreferentialRes>> call, String code, String message) {
                    // A business error only shows its message; the list keeps what it had.
                    super.onBusinessError(call, code, message);
                    ToastUtils.showShort(message);
                }

                @Override
                protected void onEnd() {
                    super.onEnd();
                    notifyEnd();
                }
            });
        }
    }
}
