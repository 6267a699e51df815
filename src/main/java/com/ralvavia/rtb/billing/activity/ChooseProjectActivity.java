/*
 * Lets staff pick sale items for an order: a left menu of item groups, a right list of the chosen
 * group's items, and a bottom bar showing the selected count and total price. loadData calls
 * loadProjects to fetch the group list, then setupMenus fetches every group with its items, adds
 * groups that have no items, sorts by print sequence and shows an initial group. The selection
 * lives in selectedItems; changeItemCount keeps it, each group's select number and the visible
 * rows' counts in step, and refreshTotal then redraws the totals. submitOrder turns the selection
 * into JSON and either hands it to the booking screen or posts it as a sale order. Customer
 * choice, search, filtering and item creation happen in other activities and come back through
 * onActivityResult.
 */
package com.ralvavia.rtb.billing.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.billing.adapter.ChildItemAdapter;
import com.ralvavia.rtb.billing.adapter.ProjectParentAdapter;
import com.ralvavia.rtb.billing.model.FilterInputModel;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.billing.model.SaveProjectResultModel;
import com.ralvavia.rtb.booking.AddBookingActivity;
import com.ralvavia.rtb.booking.model.AddBookingBean;
import com.ralvavia.rtb.booking.model.BookingChooseProjectJsonBean;
import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel.ValBean.BookingInfoListBean.BookingInfoBean;
import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.customer.bean.CustomerSearchBean;
import com.ralvavia.rtb.employee.model.ProjectData;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.payingbill.activity.BillListActivity;
import com.ralvavia.rtb.project.activity.EditProjectActivity;
import com.ralvavia.rtb.project.activity.ProjectItemDialog;
import com.ralvavia.rtb.project.activity.SearchProjectActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentProject;
import com.ralvavia.rtb.widget.dialog.DialogSaveSuccess;
import com.lzy.okgo.model.HttpParams;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择项目页面。
 * 主要包括：项目大类菜单列表、项目列表（明细）
 */
public class ChooseProjectActivity extends BaseWithTitleBarActivity {


    /**
     * Gender icon of the booked employee, used only when entryType is 1; "0" shows the women
     * drawable and any other value the man drawable.
     */
    private ImageView sexImage;

    private TextView positionName;
    /**
     * Booking date and time text for entryType 1, built in initViews from the AddBookingBean date
     * and time.
     */
    private TextView bookingDate;
    /**
     * Employee block for entryType 1; it is hidden and onSiteText shown instead when the booking
     * has an empty position name and an empty employee id.
     */
    private LinearLayout employeeContent;
    private TextView onSiteText;
    //正在动画的view所在父布局
    private ViewGroup animLayer;
    /**
     * Scratch sum used only inside refreshTotal; it is set back to 0 after each redraw so the next
     * call starts from zero instead of adding to the old total.
     */
    private double total;
    /**
     * Static, so all instances share it; initViews reassigns it with the pattern "0.0", which
     * prints the total with one decimal place, e.g. 3 × 8.5 = 25.5 prints "25.5" and 60 prints
     * "60.0".
     */
    private static DecimalFormat decimalFormat;
    //菜单适配
    private ProjectParentAdapter parentAdapter;
    //菜单项适配
    private ChildItemAdapter childAdapter;
    //菜单项和大类数据
    private ArrayList<ProjectChildData.ProjectParent> parentList;
    //选中大类菜单索引
    private int selectedParentIndex;
    //已选中项的总数
    private int selectedCount;
    //已选中集合
    private ArrayList<ProjectChildData.ProjectParent.ProjectChild> selectedItems;
    /**
     * Set only by result code 2 in onActivityResult; while null in the default entry mode,
     * initViews shows the add-customer prompt instead of the customer bar.
     */
    private CustomerSearchBean customer;
    //客户id
    private String customerId;
    //客户code
    private String customerCode;
    //保存json数组
    private JSONArray itemJsonArray;
    //后台数据
    private ProjectData projectData;
    //底部
    private RelativeLayout bottomBar;
    //新建客户
    private TextView addCustomerText;
    //第一次选择项目位置
    private String initialGroupId;
    //第一次选择子项id
    private String initialChildId;
    //线上预约带进来的child
    private String bookingChildId;

    // EXTRA_IS_ADD_RESERVATION的值为0时为开单项目，为1时为添加预约
    private int entryType = 0;
    /**
     * Booking passed as the "BookingChooseProject" parcelable; when present, initViews copies its
     * booking and employee ids, the customer bar is locked, and on the first setupMenus its
     * customer is shown and its items are added count times.
     */
    private BookingInfoBean bookingInfo;
    //空页面
    private LinearLayout emptyPage;
    //加项目
    private TextView addProjectText;
    //搜索图标
    private ImageView searchIcon;
    //筛选图标
    private ImageView filterIcon;
    //搜索布局
    private LinearLayout searchLayout;
    //筛选布局
    private LinearLayout filterLayout;
    //第一个左侧菜单
    private ListView menuList;
    //菜单对应的项目
    private ListView itemList;
    //所选
    private TextView selectedCountText;
    //总价
    private TextView totalPriceText;
    //保存选择的项目
    private TextView saveText;
    //预约信息布局
    private LinearLayout bookingContent;
    //客户姓名
    private TextView bookingCustomerName;
    //客户编号
    private TextView bookingCustomerCode;
    //性别图片
    private ImageView bookingGenderImage;
    //星座
    private TextView bookingConstellation;
    //星级
    private ImageView bookingStarImage;
    //项目空页面
    private TextView emptyText;
    //选择客户条
    private RelativeLayout customerInfoBar;
    //编号
    private TextView customerNumberText;
    //性别
    private ImageView genderImage;
    //星级
    private ImageView starImage;
    //星座
    private TextView constellationText;
    //顾客姓名
    private TextView customerNameText;
    //显示员工姓名
    private TextView employeeName;
    //显示员工编号
    private TextView employeeNumber;
    /**
     * Stays "" unless bookingInfo supplies it; submitOrder adds the OmSaleorderServiceEmployee
     * array only when this is non-empty.
     */
    private String employeeId = "";
    /**
     * Read from the "HrPositionId" extra and sent next to employeeId; getStringExtra gives null
     * when the extra is missing.
     */
    private String positionId = "";
    //bookingId备份
    private String bookingId2 = "";
    //编辑已有开单时的开单id
    private String saleOrderId;

    // 是否第一次进入
    private boolean firstLoad = true;

    //所有大类下的项目
    private ArrayList<ProjectChildData.ProjectParent.ProjectChild> allItems =
            new ArrayList<>();

    //当前数据中所有大类下的子项
    private ArrayList<ProjectChildData.ProjectParent.ProjectChild> allChildItems =
            new ArrayList<>();

    //清空时默认展示的项目
    private ArrayList<ProjectChildData.ProjectParent.ProjectChild> defaultItems =
            new ArrayList<>();

    //搜索获取筛选数据保存实体类
    private FilterInputModel filterInput;

    //所有展示的child
    private ArrayList<ProjectChildData.ProjectParent.ProjectChild> visibleItems =
            new ArrayList<>();

