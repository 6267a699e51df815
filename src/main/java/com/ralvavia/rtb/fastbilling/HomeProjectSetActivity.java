/*
 * Shows the shop's home project list and lets the user reorder it by dragging after a long press,
 * delete one entry, clear all entries, or open the project manager to add more. Every reload goes
 * through fetchProjects, which stores the response in projectSet and hands it to setupList. The
 * first setupList call builds the RecyclerView, adapter, touch listener and ItemTouchHelper; later
 * calls only push new data into the adapter. Delete and clear-all call the server and then
 * refetch, while a finished drag sends the new order through saveOrder. The list reloads on every
 * onResume and after refreshNet, and a home refresh action is broadcast in onDestroy.
 */
package com.ralvavia.rtb.fastbilling;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.fastbilling.adapter.HomeProjectSetAdapter;
import com.ralvavia.rtb.fastbilling.model.HomeProjectSetResponse;
import com.ralvavia.rtb.util.BroadcastHelper;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HomeProjectSetActivity extends BaseWithTitleBarActivity {


    @BindView(R.id.rc_project)
    RecyclerView rcProject;
    @BindView(R.id.ll_add_project)
    LinearLayout llAddProject;
    @BindView(R.id.tv_finish_setting)
    TextView tvFinishSetting;
    private HomeProjectSetAdapter adapter;
    /**
     * Latest list response from the server. Drag moves swap entries in its val list directly, and
     * saveOrder, deleteProject and openProjectManager all read positions and ids from that same
     * list.
     */
    private HomeProjectSetResponse projectSet;

    /**
     * Set by the first setupList call so the layout manager, adapter, listeners and
     * ItemTouchHelper are created only once; every later call only updates the adapter's data.
     */
    private boolean adapterInitialized = false;

    /**
     * Shows the loading dialog before the request, and complete() dismisses it. Both the success
     * path and the code-error path store the response and rebuild the list; the error path does
     * this only when the response carries a val list.
     */
    private void fetchProjects() {
        dialogAppLoading.show();
        ApiClient.getInstance().getHomeProjects(new ResponseCallback<HomeProjectSetResponse>() {
            @Override
            protected void onCodeErr(Call<HomeProjectSetResponse> call, HomeProjectSetResponse response) {
                handleCodeErr(call, response);
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }

            @Override
            protected void onSuccess(Call<HomeProjectSetResponse> call, HomeProjectSetResponse response) {
                handleSuccess(call, response);
            }

            protected void handleSuccess(Call<HomeProjectSetResponse> call, HomeProjectSetResponse response) {

                // Hide the add entry once five projects are set
                if (response.getVal().size() >= 5) {
                    llAddProject.setVisibility(View.GONE);
                } else {
                    llAddProject.setVisibility(View.VISIBLE);
                }
                // Stored before setupList runs because setupList reads projectSet rather than
                // taking the response as a parameter.
                projectSet = response;
                setupList();
            }

            protected void handleCodeErr(Call<HomeProjectSetResponse> call, HomeProjectSetResponse response) {
                // A code error without a val list only toasts the server message and leaves the
                // screen as it was. A code error with a list is handled like success: for example,
                // 3 items keep the add row visible and 5 items hide it.
                if (response.getVal() == null) {
                    ToastUtils.showToast(HomeProjectSetActivity.this, response.getMsg());
                } else {
                    if (response.getVal().size() >= 5) {
                        llAddProject.setVisibility(View.GONE);
                    } else {
                        llAddProject.setVisibility(View.VISIBLE);
                    }
                    projectSet = response;
                    setupList();
                }
            }
        });

    }

    /**
     * Sends {"id": shopPiorId} as JSON to the delete endpoint. Both result handlers are empty;
     * complete() refetches the list instead, so the screen shows what the server holds rather than
     * removing the row locally.
     */
    private void deleteProject(String shopPiorId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", shopPiorId);
        String gson = new Gson().toJson(map);
        ApiClient.getInstance().deleteHomeProject(gson, new ResponseCallback() {
            @Override
            protected void onCodeErr(Call call, Object o) {
                handleCodeErr(call, (BaseResponse) o);
            }

            @Override
            protected void complete() {
                super.complete();
                fetchProjects();
            }

            @Override
            protected void onSuccess(Call call, Object o) {
                handleSuccess(call, (BaseResponse) o);
            }

            protected void handleSuccess(Call<BaseResponse> call, BaseResponse response) {

            }

            protected void handleCodeErr(Call<BaseResponse> call, BaseResponse response) {

            }
        });
    }


    /**
     * Created in the first setupList call. The long-click handler uses it to start drags by hand,
     * because the callback below turns off the built-in long-press drag.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * The first call needs projectSet already loaded, since the adapter is built from it and the
     * listeners read its val list. Later calls skip the update if either the adapter or projectSet
     * is null.
     */
    private void setupList() {
        if (adapterInitialized) {
            if (adapter != null && projectSet != null) {
                // Later refreshes pass the new val list to the adapter and redraw every row.
                adapter.updateData(projectSet.getVal());
                adapter.notifyDataSetChanged();
            }
        } else {
            adapterInitialized = true;
            LinearLayoutManager manager = new LinearLayoutManager(this);

            rcProject.setLayoutManager(manager);
            rcProject.setHasFixedSize(true);
            // The adapter receives the whole response on first setup; after that it only gets val
            // lists through updateData.
            adapter = new HomeProjectSetAdapter(this, projectSet);
            rcProject.setAdapter(adapter);
            adapter.setOnItemActionListener(new HomeProjectSetAdapter.OnItemActionListener() {
                @Override
                public void onDeleteAll() {
                    final DialogFragmentGeneralShow confirmDialog = new DialogFragmentGeneralShow();
                    confirmDialog.setViewType(2);
                    confirmDialog.setTvMessageMsg("确定要清空所有吗？");
                    confirmDialog.setSureMsg(getResources().getString(R.string.timepicker_finish));
                    confirmDialog.setTvCancelMsg(getResources().getString(R.string.cancel));
                    confirmDialog.setTvSureOnClick(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            clearAllProjects();
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setTvCancelOnClick(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show(HomeProjectSetActivity.this.getSupportFragmentManager(), "dialogFragmentGeneralShow");
                }

                @Override
                public void onDelete(final int position) {
                    final DialogFragmentGeneralShow deleteDialog = new DialogFragmentGeneralShow();
                    deleteDialog.setViewType(2);
                    deleteDialog.setTvMessageMsg("确定要删除吗？");
                    deleteDialog.setSureMsg(getResources().getString(R.string.timepicker_finish));
                    deleteDialog.setTvCancelMsg(getResources().getString(R.string.cancel));
                    deleteDialog.setTvSureOnClick(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            deleteProject(projectSet.getVal().get(position).getShopPiorId());
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.setTvCancelOnClick(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.show(HomeProjectSetActivity.this.getSupportFragmentManager(), "dialogFragmentGeneralShow");
                }
            });
            // Taps and long presses are ignored while the adapter reports a swipe in progress. A
            // tap opens the project manager no matter which row was hit; a long press starts a
            // drag on that row and vibrates for 70 ms.
            rcProject.addOnItemTouchListener(new RecyclerItemClickListener(rcProject) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    if (!adapter.isSwiping()) {
                        Log.i(TAG, "onItemClick: " + projectSet.getVal().get(0).getItemName());
                        openProjectManager();
                    }
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                    if (!adapter.isSwiping()) {
                        // The drag has to be started here because isLongPressDragEnabled returns
                        // false.
                        itemTouchHelper.startDrag(vh);

                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(70);
                    }
                }
            });
            ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int targetPosition = target.getAdapterPosition();

                    // Moves the item one step at a time with adjacent swaps, so the entries in
                    // between keep their relative order. For example, moving from 0 to 3 swaps
                    // (0,1), (1,2) and (2,3): the item from 0 ends at 3, and the old items 1 to 3
                    // each shift up by one.
                    if (fromPosition < targetPosition) {
                        Log.i(TAG, "onMove: if");
                        for (int i = fromPosition; i < targetPosition; i++) {
                            Collections.swap(projectSet.getVal(), i, i + 1);
                        }
                    } else {

                        Log.i(TAG, "onMove: else");
                        for (int i = fromPosition; i > targetPosition; i--) {
                            Collections.swap(projectSet.getVal(), i, i - 1);
                        }
                    }
                    // The adapter is only told about the move, because the backing list has
                    // already been changed by the swaps above.
                    adapter.notifyItemMoved(fromPosition, targetPosition);
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    Log.i(TAG, "onSwiped: ");
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    Log.i(TAG, "getMovementFlags: else");
                    // Allows vertical dragging only. The swipe flags are 0, so this helper never
                    // triggers a swipe.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

                    // Highlights the row while it is being dragged; clearView resets the
                    // background when the gesture ends.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                    }
                    Log.i(TAG, "onSelectedChanged: ");
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    // A color value of 0 is fully transparent, which removes the drag highlight.
                    viewHolder.itemView.setBackgroundColor(0);
                    Log.i(TAG, "clearView: ");

                    // Saving here sends the order once per finished drag, not on every single-step
                    // onMove call.
                    saveOrder();
                }
            };

            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(rcProject);
        }

    }


    /**
     * On success, reloads the list and toasts the server message. A code error is ignored and the
     * list stays as it is.
     */
    private void clearAllProjects() {
        ApiClient.getInstance().clearHomeProjects(new ResponseCallback<BaseResponse>() {
            @Override
            protected void onCodeErr(Call<BaseResponse> call, BaseResponse response) {
                handleCodeErr(call, response);
            }

            @Override
            protected void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                handleSuccess(call, response);
            }

            protected void handleSuccess(Call<BaseResponse> call, BaseResponse response) {
                fetchProjects();
                ToastUtils.showToast(HomeProjectSetActivity.this, response.getMsg());
            }

            protected void handleCodeErr(Call<BaseResponse> call, BaseResponse response) {

            }
        });
    }


    /**
     * Builds a JSON array with one {seq, srItemId} object per project, in the current list order,
     * with seq counting from 1. For a list [A, B], A's id gets seq "1" and B's id gets "2"; i + 1
     * is evaluated before the string concatenation.
     */
    private void saveOrder() {
        List<Map<String, String>> list = new ArrayList<>();

        for (int i = 0; i < projectSet.getVal().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("seq", i + 1 + "");
            map.put("srItemId", projectSet.getVal().get(i).getId());
            list.add(map);
        }

        String gson = new Gson().toJson(list);

        ApiClient.getInstance().sortHomeProjects(gson, new ResponseCallback<HomeProjectSetResponse>() {

            @Override
            protected void onCodeErr(Call<HomeProjectSetResponse> call, HomeProjectSetResponse response) {
                handleCodeErr(call, response);
            }

            @Override
            protected void onSuccess(Call<HomeProjectSetResponse> call, HomeProjectSetResponse response) {
                handleSuccess(call, response);
            }

            // Copies each returned shopPiorId onto the local entry at the same index, so later
            // deletes send the ids the server returned after sorting. This matches entries by
            // position, so it needs the response list in the same order and at least as long as
            // the local list.
            protected void handleSuccess(Call<HomeProjectSetResponse> call, HomeProjectSetResponse response) {
                for (int i = 0; i < projectSet.getVal().size(); i++) {
                    projectSet.getVal().get(i).setShopPiorId(response.getVal().get(i).getShopPiorId());
                    adapter.notifyDataSetChanged();
                }

            }

            protected void handleCodeErr(Call<HomeProjectSetResponse> call, HomeProjectSetResponse response) {

            }
        });
    }


    /**
     * Passes the ids of all current projects under EXTRA_LIST. If no list has been loaded yet, the
     * activity starts without the extra.
     */
    private void openProjectManager() {
        Intent intent = new Intent();
        intent.setClass(this, ProjectManagerActivity.class);
        List<String> list = new ArrayList<>();
        if (projectSet != null) {
            List<HomeProjectSetResponse.ValBean> beanList = projectSet.getVal();
            if (beanList != null) {
                for (int i = 0; i < beanList.size(); i++) {
                    list.add(beanList.get(i).getId());
                }
                // The cast holds because list was created as an ArrayList.
                intent.putStringArrayListExtra("EXTRA_LIST", (ArrayList<String>) list);
            }
        }

        startActivity(intent);
    }

    @OnClick({R.id.ll_add_project, R.id.tv_finish_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_project:
                openProjectManager();
                break;
            case R.id.tv_finish_setting://完成设置
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_home_project_set;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mTitleBar.setTitleName(getResources().getString(R.string.home_project_set_title));
    }

    /**
     * Nothing is loaded here; the list comes from onResume and refreshNet.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        fetchProjects();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle shows the shop name read from the application's shared-preference helper.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Broadcasts the home refresh action when the screen closes, so receivers of that action
        // can reload after edits made here.
        BroadcastHelper.getInstance().sendAction("com.ralvavia.rtb.intent.action.ACTION_HOME_REFRESH_DATA");
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the project manager, so changes made
        // there show up in this list.
        fetchProjects();
    }
}
