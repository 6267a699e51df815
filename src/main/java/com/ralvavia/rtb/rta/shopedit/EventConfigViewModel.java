/*
 * Holds a title, an item count and a list of text items for display. loadItems fills the list with
 * placeholder numbers. requestEventConfig shows a dialog, fetches event configs, replaces the list
 * with the links of shelved configs, and dismisses the dialog when the request finishes. The list
 * itself is a plain ArrayList, so each method that changes it also sets count.
 */
package com.ralvavia.rtb.rta.shopedit;

import android.app.Activity;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.ActivityListBinding;
import com.ralvavia.rtb.home.model.EventConfigResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the event configuration list.
 */
public class EventConfigViewModel extends BaseViewModel {

    /**
     * Both fields hold the fragment's host activity. baseActivity is the same object cast to
     * BaseActivity so the dialog methods can be called.
     */
    private Activity activity;
    private BaseActivity baseActivity;
    private ActivityListBinding repository;

    public ObservableField<String> title= new ObservableField<>();
    /**
     * The observable signal that the list changed, since the list itself is not observable.
     */
    public ObservableField<Integer> count=new ObservableField<>();
    public List<ListItem> items=new ArrayList<>();

    public static class ListItem {
        public ObservableField<String> text=new ObservableField<>();
    }

    /**
     * The fragment must be attached to a BaseActivity here. Otherwise the cast throws, or a null
     * activity fails later when requestEventConfig shows the dialog.
     */
    public EventConfigViewModel(Fragment fragment,ActivityListBinding repository) {
        this.baseActivity = (BaseActivity) fragment.getActivity();
        this.activity=fragment.getActivity();
        this.repository=repository;
    }

    /**
     * Appends without clearing first: two calls give twenty items ("0" to "9" twice) and a count
     * of 20.
     */
    public void loadItems(){
        for (int i=0;i<10;i++) {
            ListItem item=new ListItem();
            item.text.set(""+i);
            items.add(item);
        }
        count.set(items.size());
    }

    /**
     * The dialog is dismissed only in complete, so it stays up until the request finishes, whether
     * it succeeds or fails.
     */
    public void requestEventConfig(){
        baseActivity.showOrdinaryDialog();
        RxHttpRequests.loadEventConfig(new ResponseObserver() {
            @Override
            protected void onSuccess(BaseResponse data) {
                handleResponse((EventConfigResponse) data);
            }
            @Override
            protected void onCodeErr(String code) {
                super.onCodeErr(code);
            }

            @Override
            protected void complete() {
                super.complete();
                baseActivity.dismissOrdinaryDialog();
            }

            // Each config on the shelf (eventShelfFlag "1") becomes one entry holding its page
            // link, in the order served; the entries loadItems put there are replaced.
            protected void handleResponse(EventConfigResponse response){
                if(items != null && items.size() > 0){
                    items.clear();
                }
                if(response.getVal() != null){
                    for (EventConfigResponse.ValBean valBean : response.getVal()) {
                        if("1".equalsIgnoreCase(valBean.getEventShelfFlag())){
                            ListItem item = new ListItem();
                            item.text.set(valBean.getEventLink());
                            items.add(item);
                        }
                    }
                }
                // Set to 0 when val is null or no config is on the shelf.
                count.set(items.size());
            }
        },activity);
    }

}