    /**
     * Shared buffer of window coordinates where the next fly-to-cart icon starts; addItem and
     * showSpecDialog write it, addSearchedItem reuses whatever was last written, and flyToCart may
     * overwrite it in place.
     */
    private int[] location = new int[2];

    /**
     * True after a filter result arrives; it lets a tap on the already highlighted menu entry
     * reload that group, and onResume uses it to pick the empty-page text.
     */
    private boolean filterApplied;
    //最近一次请求的大类id
    private String requestedGroupId;
    /**
     * Customer fields passed by the caller, used only by the entryType 2 header in initViews; a
     * non-empty gender decides whether the customer bar or the add-customer prompt shows.
     */
    private String customerNameExtra;
    private String customerCodeExtra;
    private String customerGenderExtra;
    private String customerStarExtra;
    private String customerConstellationExtra;

    /**
     * Finds every view, fills the header for the entry mode held in entryType (1 booking, 2
     * customer passed in, anything else free choice) and wires the click handlers. It reads
     * entryType, bookingInfo, saleOrderId and the customer extras that handleIntent fills from the
     * intent.
     */
    @Override

    protected void initViews() {
        //新手引导
        if (getIntent().getBooleanExtra("extraShowGuide", false)) {
            // The guide flag comes from the "extraShowGuide" extra and is assigned before
            // super.initViews() runs.
            isShowGuide = true;
        } else {
            isShowGuide = false;
        }
        super.initViews();
        // The format is recreated here because the field is static; refreshTotal relies on it
        // being non-null.
        decimalFormat = new DecimalFormat("0.0");

        menuList = (ListView) findViewById(R.id.lv_menu);
        itemList = (ListView) findViewById(R.id.lv_menu_item);
        totalPriceText = (TextView) findViewById(R.id.tv_totle_money);
        addCustomerText = (TextView) findViewById(R.id.tv_billing_add_customer);
        addProjectText = (TextView) findViewById(R.id.tv_billing_add_project);
        searchIcon = (ImageView) findViewById(R.id.iv_billing_search);
        filterIcon = (ImageView) findViewById(R.id.iv_billing_filter);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        filterLayout = (LinearLayout) findViewById(R.id.ll_filter);
        selectedCountText = (TextView) findViewById(R.id.all_select);
        customerInfoBar = (RelativeLayout) findViewById(R.id.rl_customer_info);
        customerNameText = (TextView) findViewById(R.id.tv_customer_name1);
        constellationText = (TextView) findViewById(R.id.tv_constellation);
        starImage = (ImageView) findViewById(R.id.iv_star);
        genderImage = (ImageView) findViewById(R.id.iv_gender);
        customerNumberText = (TextView) findViewById(R.id.tv_customer_number);
        saveText = (TextView) findViewById(R.id.tv_save);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_bottom);
        bookingContent = (LinearLayout) findViewById(R.id.ll_booking_content);
        bookingCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        bookingCustomerCode = (TextView) findViewById(R.id.tv_customer_code);
        bookingGenderImage = (ImageView) findViewById(R.id.im_customer_gender);
        bookingConstellation = (TextView) findViewById(R.id.tv_constellation_booking);
        bookingStarImage = (ImageView) findViewById(R.id.star_level);
        employeeName = (TextView) findViewById(R.id.tv_name);
        employeeNumber = (TextView) findViewById(R.id.tv_number);
        sexImage = (ImageView) findViewById(R.id.iv_sex);
        positionName = (TextView) findViewById(R.id.tv_poitiopn_name);
        bookingDate = (TextView) findViewById(R.id.tv_booking_date);
        employeeContent = (LinearLayout) findViewById(R.id.ll_employee_content);
        onSiteText = (TextView) findViewById(R.id.tv_xian_chang);
        emptyPage = (LinearLayout) findViewById(R.id.empty_page);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        // Created here because changeItemCount, refreshTotal and clearSelection use it without a
        // null check.
        selectedItems = new ArrayList<>();

        // With a booking, its id and employee are copied so submitOrder links the sale order to
        // that booking and employee.
        if (bookingInfo != null) {
            bookingId2 = bookingInfo.getBookingId().toString();
            employeeId = bookingInfo.getEmployeeId();
        }

