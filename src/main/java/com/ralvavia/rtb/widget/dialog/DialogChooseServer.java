/*
 * Shows a bottom-anchored list of bookable employees for one date, loaded by
 * getBookingTimeResource, with a default entry with an empty id placed first. Tapping a row stores
 * its index in mCheckType and marks only that row checked, and the confirm button hands the entry
 * at mCheckType to the listener. After each load, the row to preselect comes from mCurrentId, then
 * id, and otherwise from mCheckType. The load callback writes into the adapter built in onCreate,
 * so the dialog must have been created before a response arrives.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.booking.adapter.BookingEmployeeAdapter;
import com.ralvavia.rtb.booking.model.BookingEmployeeResponse;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class DialogChooseServer extends Dialog {
    private static final String TAG = DialogChooseServer.class.getSimpleName();
    private Context mContext;
    private ListView lvChooseServer;
    private TextView tv_payment_ok;
    private OnDialogCallbackListener mListener;
    private BookingEmployeeAdapter bookingChooseServerAdapter;
    /**
     * Index into mBody's list of the chosen row, 0 by default, which after a load is the prepended
     * default entry.
     */
    private int mCheckType = 0;

    /**
     * Most recent response, holding the default entry at index 0 followed by the employees.
     */
    private BookingEmployeeResponse mBody;
    /**
     * Employee id of the last tapped row or of setCurrentId; when non-empty it wins over id for
     * preselection.
     */
    private String mCurrentId;

    public void setListener(OnDialogCallbackListener mListener) {
        this.mListener = mListener;
    }

    public DialogChooseServer(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public DialogChooseServer(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Employee id to preselect while mCurrentId is empty. setCurrentId sets it to the current id.
     */
    private String id;

    public DialogChooseServer(String id, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.id = id;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_server);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);
        tv_payment_ok = findViewById(R.id.tv_payment_ok);
        lvChooseServer = findViewById(R.id.lv_choose_server);
        ViewGroup.LayoutParams lvChooseServerParams = lvChooseServer.getLayoutParams();
        // The list is capped at 360dp only if more than six entries were already loaded when the
        // dialog is created; otherwise the layout's own height applies.
        if (mBody != null && mBody.getVal() != null && mBody.getVal().size() > 6) {
            lvChooseServerParams.height = SizeUtils.dp2px(360);
            lvChooseServer.setLayoutParams(lvChooseServerParams);
        }
        bookingChooseServerAdapter = new BookingEmployeeAdapter(mContext);
        lvChooseServer.setAdapter(bookingChooseServerAdapter);
        lvChooseServer.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            mCheckType = position;
            // mCheckType changes on every tap, but ids and checked flags are only updated when a
            // listener is set and the position is within the loaded list.
            if (mListener != null && mBody != null && mBody.getVal().size() > position) {
                mCurrentId = mBody.getVal().get(position).getEmployeeId();
                for (int i = 0; i < mBody.getVal().size(); i++) {
                    if (i == position) {
                        mBody.getVal().get(i).setChecked(true);
                    } else {
                        mBody.getVal().get(i).setChecked(false);
                    }
                }
            }
            bookingChooseServerAdapter.notifyDataSetChanged();
        });
        tv_payment_ok.setOnClickListener(view -> {
            // Requires a listener and loaded data. With no tap, mCheckType 0 returns the default
            // entry.
            mListener.resultData(mBody.getVal().get(mCheckType));
            this.dismiss();
        });
    }

    /**
     * Requests employees with the date under the BookingDate key, then prepends the default entry,
     * marks the preselected row and refreshes the adapter.
     */
    public void getBookingTimeResource(String bookingDate) {
        Map<String, String> parmar = new HashMap<>();
        parmar.put("BookingDate", bookingDate);
        RxHttpRequests.loadBookingEmployees(parmar, new ResponseObserver<BookingEmployeeResponse>() {
            @Override
            protected void onSuccess(BookingEmployeeResponse response) {
                DialogChooseServer.this.mBody = response;
                // Built with setDefault(true) and empty strings, and inserted at index 0. Every
                // employee shifts down one place: one at response index 2 ends up at index 3.
                BookingEmployeeResponse.ValBean valBean = new BookingEmployeeResponse.ValBean();
                valBean.setDefault(true);
                valBean.setName("现场轮排");
                valBean.setEnName("");
                valBean.setEmployeeId("");
                valBean.setPositionName("");
                valBean.setEmpCode("");
                DialogChooseServer.this.mBody.getVal().add(0, valBean);
                // With a preset id, the loop stops at the first matching entry and sets mCheckType
                // to it. If nothing matches, no row is checked and mCheckType keeps its value.
                if (!TextUtils.isEmpty(id)) {
                    for (int i = 0; i < DialogChooseServer.this.mBody.getVal().size(); i++) {
                        if (!TextUtils.isEmpty(mCurrentId)) {
                            if (mCurrentId.equals(DialogChooseServer.this.mBody.getVal().get(i).getEmployeeId())) {
                                DialogChooseServer.this.mBody.getVal().get(i).setChecked(true);
                                mCheckType = i;
                                break;
                            }
                        } else {
                            // The default entry's id is empty, so a non-empty id never selects it.
                            if (DialogChooseServer.this.mBody.getVal().get(i).getEmployeeId().equals(id)) {
                                DialogChooseServer.this.mBody.getVal().get(i).setChecked(true);
                                mCheckType = i;
                                break;
                            }
                        }
                    }
                } else {
                    // Without a preset id, the index from setCheckType is checked, provided it
                    // falls inside the list. For example, 3 with only 2 entries checks nothing.
                    if (DialogChooseServer.this.mCheckType < DialogChooseServer.this.mBody.getVal().size()) {
                        DialogChooseServer.this.mBody.getVal().get(mCheckType).setChecked(true);
                    }
                }
                DialogChooseServer.this.bookingChooseServerAdapter.setItems(DialogChooseServer.this.mBody.getVal());
                DialogChooseServer.this.bookingChooseServerAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onCodeErr(String message) {
                super.onCodeErr(message);
                // Server-side error messages are shown as a short toast, and the list stays as it
                // was.
                ToastUtils.showShort(message);
            }
        }, mContext);

    }

    public void showDialog() {
        show();
    }

    /**
     * Preselects by position, which only takes effect on later loads while id is empty.
     */
    public void setCheckType(int checkType) {
        mCheckType = checkType;
    }

    /**
     * Sets id to it too, so later loads take the matching branch and match on currentId. If data
     * are already loaded, only the default entry at index 0 is re-checked, and mCheckType is left
     * as is.
     */
    public void setCurrentId(String currentId) {
        mCurrentId = currentId;
        id = currentId;
        if (mBody != null) {
            for (int i = 0; i < mBody.getVal().size(); i++) {
                if (i == 0) {
                    mBody.getVal().get(i).setChecked(true);
                } else {
                    mBody.getVal().get(i).setChecked(false);
                }

            }
            // Only the flags were changed, so a refresh is needed for the rows to redraw.
            bookingChooseServerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the entry at mCheckType when confirm is pressed.
     */
    public interface OnDialogCallbackListener {
        void resultData(BookingEmployeeResponse.ValBean valBean);
    }
}