        // Booking mode reads the customer and employee from the shared AddBookingBean instance
        // rather than from the intent, and replaces the customer bar with the booking header.
        if (entryType == 1) {
            AddBookingBean bean = AddBookingBean.getInstance();
            saveText.setText("预约");
            mTitleBar.setTitleName("预约项目");

            addCustomerText.setVisibility(View.GONE);
            customerInfoBar.setVisibility(View.GONE);
            bookingContent.setVisibility(View.VISIBLE);

            bookingCustomerName.setText(bean.getCustomerName());
            bookingCustomerCode.setText(AddBookingBean.getInstance().getCustomerNumber());
            // "0" maps to the women drawable; any other value, null included, maps to man.
            bookingGenderImage.setImageResource("0".equals(AddBookingBean.getInstance().getCustomerSex()) ?
                    R.drawable.women : R.drawable.man);

            if (TextUtils.isEmpty(AddBookingBean.getInstance().getConstellation())) {
                bookingConstellation.setVisibility(View.GONE);
            } else {
                bookingConstellation.setVisibility(View.VISIBLE);
                bookingConstellation.setText(AddBookingBean.getInstance().getConstellation());
            }
            bookingStarImage.setVisibility("1".equals(AddBookingBean.getInstance().getStaryn()) ?
                    View.VISIBLE : View.GONE);
            try {
                // A ParseException from DateUtils.formatDate leaves the date text unset; otherwise
                // the first five characters of the combined date and time string are cut off
                // before it is shown.
                String time = DateUtils.formatDate(bean.getCustomerData()) + "  " + bean.getCustomerTime();
                bookingDate.setText(time.substring(5, time.length()));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Only two empty strings count as on-site; a null position name or employee id fails
            // the "".equals test and shows the employee block.
            if ("".equals(bean.getCustomerPositionName()) && "".equals(bean.getCustomerEmployeeId())) {
                employeeContent.setVisibility(View.GONE);
                onSiteText.setVisibility(View.VISIBLE);
            } else {
                employeeContent.setVisibility(View.VISIBLE);
                onSiteText.setVisibility(View.GONE);
                employeeName.setText(bean.getCustomerCareer());
                employeeNumber.setText(bean.getEmpCode());
                sexImage.setImageResource("0".equals(bean.getCustomerEmploySex()) ?
                        R.drawable.women : R.drawable.man);
                positionName.setText(bean.getCustomerPositionName());
            }
        } else if (entryType == 2){
            // In entryType 2 the customer fields are filled even when the bar stays hidden; an
            // empty gender extra means no customer was passed.
            if (TextUtils.isEmpty(customerGenderExtra)) {
                addCustomerText.setVisibility(View.VISIBLE);
                customerInfoBar.setVisibility(View.GONE);
            } else {
                addCustomerText.setVisibility(View.GONE);
                customerInfoBar.setVisibility(View.VISIBLE);
            }
            customerNameText.setText(customerNameExtra);
            genderImage.setImageResource("0".equals(customerGenderExtra) ? R.drawable.women : R.drawable.man);
            customerNumberText.setText(customerCodeExtra);
            if (TextUtils.isEmpty(customerConstellationExtra)) {
                constellationText.setVisibility(View.GONE);
            } else {
                constellationText.setVisibility(View.VISIBLE);
                constellationText.setText(customerConstellationExtra);
            }
            LogUtils.log(customerStarExtra);
            if ("1".equals(customerStarExtra)) {
                starImage.setVisibility(View.VISIBLE);
            } else {
                starImage.setVisibility(View.GONE);
            }
        }else {
            // Default mode starts with the add-customer prompt; onActivityResult swaps in the bar
            // once a customer comes back.
            if (customer == null) {
                addCustomerText.setVisibility(View.VISIBLE);
                customerInfoBar.setVisibility(View.GONE);
            } else {
                addCustomerText.setVisibility(View.GONE);
                customerInfoBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 点击底部弹出已选项目
         */
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItems.size() > 0) {
                    final DialogFragmentProject dialogFragment = new DialogFragmentProject();
                    dialogFragment.setDatas(selectedItems);
                    dialogFragment.setDialogListener(new DialogFragmentProject.DialogListener() {
                        @Override
                        public void onDismiss() {
                            // Counts and totals are already refreshed by each add, remove or clear.
                        }

                        @Override
                        public void clearClick() {
                            // clearSelection already redraws the lists and total, so the dialog
                            // only has to close.
                            clearSelection();
                            dialogFragment.dismiss();
                        }

                        @Override
                        public void clickAdd(ProjectChildData.ProjectParent.ProjectChild projectChild) {
                            changeItemCount(1, projectChild);
                            childAdapter.notifyDataSetChanged();
                            if (CollectionUtils.isEmpty(selectedItems)) {
                                dialogFragment.dismiss();
                            } else {
                                dialogFragment.setDatasAndNotify(selectedItems);
                            }
                        }

                        @Override
                        public void clickRemove(ProjectChildData.ProjectParent.ProjectChild projectChild) {
                            changeItemCount(0, projectChild);
                            childAdapter.notifyDataSetChanged();
                            if (CollectionUtils.isEmpty(selectedItems)) {
                                dialogFragment.dismiss();
                            } else {
                                dialogFragment.setDatasAndNotify(selectedItems);
                            }
                        }
                    });
                    dialogFragment.show(getSupportFragmentManager(), "dialogFragmentProject");
                }
            }
        });

        /**
         * 添加客户
         */
        addCustomerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In entryType 2 the customer is fixed by the caller, so the picker does not open.
                // The picker is started with request code 101, but onActivityResult acts on its
                // result code 2.
                if (2 != entryType) {
                    Intent intent = new Intent(ChooseProjectActivity.this, CustomerSystemActivity.class);
                    intent.putExtra("code", "chooseProject");
                    startActivityForResult(intent, 101);
                }
            }
        });

        /**
         * 顾客信息条相关
         */
        customerInfoBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer bar opens the picker only when the customer is not fixed by
                // entryType 2 or by a booking.
                if (2 != entryType && ObjectUtils.isEmpty(bookingInfo)) {
                    Intent intent = new Intent(ChooseProjectActivity.this, CustomerSystemActivity.class);
                    intent.putExtra("code", "chooseProject");
                    startActivityForResult(intent, 101);
                }
            }
        });

        /**
         * 创建新项目
         */
        addProjectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only roles whose names match "店主" or "店长" may open the item editor; other roles
                // get a permission toast. onActivityResult reloads the menus when the editor
                // returns result code 102.
                if ("店主".equals(RoleUtils.getRoleName(RtbApplication.getInstance().getSharedPreUtils().getRoleId())) || "店长".equals(RoleUtils.getRoleName(RtbApplication.getInstance().getSharedPreUtils().getRoleId()))) {
                    Intent intent = new Intent(ChooseProjectActivity.this, EditProjectActivity.class);
                    intent.putExtra("extraShowGuide", false);
                    startActivityForResult(intent, 102);
                } else {
                    ToastUtils.show(getResources().getString(R.string.not_permission));
                }
            }
        });

        /**
         * 搜索项目
         */
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChooseProjectActivity.this, SearchProjectActivity.class);
                // Search returns result code 103 with the chosen item's "id" and "groupid", which
                // addSearchedItem uses to add one unit.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 103);
            }
        });

        /**
         * 筛选项目
         */
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChooseProjectActivity.this, FilterProjectActivity.class);
                // The filter screen comes back with result code -1, which equals
                // Activity.RESULT_OK, and a "filterValue" JSON string.
                intent.putExtra("EXTRA_FILTER_INPUT_MODEL", filterInput);
                startActivityForResult(intent, 100);
            }
        });

        /**
         * 保存项目
         */
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOrder();
            }
        });
        // Editing an existing order relabels the save button; submitOrder then posts with the
        // order id.
        if (!ObjectUtils.isEmpty((Object) saleOrderId)) {
            saveText.setText("确定");
        }
    }

    /**
     * 保存所选项目：添加预约时带回预约页，否则提交开单
     */
    private void submitOrder() {
        // The empty check comes before the fast-click guard, so every tap with nothing selected
        // shows the toast.
        if (selectedItems.size() <= 0) {
            ToastUtils.show("请添加项目");
            return;
        }

        if (ClickHelper.isFastClick()) {
            return;
        }
        try {
            JSONObject saveCustomerJson = new JSONObject();
            // With org.json a null value removes the key, so no CrmCustomerID is sent until a
            // customer is set.
            saveCustomerJson.put("CrmCustomerID", customerId);
            // The order price is the formatted text of the total view, not a value computed again
            // from the items.
            saveCustomerJson.put("Price", totalPriceText.getText().toString());
            saveCustomerJson.put("bk_shopservicebooking_ID", bookingId2);
            //先添加员工
            if (!TextUtils.isEmpty(employeeId)) {
                JSONArray array = new JSONArray();
                JSONObject object1 = new JSONObject();
                object1.put("hr_employee_ID", employeeId);
                object1.put("HrPositionId", positionId);
                array.put(object1);
                saveCustomerJson.put("OmSaleorderServiceEmployee", array);
            }

            // Including ID turns the post into an update of the order being edited.
            if (!ObjectUtils.isEmpty((Object) saleOrderId)) {
                saveCustomerJson.put("ID", saleOrderId);
            }

            itemJsonArray = new JSONArray();
            for (ProjectChildData.ProjectParent.ProjectChild item : selectedItems) {
                JSONObject obj = new JSONObject();
                obj.put("om_saletype_ID", "1");
                obj.put("sr_item_ID", item.getId());
                obj.put("BuyCount", item.getItemNumber());
                // Line price is the unit count times the current unit price, e.g. 3 units at "8.5"
                // send 3 × 8.5 = 25.5 through MoneyUtils.multiply.
                obj.put("Price", MoneyUtils.multiply(item.getItemNumber() + "", item.getCurrentPrice()));
                obj.put("for_child_name", item.getName());
                obj.put("for_group_id", item.getGroupId());
                itemJsonArray.put(obj);
            }
            /** 拼接项目*/
            saveCustomerJson.put("ItemList", itemJsonArray);
            /** 预约项目*/
            if (entryType == 1) {
                AddBookingBean bean1 = AddBookingBean.getInstance();
                bean1.setResultState(3);
                bean1.setBookProject(selectedItems.get(0).getName());
                bean1.setForJson(saveCustomerJson.toString());
                Intent intent = new Intent();
                intent.setClass(ChooseProjectActivity.this, AddBookingActivity.class);
                startActivity(intent);
                return;
            }
            HttpHelper.postJson(RtbApplication.getInstance().getHostUrl() + "/sales/v2/saleOrderPackage",
                    saveCustomerJson.toString(), this, new ResponseCallback() {
                        @Override
                        public void onSuccess(String str) {
                            BaseResponse resp = JsonUtils.fromJson(str, BaseResponse.class);
                            // Both branches below need ret "0" in the base response; any other ret
                            // shows the server message and leaves the screen open.
                            if ("0".equals(resp.getRet())) {
                                if (TextUtils.isEmpty(saleOrderId)) {
                                    // The new order's id is read from the first entry of the
                                    // response's val list.
                                    final SaveProjectResultModel result = JsonUtils.fromJson(str, SaveProjectResultModel.class);
                                    if (TextUtils.isEmpty(customerId)) {
                                        Intent intent = new Intent(ChooseProjectActivity.this, BillNewCustomerActivity.class);
                                        intent.putExtra("saleOrderId", result.getVal().get(0).getId());
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        final DialogSaveSuccess dialog = new DialogSaveSuccess(ChooseProjectActivity.this);
                                        dialog.show();
                                        // The success dialog stays up for 1500 ms before the bill
                                        // list opens with the new order and this screen finishes.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                Intent intent = new Intent(ChooseProjectActivity.this, BillListActivity.class);
                                                intent.putExtra("EXTRA_OPEN_BILL_LIST_COMPILE_DETAILS_NEW_ACTIVITY", true);
                                                intent.putExtra("saleOrderId", result.getVal().get(0).getId());
                                                startActivity(intent);
                                                finish();
                                            }
                                        }, 1500);
                                    }
                                } else {
                                    // The edit branch parses the reply again and checks ret once
                                    // more before returning result 1 to the caller.
                                    ResponseModel resp2 = JsonUtils.fromJson(str, ResponseModel.class);
                                    if ("0".equals(resp2.getRet())) {
                                        setResult(1);
                                        finish();
                                    } else {
                                        ToastUtils.show(resp2.getMsg());
                                    }
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                            }
                        }

                        @Override
                        public void onError(String error) {

                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载二级项目
     */
    private void loadGroupItems(final String groupId) {
        HttpParams params = new HttpParams();
        params.put("q", "", new boolean[0]);
        params.put("Groupid", groupId, new boolean[0]);
        requestedGroupId = groupId;

        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + "/sales/v2/ItemGroupOrItem",
                this, params, new ResponseCallback() {
                    @Override
                    public void onSuccess(String str) {
                        // Replies can arrive out of order when the user taps menu entries quickly;
                        // only the reply matching the latest request is shown.
                        if (!TextUtils.equals(groupId, requestedGroupId)) {
                            return;
                        }
                        ResponseModel hint = JsonUtils.fromJson(str, ResponseModel.class);
                        if (!"0".equals(hint.getRet())) {
                            // A non-"0" ret hides the list and shows the empty page; the previous
                            // adapter stays attached.
                            emptyPage.setVisibility(View.VISIBLE);
                            itemList.setVisibility(View.GONE);
                        } else {
                            ProjectChildData data = JsonUtils.fromJson(str, ProjectChildData.class);
                            if (ObjectUtils.isEmpty((Object) groupId)) {
                                // For the "全部" entry, collectAllItems refills allChildItems in
                                // place and the list shows that same object, so later refills
                                // change what is shown.
                                collectAllItems(data);
                                visibleItems = allChildItems;
                            } else {
                                // A single group's reply is read from the first entry of val.
                                visibleItems = data.getVal().get(0).getItem();
                            }

                            // New item objects from the reply start without the local selection,
                            // so each gets the count of the selected item with the same id.
                            for (ProjectChildData.ProjectParent.ProjectChild item : visibleItems) {
                                for (ProjectChildData.ProjectParent.ProjectChild selectedItem : selectedItems) {
                                    if (item.getId().equals(selectedItem.getId())) {
                                        item.setItemNumber(selectedItem.getItemNumber());
                                    }
                                }
                            }

                            emptyPage.setVisibility(View.GONE);
                            itemList.setVisibility(View.VISIBLE);
                            // The adapter is built with the menu's current adapter so item taps
                            // can update the menu counts.
                            childAdapter = new ChildItemAdapter(ChooseProjectActivity.this,
                                    visibleItems, (ProjectParentAdapter) menuList.getAdapter());
                            itemList.setAdapter(childAdapter);

                            childAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }


    /**
     * 搜索返回后重新加载项目，并添加搜索选中的项目
     *
     * @param id
     */
    private void addSearchedItem(final String id, final String groupId) {
        HttpParams params = new HttpParams();
        params.put("q", "", new boolean[0]);
        params.put("Groupid","", new boolean[0]);

        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + "/sales/v2/ItemGroupOrItem",
                this, params, new ResponseCallback() {
                    @Override
                    public void onSuccess(String str) {
                        ResponseModel hint = JsonUtils.fromJson(str, ResponseModel.class);
                        if (!"0".equals(hint.getRet())) {
                            ToastUtils.show(hint.getMsg());
                        } else {
                            ProjectChildData data = JsonUtils.fromJson(str, ProjectChildData.class);
                            // allChildItems and allItems are refilled from the same reply, so both
                            // hold the same item objects in the same order.
                            collectAllItems(data);
                            allItems.clear();
                            for (int i = 0; i < data.getVal().size(); i++) {
                                if (data.getVal().get(i).getItem().size() > 0) {
                                    allItems.addAll(data.getVal().get(i).getItem());
                                }
                            }
                            // With menu index 0 highlighted, the item is looked up in
                            // allChildItems; when the searched group is the highlighted one, in
                            // visibleItems; otherwise in allItems. Each branch first copies the
                            // selected counts into the objects it walks.
                            if (selectedParentIndex == 0) {
                                for (int j = 0; j < allChildItems.size(); j++) {
                                    ProjectChildData.ProjectParent.ProjectChild child = allChildItems.get(j);
                                    for (ProjectChildData.ProjectParent.ProjectChild selectedItem : selectedItems) {
                                        if (child.getId().equals(selectedItem.getId())) {
                                            child.setItemNumber(selectedItem.getItemNumber());
                                        }
                                    }
                                    if (id.equals(child.getId())) {
                                        changeItemCount(1, child);
                                        ImageView iconImage = new ImageView(ChooseProjectActivity.this);
                                        iconImage.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
                                        iconImage.setBackground(getResources().getDrawable(R.drawable.icon_add_project));
                                        // The icon starts from location, the point last stored by
                                        // addItem or showSpecDialog, or 500,500 when its x is 0.
                                        flyToCart(iconImage, location);
                                    }
                                }
                            } else if (groupId.equals(parentAdapter.getItemAt(selectedParentIndex).getId())) {
                                for (int j = 0; j < visibleItems.size(); j++) {
                                    ProjectChildData.ProjectParent.ProjectChild child = visibleItems.get(j);
                                    for (ProjectChildData.ProjectParent.ProjectChild selectedItem : selectedItems) {
                                        if (child.getId().equals(selectedItem.getId())) {
                                            child.setItemNumber(selectedItem.getItemNumber());
                                        }
                                    }
                                    if (id.equals(child.getId())) {
                                        changeItemCount(1, child);
                                        ImageView iconImage = new ImageView(ChooseProjectActivity.this);
                                        iconImage.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
                                        iconImage.setBackground(getResources().getDrawable(R.drawable.icon_add_project));
                                        flyToCart(iconImage, location);

                                    }
                                }
                            } else {
                                for (int j = 0; j < allItems.size(); j++) {
                                    ProjectChildData.ProjectParent.ProjectChild child = allItems.get(j);
                                    for (ProjectChildData.ProjectParent.ProjectChild selectedItem : selectedItems) {
                                        if (child.getId().equals(selectedItem.getId())) {
                                            child.setItemNumber(selectedItem.getItemNumber());
                                        }
                                    }
                                    if (id.equals(child.getId())) {
                                        changeItemCount(1, child);
                                        ImageView iconImage = new ImageView(ChooseProjectActivity.this);
                                        iconImage.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
                                        iconImage.setBackground(getResources().getDrawable(R.drawable.icon_add_project));
                                        flyToCart(iconImage, location);

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });

    }

    /**
     * 获取大类下的所有子项
     *
     * @param data
     */
    private void collectAllItems(ProjectChildData data) {
        allChildItems.clear();
        for (int i = 0; i < data.getVal().size(); i++) {
            if (data.getVal().get(i).getItem().size() > 0) {
                allChildItems.addAll(data.getVal().get(i).getItem());
            }
        }
    }

    /**
     * Copies the launch extras into fields; missing string extras become null and the entry mode
     * falls back to 0.
     */
    @Override
    protected void handleIntent(Intent intent) {
        initialChildId = intent.getStringExtra("EXTRA_CHILD_ID");
        initialGroupId = intent.getStringExtra("EXTRA_GROUP_ID");
        entryType = intent.getIntExtra("EXTRA_IS_ADD_RESERVATION", 0);
        bookingInfo = intent.getParcelableExtra("BookingChooseProject");
        positionId = intent.getStringExtra("HrPositionId");
        saleOrderId = intent.getStringExtra("saleOrderId");
        customerNameExtra = intent.getStringExtra("customer_name");
        customerCodeExtra = intent.getStringExtra("customer_code");
        customerGenderExtra = intent.getStringExtra("customer_gener");
        customerStarExtra = intent.getStringExtra("customer_staryn");
        customerConstellationExtra = intent.getStringExtra("customer_constellation");
        bookingChildId = intent.getStringExtra("bookingChildId");

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_choose_project;
    }

    /**
     * Every load starts from the group list, because setupMenus needs projectData.
     */
    @Override
    protected void loadData() {
        loadProjects();
    }

    /**
     * Dispatches on the result code alone, so 2 (customer chosen), 102 (item editor), -1 (filter)
     * and 103 (search) act whatever request started the child activity; data must be non-null for
     * 2, -1 and 103.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        JSONObject jsonObject;
        switch (resultCode) {
            case 2:
                customer = (CustomerSearchBean) data.getSerializableExtra("customer");
                if (customer != null) {
                    addCustomerText.setVisibility(View.GONE);
                    customerInfoBar.setVisibility(View.VISIBLE);
                    customerNameText.setText(customer.getName());
                    customerNumberText.setText(customer.getCompanyuniquecode());
                    // Here "1" maps to the man drawable and anything else to women.
                    if ("1".equals(customer.getGener())) {
                        genderImage.setImageResource(R.drawable.man);
                    } else {
                        genderImage.setImageResource(R.drawable.women);                    }
                    if ("1".equals(customer.getStaryn())) {
                        starImage.setVisibility(View.VISIBLE);
                    } else {
                        starImage.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(customer.getConstellation())) {
                        constellationText.setVisibility(View.GONE);
                    } else {
                        constellationText.setVisibility(View.VISIBLE);
                        constellationText.setText(customer.getConstellation());
                    }
                    customerId = customer.getId();
                    // customerCode is kept from the chosen customer; customerId is what
                    // submitOrder sends.
                    customerCode = customer.getCompanyuniquecode().toString();
                }
                break;
            case 102:
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("HighPrice", "");
                    jsonObject.put("LowPrice", "");
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", "");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonObject1);
                    jsonObject.put("BsmTag", jsonArray);
                    // After the item editor returns, groups and menus are fetched again so the
                    // lists reflect the server state.
                    loadData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case -1:
                //筛选
                applyFilter(data.getStringExtra("filterValue"));
                filterApplied = true;
                break;
            case 103:
                // After the search call the switch carries on into default, which only breaks.
                addSearchedItem(data.getStringExtra("id"), data.getStringExtra("groupid"));
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * Fetches every group with its items, builds the menu from them, and then applies the initial,
     * recommended and booking items. It reads projectData, so loadProjects must have set it first.
     */
    private void setupMenus() {

        HttpParams params = new HttpParams();
        params.put("q", "", new boolean[0]);
        params.put("Groupid", "", new boolean[0]);
        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + "/sales/v2/ItemGroupOrItem",
                this, params, new ResponseCallback() {
                    @Override
                    public void onSuccess(String str) {
                        ProjectChildData data;
                        ResponseModel hint = JsonUtils.fromJson(str, ResponseModel.class);
                        if (!"0".equals(hint.getRet())) {
                            // On a failed reply the menu still gets the "全部" entry and the groups
                            // from projectData, all of them empty.
                            parentList = new ArrayList<>();
                        } else {
                            data = JsonUtils.fromJson(str, ProjectChildData.class);
                            parentList = data.getVal();
                            collectAllItems(data);
                        }

                        // The synthetic "全部" entry has id "" and uses allChildItems itself as its
                        // items, so it always shows the current flat list.
                        ProjectChildData.ProjectParent parent = new ProjectChildData.ProjectParent();
                        parent.setId("");
                        parent.setName("全部");
                        parent.setItem(allChildItems);
                        parentList.add(0, parent);

                        //补上没有项目的大类
                        boolean isRepet = false;
                        // Groups from the group list whose name matches no entry are added with an
                        // empty item list and their print seq; matching is by name, not by id.
                        for (ProjectData.Project myProject : projectData.getVal()) {
                            isRepet = false;
                            for (ProjectChildData.ProjectParent p : parentList) {
                                isRepet = myProject.getName().equals(p.getName()) ? true : isRepet;
                            }
                            if (!isRepet) {
                                ProjectChildData.ProjectParent projectParent = new ProjectChildData.ProjectParent();
                                projectParent.setId(myProject.getId());
                                projectParent.setName(myProject.getName());
                                projectParent.setItem(new ArrayList<ProjectChildData.ProjectParent.ProjectChild>());
                                projectParent.setPrintSeq(myProject.getPrintseq());
                                parentList.add(projectParent);
                            }
                        }

                        //本地已选项目数量计入菜单中
                        for (ProjectChildData.ProjectParent menuParent : parentList) {
                            for (ProjectChildData.ProjectParent.ProjectChild temp : selectedItems) {
                                if (menuParent.getId().equals(((ProjectChildData.ProjectParent.ProjectChild) temp).getGroupId())) {
                                    int selectedCount = menuParent.getSelectNum();
                                    selectedCount += temp.getItemNumber();
                                    menuParent.setSelectNum(selectedCount);

                                }
                            }
                        }
                        //按PrintSeq值排序
                        Collections.sort(parentList, new Comparator() {

                            @Override
                            public int compare(Object o1, Object o2) {
                                ProjectChildData.ProjectParent p1 = (ProjectChildData.ProjectParent) o1;
                                ProjectChildData.ProjectParent p2 = (ProjectChildData.ProjectParent) o2;
                                return comparePrintSeq(p1, p2);
                            }

                            private int comparePrintSeq(ProjectChildData.ProjectParent p1,
                                                        ProjectChildData.ProjectParent p2) {
                                int seq1, seq2, result = 0;
                                try {
                                    seq1 = Integer.valueOf(p1.getPrintSeq());
                                    seq2 = Integer.valueOf(p2.getPrintSeq());
                                    if (seq1 != seq2) {
                                        result = seq1 - seq2;
                                    }
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                                return result;
                            }
                        });
                        // A reload keeps the earlier highlight because selectedParentIndex
                        // survives between calls.
                        parentAdapter = new ProjectParentAdapter(ChooseProjectActivity.this, parentList);
                        //选择项目的默认高亮的地方
                        parentAdapter.setSelectedPosition(selectedParentIndex);
                        menuList.setAdapter(parentAdapter);

                        // Copies selected counts into allChildItems so the "全部" list shows them
                        // before its own reply arrives.
                        for (int j = 0; j < allChildItems.size(); j++) {
                            ProjectChildData.ProjectParent.ProjectChild child = allChildItems.get(j);
                            for (ProjectChildData.ProjectParent.ProjectChild selectedItem : selectedItems) {
                                if (child.getId().equals(selectedItem.getId())) {
                                    child.setItemNumber(selectedItem.getItemNumber());
                                }
                            }
                        }

                        //item点击
                        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                                // A tap on the highlighted entry is ignored unless a filter is
                                // showing; the filter flag is cleared so the group's normal items
                                // replace the filtered list.
                                if (selectedParentIndex != i || filterApplied) {
                                    filterApplied = false;
                                    selectedParentIndex = i;
                                    parentAdapter.setSelectedPosition(i);
                                    showGroupItems(parentAdapter.getItemAt(i).getId());
                                    parentAdapter.notifyDataSetChanged();
                                }
                            }

                        });


                        // 进入页面时带进来初始项目的，根据id添加
                        if (!ObjectUtils.isEmpty((Object) initialGroupId)
                                && !ObjectUtils.isEmpty((Object) initialChildId)) {
                            addItem(initialChildId, initialGroupId, false);
                            showGroupItems(TextUtils.isEmpty(parentAdapter.getItemAt(selectedParentIndex).getId())
                                    ? initialGroupId : parentAdapter.getItemAt(selectedParentIndex).getId());
                            initialGroupId = "";
                        } else {
                            showGroupItems(parentAdapter.getItemAt(selectedParentIndex).getId());
                        }

                        //【智能推荐判断id】
                        if (!TextUtils.isEmpty(bookingChildId)) {
                            // Each recommended entry adds one unit of its item in its group
                            // without animation, then the JSON is cleared.
                            BookingChooseProjectJsonBean bookingChooseProjectJsonBean = JsonUtils.fromJson(bookingChildId, BookingChooseProjectJsonBean.class);
                            for (int i = 0; i < bookingChooseProjectJsonBean.getItemList().size(); i++) {
                                addItem(bookingChooseProjectJsonBean.getItemList().get(i).getSr_item_ID(), bookingChooseProjectJsonBean.getItemList().get(i).getFor_group_id(), false);
                            }
                            bookingChildId = "";
                        }
                        // 【预约加项目】选中项目展示,第一次加载时展示客户信息,上面直接添加项目
                        if (!ObjectUtils.isEmpty(bookingInfo) && firstLoad) {
                            firstLoad = false;
                            addCustomerText.setVisibility(View.GONE);
                            customerInfoBar.setVisibility(View.VISIBLE);
                            customerNameText.setText(bookingInfo.getCustomerName());
                            customerNumberText.setText(bookingInfo.getCustomerCode());
                            if ("1".equals(bookingInfo.getCustomerGener())) {
                                genderImage.setImageResource(R.drawable.man);
                            } else {
                                genderImage.setImageResource(R.drawable.women);
                            }
                            if ("1".equals(bookingInfo.getStarYn())) {
                                starImage.setVisibility(View.VISIBLE);
                            } else {
                                starImage.setVisibility(View.GONE);
                            }
                            if (ObjectUtils.isEmpty((Object) bookingInfo.getConstellation())) {
                                constellationText.setVisibility(View.GONE);
                            } else {
                                constellationText.setText(bookingInfo.getConstellation());
                            }

                            customerId = bookingInfo.getCustomerId();
                            ImageView imageView = (ImageView) findViewById(R.id.iv_next);
                            imageView.setVisibility(View.GONE);

                            if (bookingInfo.getItemList() != null && bookingInfo.getItemList().size() > 0) {
                                for (ResponseBookingOrderListModel.ValBean.BookingInfoListBean.BookingInfoBean.ItemListBean item : bookingInfo.getItemList()) {
                                    for (int i = 0; i < NumberUtils.toInt(item.getCount().toString()); i++) {
                                        addItem(item.getItemId(), item.getGroupId(), false);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * 添加项目
     */
    private void addItem(String childId, String groupId, boolean isAddAnim) {
        for (int i = 0; i < parentList.size(); i++) {
            // showGroupItems rebuilds visibleItems from allChildItems right away, so the loop
            // below can find the child before the network reply arrives.
            if (groupId.equals(parentList.get(i).getId())) {
                selectedParentIndex = i;
                parentAdapter.setSelectedPosition(i);
                showGroupItems(groupId);
            }
        }
        for (int i = 0; i < visibleItems.size(); i++) {
            if (childId.equals(visibleItems.get(i).getId())) {
                // A row is built with childAdapter.getView(i, null, null) and not attached to the
                // list; its views only give access to the remove button, count text and icon.
                View view = childAdapter.getView(i, null, null);
                ImageView removeBtn = (ImageView) view.findViewById(R.id.iv_remove);
                TextView countText = (TextView) view.findViewById(R.id.tv_project_child_number);
                // The remove button and count are revealed with an animation only when the item
                // goes from 0 to 1 unit.
                if (getSelectedNumber(visibleItems.get(i)) < 1) {//需要添加动画效果
                    removeBtn.setAnimation(createAddAnimation());
                    removeBtn.setVisibility(View.VISIBLE);
                    countText.setVisibility(View.VISIBLE);
                }
                //数量加一
                changeItemCount(1, visibleItems.get(i));
                parentAdapter.notifyDataSetChanged();
                // 需要动画时，图标飞入购物车
                if (isAddAnim) {
                    ImageView goods = (ImageView) view.findViewById(R.id.iv_project_child);
                    goods.getLocationInWindow(location);
                    ImageView addImage = new ImageView(ChooseProjectActivity.this);
                    addImage.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
                    addImage.setBackground(getResources().getDrawable(R.drawable.icon_add_project));
                    flyToCart(addImage, location);
                }
            }
        }
        parentAdapter.notifyDataSetChanged();
        refreshTotal();
    }

    /**
     * 创建覆盖的Layout
     */
    private ViewGroup createOverlayLayer() {
        ViewGroup window = (ViewGroup) getWindow().getDecorView();
        LinearLayout layout = new LinearLayout(ChooseProjectActivity.this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lp);
        layout.setId(0x7ffffffe);
        layout.setBackgroundResource(android.R.color.transparent);
        window.addView(layout);
        return layout;
    }

    /**
     * 添加视图到动画层
     */
    private View placeView(ViewGroup animLayer, final View view, final int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 减号按钮出现时的动画
     */
    private Animation createAddAnimation() {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        TranslateAnimation translateX = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(rotate);
        set.addAnimation(translateX);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    /**
     * 动画效果，拉到车
     */
    public void flyToCart(final View view, int[] location) {
        // An x of 0 is replaced by 500,500; the array is changed in place, so the shared location
        // field keeps that point.
        if (location[0] == 0) {
            location[0] = 500;
            location[1] = 500;
        }
        animLayer = null;
        animLayer = createOverlayLayer();
        final ViewGroup layer = animLayer;
        animLayer.addView(view);
        final View v = placeView(animLayer, view, location);
        int[] loc = new int[2];
        totalPriceText.getLocationInWindow(loc);
        int x1 = 0 - location[0] + 40;
        int y1 = loc[1] - location[1];
        TranslateAnimation translateX = new TranslateAnimation(0f, x1, 0f, 0f);
        translateX.setInterpolator(new LinearInterpolator());
        translateX.setRepeatCount(0);
        translateX.setFillAfter(true);
        TranslateAnimation translateY = new TranslateAnimation(0f, 0f, 0f, y1);
        translateY.setInterpolator(new AccelerateInterpolator());
        translateY.setRepeatCount(0);
        translateY.setFillAfter(true);
        AnimationSet animSet = new AnimationSet(false);
        animSet.setFillAfter(false);
        animSet.addAnimation(translateY);
        animSet.addAnimation(translateX);
        animSet.setDuration(800);
        v.startAnimation(animSet);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            //动画完成之后隐藏小图标
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // Removal of the layer is posted so it happens after the animation callback has
                // returned.
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) getWindow().getDecorView()).removeView(layer);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void lastActivity() {

    }

    /**
     * 增减已选项目数量，0为减一，1为加一
     */
    public void changeItemCount(int addOrMinus, ProjectChildData.ProjectParent.ProjectChild item) {
        boolean isNewAdd = false;
        if (addOrMinus == 0) {
            //减一
            boolean hasFound = false;
            // Removal only changes counts when the item's id is in the selection; the group number
            // below still drops by one, but never below 0.
            for (ProjectChildData.ProjectParent.ProjectChild temp2 : selectedItems) {//1如果有直接找到那个
                hasFound = temp2.getId().equals(item.getId()) ? true : hasFound;
            }
            for (ProjectChildData.ProjectParent parent : parentList) {
                if (item.getGroupId().equals(parent.getId())) {//从大类菜单中拿出，同时减一
                    int selectNum = parent.getSelectNum();
                    if (selectNum > 0) {
                        selectNum--;
                        parent.setSelectNum(selectNum);
                    }
                }
            }

            if (hasFound) {
                // At 1 unit the entry leaves the selection and the item's count becomes 0; above
                // that both the passed item and the selected entry drop to the item's count minus
                // one.
                if (item.getItemNumber() < 2) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (selectedItems.get(i).getId().equals(item.getId())) {
                            selectedItems.remove(i);
                            item.setItemNumber(0);
                        }
                    }
                    selectedCountText.setText("共" + --selectedCount + "项");
                } else {
                    int itemNumber = item.getItemNumber();
                    for (ProjectChildData.ProjectParent.ProjectChild temp3 : selectedItems) {
                        if (temp3.getId().equals(item.getId())) {
                            temp3.setItemNumber(itemNumber - 1);
                            item.setItemNumber(itemNumber - 1);
                        }
                    }
                    selectedCountText.setText("共" + --selectedCount + "项");
                }
            }
            // visibleItems may hold other objects with the same id, so the new count is copied to
            // them.
            for (int i = 0; i < visibleItems.size(); i++) {
                ProjectChildData.ProjectParent.ProjectChild temp = visibleItems.get(i);
                if (temp.getId().equals(item.getId())) {
                    temp.setItemNumber(item.getItemNumber());
                }
            }
        } else if (addOrMinus == 1) {
            //添加一
            selectedCountText.setText("共" + ++selectedCount + "项");
            // This flag is true when the item is already selected; then the count grows from the
            // passed item's count, otherwise the item itself is stored with count 1.
            for (ProjectChildData.ProjectParent.ProjectChild temp2 : selectedItems) {
                if (temp2.getId().equals(item.getId())) {
                    isNewAdd = true;
                }
            }
            for (ProjectChildData.ProjectParent parent : parentList) {
                if (item.getGroupId().equals(parent.getId())) {//从大类菜单中拿出，同时加一
                    int selectedCount2 = parent.getSelectNum();
                    selectedCount2++;
                    parent.setSelectNum(selectedCount2);
                }
            }
            if (isNewAdd) {
                int itemNumber = item.getItemNumber();
                for (ProjectChildData.ProjectParent.ProjectChild temp : selectedItems) {
                    if (temp.getId().equals(item.getId())) {
                        item.setItemNumber(itemNumber + 1);
                        temp.setItemNumber(itemNumber + 1);
                    }
                }
            } else {
                item.setItemNumber(1);
                selectedItems.add(item);
            }
        }
        refreshTotal();
    }

    /**
     * Sums count × unit price over selectedItems and shows it through decimalFormat and
     * MoneyUtils.formatMoney, e.g. 2 × "30" + 1 × "12.5" = 72.5 shows "72.5". Prices must parse as
     * doubles or Double.parseDouble throws. The local selectedCount leaves the field of that name
     * unchanged.
     */
    private void refreshTotal() {//更新价格
        int length = selectedItems.size();
        int selectedCount = 0;
        for (int i = 0; i < length; i++) {
            ProjectChildData.ProjectParent.ProjectChild child = selectedItems.get(i);
            selectedCount += child.getItemNumber();
            total += child.getItemNumber() * Double.parseDouble(child.getCurrentPrice());
        }
        totalPriceText.setText(MoneyUtils.formatMoney(String.valueOf(decimalFormat.format(total))));//刷新当前选择总价
        total = 0.00;
        SpannableString spannableString = new SpannableString(totalPriceText.getText().toString());
        spannableString.setSpan(new RelativeSizeSpan(10f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalPriceText.setText(MoneyUtils.formatMoney(spannableString.toString()));//刷新当前选择总价
        if (childAdapter != null) {
            childAdapter.notifyDataSetChanged();
        }
        // The menu adapter is recreated over parentList with the same highlight, so the group
        // counts are redrawn.
        if (parentAdapter != null) {
            parentAdapter = new ProjectParentAdapter(ChooseProjectActivity.this, parentList);
            parentAdapter.setSelectedPosition(selectedParentIndex);
            menuList.setAdapter(parentAdapter);
            parentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回特定数量，用于设置显示
     */
    public int getSelectedNumber(ProjectChildData.ProjectParent.ProjectChild child) {
        if (selectedItems.size() == 0) {
            return 0;
        }
        for (ProjectChildData.ProjectParent.ProjectChild temp : selectedItems) {
            if (temp.getId().equals(child.getId())) {
                return temp.getItemNumber();
            }
        }
        return 0;
    }

    /**
     * 清空选中，在对话框点击事件中
     */
    public void clearSelection() {
        selectedCount = 0;
        selectedItems.clear();//已选项。
        defaultItems.clear();//应该清除的项
        if (parentList.size() > 0) {
            for (int i = 0; i < parentList.size(); i++) {
                parentList.get(i).setSelectNum(0);
                for (int item = 0; item < parentList.get(i).getItem().size(); item++) {
                    parentList.get(i).getItem().get(item).setItemNumber(0);
                }
            }
            for (ProjectChildData.ProjectParent.ProjectChild child : visibleItems) {
                child.setItemNumber(0);
            }
            defaultItems.addAll(parentList.get(0).getItem());//默认全部
            parentAdapter.setSelectedPosition(0);
            parentAdapter.notifyDataSetChanged();
            childAdapter.notifyDataSetChanged();
        }
        selectedCountText.setText("共0项");//全部刷新
        refreshTotal();
    }

    /**
     * 项目规格弹出框
     */
    public void showSpecDialog(View view, int pos, final ProjectChildData.ProjectParent.ProjectChild child) {
        view.getLocationInWindow(location);
        ProjectItemDialog dialog = new ProjectItemDialog(ChooseProjectActivity.this, childAdapter.getItemAt(pos).getId());
        dialog.setAddListener(new ProjectItemDialog.OnDialogAddListener() {

            @Override
            public void onDialogAdd(String itemName, String itemId) {
                changeItemCount(1, child);
                ImageView iconImage = new ImageView(ChooseProjectActivity.this);
                iconImage.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
                iconImage.setBackground(getResources().getDrawable(R.drawable.icon_add_project));
                flyToCart(iconImage, location);

            }

        });
        dialog.show();
    }

    /**
     * 加载二级菜单
     *
     * @param parentId
     */
    private void showGroupItems(String parentId) {
        visibleItems = new ArrayList<>();
        loadGroupItems(parentId);

        if (ObjectUtils.isEmpty((Object) parentId)) {//全部
            visibleItems = allChildItems;
        } else {//大类
            for (ProjectChildData.ProjectParent.ProjectChild item : allChildItems) {
                if (parentId.equals(item.getGroupId())) {
                    visibleItems.add(item);
                }
            }
        }

        childAdapter = new ChildItemAdapter(ChooseProjectActivity.this,
                visibleItems, parentAdapter);
        itemList.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
    }

    /**
     * 先加载项目大类，再加载菜单
     */
    private void loadProjects() {
        HttpParams params = new HttpParams();
        params.put("p", "", new boolean[0]);

        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + ApiUrls.PROJECT_GROUP_LIST,
                this, params, new ResponseCallback() {
                    @Override
                    public void onSuccess(String str) {
                        ResponseModel hint = JsonUtils.fromJson(str, ResponseModel.class);

                        if (!"0".equals(hint.getRet())) {
                            ToastUtils.show(hint.getMsg());
                        } else {
                            projectData = JsonUtils.fromJson(str, ProjectData.class);
                            setupMenus();
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    /**
     * 按筛选条件加载项目
     */
    private void applyFilter(String filter) {
        filterInput = JsonUtils.fromJson(filter, FilterInputModel.class);

        HttpHelper.postJson(RtbApplication.getInstance().getHostUrl() + "/sales/v2/selectTagItem",
                filter, this, new ResponseCallback() {
                    @Override
                    public void onSuccess(String str) {
                        ProjectChildData data;
                        ResponseModel hint = JsonUtils.fromJson(str, ResponseModel.class);

                        if (!"0".equals(hint.getRet())) {
                            ToastUtils.show(hint.getMsg());
                            // A failed filter empties allChildItems, so the empty page shows and
                            // the "全部" entry becomes empty as well.
                            allChildItems.clear();
                            if (allChildItems != null && allChildItems.size() > 0) {
                                emptyPage.setVisibility(View.GONE);
                                itemList.setVisibility(View.VISIBLE);
                            } else {
                                emptyPage.setVisibility(View.VISIBLE);
                                itemList.setVisibility(View.GONE);
                            }
                            childAdapter = new ChildItemAdapter(ChooseProjectActivity.this, allChildItems, parentAdapter);
                            itemList.setAdapter(childAdapter);
                            childAdapter.notifyDataSetChanged();
                        } else {
                            data = JsonUtils.fromJson(str, ProjectChildData.class);
                            collectAllItems(data);
                            // Filtered items are new objects, so the selected counts are copied to
                            // them by id.
                            for (ProjectChildData.ProjectParent.ProjectChild item : allChildItems) {//和已选匹配
                                for (ProjectChildData.ProjectParent.ProjectChild selectedItem : selectedItems) {
                                    if (item.getId().equals(selectedItem.getId())) {
                                        item.setItemNumber(selectedItem.getItemNumber());
                                    }
                                }
                            }

                            if (allChildItems != null && allChildItems.size() > 0) {
                                emptyPage.setVisibility(View.GONE);
                                itemList.setVisibility(View.VISIBLE);
                            } else {
                                emptyPage.setVisibility(View.VISIBLE);
                                itemList.setVisibility(View.GONE);
                            }
                            childAdapter = new ChildItemAdapter(ChooseProjectActivity.this, allChildItems, parentAdapter);
                            itemList.setAdapter(childAdapter);
                            childAdapter.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    @Override
    protected String getTitleName() {
        // Booking mode replaces this title in initViews through the title bar.
        return "开单";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        // After a network refresh the whole chain starts again from the group list.
        loadProjects();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a filter result that just arrived already
        // shows the filter text on the empty page.
        if (filterApplied){
            emptyText.setText("暂无筛选结果~");
        } else {
            emptyText.setText("暂无创建任何项目~");
        }
    }

    @Override
    protected void nextActivity() {

    }
}
