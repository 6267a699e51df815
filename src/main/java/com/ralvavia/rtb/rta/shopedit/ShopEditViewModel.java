/*
 * Backs the shop edit screen by loading the shop's details from the server into data-bound
 * observables, wiring the name and phone edit boxes, and writing each change back through
 * saveShop. loadShopDetails must run first, because its success callback creates shopItemAdapter
 * and registers the keyboard listener that saves typed names and phone numbers. Each setter for
 * items, work time, location and remark updates its observables and then posts the whole shop as
 * JSON, so a save carries the current value of every edited field rather than only the changed
 * one. A new logo goes from pickImage through onImagesSelected to uploadShopLogo, and the returned
 * URL is put in shopImageList and saved. The original and input string pairs and uploadedLogoUrl
 * are the state that loading, typing and saving share.
 */
package com.ralvavia.rtb.rta.shopedit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.ActivityShopEditBinding;
import com.ralvavia.rtb.rta.adapter.BindingItemAdapter;
import com.ralvavia.rtb.rta.model.RtaShopDetailRequest;
import com.ralvavia.rtb.rta.model.RtaUpLoadShopLogoResponse;
import com.ralvavia.rtb.shopmanage.model.DayOffBean;
import com.ralvavia.rtb.shopmanage.model.ShopDetailsResponse;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.util.ScreenUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.album.Album;
import com.ralvavia.rtb.widget.album.AlbumFile;
import com.ralvavia.rtb.widget.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopEditViewModel extends BaseViewModel{
    private BaseActivity baseActivity;
    private Activity activity;
    private ActivityShopEditBinding binding;
    public ObservableField<String> shopId = new ObservableField<>();//门店ID
    public ObservableField<String> address = new ObservableField<>();//省市地区地址
    public ObservableField<String> districtName = new ObservableField<>();//地址地区
    public ObservableField<String> shopName = new ObservableField<>();//门店名称
    /**
     * Holds at most one image, because loading and a successful logo upload both clear it before
     * adding. saveShop sends it only after an upload has produced a URL that differs from the
     * loaded one.
     */
    public ObservableArrayList<RtaShopDetailRequest.ShopImageListBean> shopImageList = new ObservableArrayList<>();
    public ObservableField<String> imageUrl = new ObservableField<>();//门店图片
    public ObservableField<String> rating = new ObservableField<>();//门店等级
    public ObservableField<String> remark = new ObservableField<>();//备注
    public ObservableField<String> cityId = new ObservableField<>();
    public ObservableField<String> workDay = new ObservableField<>();
    public ObservableField<String> districtId = new ObservableField<>();
    public ObservableField<String> cityName = new ObservableField<>();
    public ObservableField<String> mapNaviLongitude = new ObservableField<>();//经度
    public ObservableField<String> mapNaviLatitude = new ObservableField<>();//纬度
    public ObservableField<String> tel = new ObservableField<>();
    public ObservableField<String> workEndTime = new ObservableField<>();
    public ObservableField<String> workStartTime = new ObservableField<>();
    public ObservableField<String> workTimeText = new ObservableField<>();
    /**
     * Ids of the shop's service items, added in the same loop and order as shopItems. saveShop
     * sends this list as the shop's item ids.
     */
    public ObservableArrayList<String> itemIdList = new ObservableArrayList<>();
    public ObservableBoolean hasItems = new ObservableBoolean();//是否有服务项目
    public ObservableField<Activity> activityRef = new ObservableField<>();
    public ObservableBoolean isShopOwner = new ObservableBoolean();//是否是店主
    public ObservableArrayList<ShopItemViewModel> shopItems = new ObservableArrayList<>();
    /**
     * Taken from topLayout.getHeight() in the load callback, so it is 0 if the layout has not been
     * measured by then.
     */
    public ObservableField<Integer> logoHeight = new ObservableField<>();
    public ObservableField<Integer> shopLevel = new ObservableField<>();//门店等级数值
    public ObservableBoolean levelHidden = new ObservableBoolean();//没有等级时隐藏等级图标
    /**
     * Names the layout binding (RtaShopDetailBindingImpl) reads. Each is the same observable as the
     * field it is set from, so the page shows what loadShopDetails and the setters store.
     */
    public ObservableField<String> shopRating = rating;
    public ObservableField<String> logoUrl = imageUrl;
    public ObservableField<String> telephone = tel;
    public ObservableField<String> workTime = workTimeText;
    public ObservableField<String> businessDays = workDay;
    public ObservableField<String> openTime = workStartTime;
    public ObservableField<String> closeTime = workEndTime;
    public ObservableField<String> provinceId = cityId;
    public ObservableField<String> provinceName = cityName;
    public ObservableField<String> detailAddress = address;
    public ObservableBoolean showHotProjectList = hasItems;
    public ObservableArrayList<String> hotProjects = itemIdList;

    private BindingItemAdapter shopItemAdapter;
    /**
     * Null until the album picker returns a result. onImagesSelected replaces it with each new
     * pick before uploading.
     */
    public ArrayList<AlbumFile> selectedFiles = null;
    /**
     * The original fields hold the values last loaded from or saved to the server. The input fields follow the
     * edit boxes keystroke by keystroke. Comparing the two decides whether a save is needed when
     * the keyboard closes.
     */
    private String originalShopName = "";
    private String inputShopName = "";
    private String originalTel = "";
    private String inputTel = "";
    private String originalImageUrl = "";
    /**
     * URL from the latest successful logo upload. While it is empty, saveShop sends no image list.
     */
    private String uploadedLogoUrl = "";
    private View.OnFocusChangeListener editTextFocusListener = (v,b)->onEditTextFocusChange(v,b);
    public View.OnClickListener clickListener = v->onViewClick(v);

    /**
     * Only stores references and wires nothing. The cast to BaseActivity throws ClassCastException
     * for any other Activity, and loadShopDetails must be called before the listeners and data
     * exist.
     */
    public ShopEditViewModel(Activity activity, ActivityShopEditBinding binding){
        this.baseActivity = (BaseActivity) activity;
        this.activity = activity;
        this.binding = binding;
    }
    //加载数据
    public void loadShopDetails(){
        // Compares the stored role string exactly with the owner role text, so any other role, or
        // a null role, leaves isShopOwner false.
        isShopOwner.set("店主".equals(RtbApplication.getInstance().getPreferences().getUserRole()));
        binding.maskView.setOnClickListener(v->onViewLongClick(v));
        // Each keystroke copies the box's whole text into inputShopName, so the keyboard-close
        // check can compare the latest text without reading the view.
        binding.shopNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                inputShopName = text.toString();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.shopNameEdit.setOnFocusChangeListener((v,b)->onShopNameFocusChange(v,b));
        // Tracks the phone box the same way, into inputTel.
        binding.telEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                inputTel = text.toString();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.telEdit.setOnFocusChangeListener((v,b)->onTelFocusChange(v,b));
        // The observer's complete() dismisses this dialog again.
        baseActivity.showOrdinaryDialog();
        RxHttpRequests.loadShopDetails(new ResponseObserver() {
            @Override
            protected void onSuccess(BaseResponse response) {
                bindShopDetails((ShopDetailsResponse) response);
            }

            // Only the first entry of val is used. A null or empty list leaves every field
            // unchanged and skips the adapter and keyboard setup below.
            protected void bindShopDetails(ShopDetailsResponse response) {
                if (response.val != null && response.val.size() > 0) {
                    shopId.set(response.val.get(0).id);
                    shopName.set(response.val.get(0).shopName);
                    originalShopName = response.val.get(0).shopName;
                    // The rating gets a fixed suffix, so a rating of 4.5 shows as "4.5 查看等级".
                    rating.set(response.val.get(0).rating+" "+"查看等级");
                    // The level picture shows the whole part of the rating and is hidden without one.
                    levelHidden.set(TextUtils.isEmpty(response.val.get(0).rating));
                    // intValue drops the fraction, so a rating of 4.5 gives level 4.
                    shopLevel.set(DecimalUtils.toBigDecimal(response.val.get(0).rating).intValue());
                    // Only the first image of the shop is kept. It becomes both the shown logo and
                    // the originalImageUrl baseline that saveShop compares an upload against.
                    if(response.val.get(0).imageList != null && response.val.get(0).imageList.size() > 0){
                        try {
                            if(shopImageList != null & shopImageList.size() > 0){
                                shopImageList.clear();
                            }
                            RtaShopDetailRequest.ShopImageListBean imageItem = new RtaShopDetailRequest.ShopImageListBean();
                            imageItem.setImageName(response.val.get(0).imageList.get(0).imageName);
                            imageItem.setMainImageYn("0");
                            imageItem.setImageUrl(response.val.get(0).imageList.get(0).url);
                            shopImageList.add(imageItem);
                            imageUrl.set(response.val.get(0).imageList.get(0).url);
                            originalImageUrl = response.val.get(0).imageList.get(0).url;
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }
                    }else{
                        // With no images, the logo and its baseline are reset to empty, so any
                        // later upload with a URL counts as a change.
                        imageUrl.set("");
                        originalImageUrl = "";
                    }
                    workDay.set(response.val.get(0).workDay);
                    workStartTime.set(response.val.get(0).workStartTime);
                    workEndTime.set(response.val.get(0).workEndTime);
                    if(TextUtils.isEmpty(response.val.get(0).workDay)){
                        workTimeText.set(DateUtils.getDayOffDesc(DateUtils.parseDayOffList(response.val.get(0).workDay)));
                    }else{
                        // Appends the hours after the day-off description; with a start of 09:00
                        // and an end of 18:00 the text ends in " 09:00-18:00".
                        workTimeText.set(DateUtils.getDayOffDesc(DateUtils.parseDayOffList(response.val.get(0).workDay))+" "+response.val.get(0).workStartTime+"-"+response.val.get(0).workEndTime);
                    }
                    cityId.set(response.val.get(0).cityId);
                    cityName.set(response.val.get(0).cityName);
                    districtId.set(response.val.get(0).districtId);
                    districtName.set(response.val.get(0).districtName);
                    address.set(response.val.get(0).address);
                    tel.set(response.val.get(0).tel);
                    originalTel = response.val.get(0).tel;
                    remark.set(response.val.get(0).remark);
                    activityRef.set(activity);
                    // Rebuilds the item lists from scratch. Both lists are cleared first so a
                    // reload does not duplicate entries, and each id and its view model are added
                    // in the same pass.
                    if (response.val.get(0).itemList != null && response.val.get(0).itemList.size() > 0) {
                        hasItems.set(true);
                        if(itemIdList != null && itemIdList.size() > 0){
                            itemIdList.clear();
                        }
                        if(shopItems != null && shopItems.size() > 0){
                            shopItems.clear();
                        }
                        for (ShopDetailsResponse.ValBean.ItemListBean item : response.val.get(0).itemList) {
                            try {
                                itemIdList.add(item.itemId);
                                ShopItemViewModel shopItem = new ShopItemViewModel();
                                shopItem.currentPrice.set(item.currentPrice);
                                shopItem.itemUrl.set(item.itemUrl);
                                shopItem.itemGroupId.set(item.itemGroupId);
                                shopItem.itemId.set(item.itemId);
                                shopItem.itemName.set(item.itemName);
                                shopItem.activityRef.set(activity);
                                shopItems.add(shopItem);
                            }catch (NullPointerException e){
                                e.printStackTrace();
                            }
                        }
                    }else{
                        hasItems.set(false);
                    }
                    // The adapter exists only after this point, which is why setShopItems depends
                    // on a successful load with at least one shop.
                    shopItemAdapter = new BindingItemAdapter(activity,shopItems);
                    // Lays the service items out three per row.
                    binding.itemRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    binding.itemRecyclerView.setAdapter(shopItemAdapter);
                    logoHeight.set(binding.topLayout.getHeight());
                    // From here on, each reported keyboard height change calls onKeyboardHeight.
                    KeyboardUtils.addOnSoftInputChangedListener(activity,h->onKeyboardHeight(h));
                }
            }
            //软键盘收起时保存修改过的店名和电话
            private void onKeyboardHeight(int h){
                // Treats a keyboard height below a third of the screen as closed; on a 2400-pixel
                // screen, any height under 800 counts as closed.
                if(h < ScreenUtils.getScreenHeight(activity)/3){
                    // Compares without case against the last saved values, so changing only the
                    // letter case of the name or phone does not trigger a save.
                    if(!inputShopName.equalsIgnoreCase(originalShopName) || !inputTel.equalsIgnoreCase(originalTel)){
                        // An invalid name stops here without saving or moving focus. checkShopName
                        // has already shown the reason, and the typed text stays in the box.
                        if(TextUtils.isEmpty(checkShopName(inputShopName))){
                            return;
                        }
                        shopName.set(inputShopName);
                        tel.set(inputTel);
                        saveShop();
                    }
                    // After a close, with or without a save, focus moves to focusHolder 100 ms
                    // later, so neither edit box keeps focus. Their focus listeners then hide the
                    // cursors and reset the phone layout shift.
                    new Handler().postDelayed(()->focusShopName(),100);
                }
            }
            // The holder is made focusable before requestFocus, because a view that cannot take
            // focus ignores the request.
            private void focusShopName(){
                binding.focusHolder.setFocusableInTouchMode(true);
                binding.focusHolder.setFocusable(true);
                binding.focusHolder.requestFocus();
            }
            @Override
            protected void onCodeErr(String errMsg) {
                super.onCodeErr(errMsg);
                ToastUtils.showShort(errMsg);
            }
            @Override
            protected void complete() {
                super.complete();
                baseActivity.dismissOrdinaryDialog();
            }
        },baseActivity);
    }
    /**
     * On focus, the selection is placed at the text length so the cursor sits after the last
     * character. The keyboard is requested 100 ms later through postDelayed, once the focus change
     * has been handled.
     */
    private void onShopNameFocusChange(View v, boolean b){
        if(b){
            binding.shopNameEdit.setSelection(binding.shopNameEdit.getText().length());
            binding.shopNameEdit.setCursorVisible(true);
            binding.shopNameEdit.postDelayed(()->showShopNameKeyboard(),100);
        }else{
            binding.shopNameEdit.setCursorVisible(false);
        }
    }
    private void showShopNameKeyboard(){
        try{
            // A NullPointerException here is only logged, and the keyboard stays hidden.
            InputMethodManager imm = (InputMethodManager) binding.shopNameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.shopNameEdit,0);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    //手机号码
    private void onTelFocusChange(View v, boolean focused) {
        if(focused){
            binding.telEdit.setSelection(binding.telEdit.getText().length());
            binding.telEdit.setCursorVisible(true);
            binding.telEdit.postDelayed(()->showTelKeyboard(),100);
        }else{
            // Losing focus sets topLayout's top margin back to zero, undoing the upward shift made
            // in showTelKeyboard.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.topLayout.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            binding.topLayout.setLayoutParams(marginLayoutParams);
            binding.telEdit.setCursorVisible(false);
        }
    }
    /**
     * Runs 100 ms after the phone box gains focus, shifting the layout first and then requesting
     * the keyboard.
     */
    private void showTelKeyboard(){
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.topLayout.getLayoutParams();
        // A negative margin pulls topLayout upward by the amount returned from SizeUtils.dp2px(50f).
        marginLayoutParams.topMargin = -com.blankj.utilcode.util.SizeUtils.dp2px(50f);
        binding.topLayout.setLayoutParams(marginLayoutParams);
        try{
            InputMethodManager imm = (InputMethodManager) binding.telEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.telEdit,0);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    //保存门店
    public void saveShop(){
        baseActivity.showOrdinaryDialog();
        // Builds the request from the current observables, so every caller sets its new values
        // before calling. Fields that were never loaded or set are read as null.
        RtaShopDetailRequest request = new RtaShopDetailRequest();
        request.setAddress(address.get());
        request.setCityId(cityId.get());
        request.setDistrictId(districtId.get());
        request.setRemark(remark.get());
        request.setShopId(shopId.get());
        // Only setLocation fills the coordinates, since loadShopDetails does not set them, so they
        // are read as null until a location is picked.
        request.setMapNaviLongitude(mapNaviLongitude.get());
        request.setMapNaviLatitude(mapNaviLatitude.get());
        request.setShopName(shopName.get());
        request.setTel(tel.get());
        request.setWorkDay(workDay.get());
        request.setWorkStartTime(workStartTime.get());
        request.setWorkEndTime(workEndTime.get());
        request.setItemIdList(itemIdList);
        // Sends the image list only when an upload has produced a URL that differs, ignoring case,
        // from the loaded one. With originalImageUrl "a.png" and uploadedLogoUrl "", null is sent;
        // once an upload returns "b.png", the list is sent.
        if(!TextUtils.isEmpty(uploadedLogoUrl)){
            if(!originalImageUrl.equalsIgnoreCase(uploadedLogoUrl)){
                request.setShopImageList(shopImageList);
            }else{
                request.setShopImageList(null);
            }
        }else{
            request.setShopImageList(null);
        }
        // The request goes out as one JSON body, and the handler below runs only when the server
        // reports success.
        String parmsJson = JsonUtils.toJson(request);
        RxHttpRequests.postCustomerJson(parmsJson, new ResponseObserver() {
            @Override
            protected void onSuccess(BaseResponse response) {
                onSaveSuccess((BaseResRx) response);
            }
            // On success the cached shop name preference and the saved name and phone are updated.
            protected void onSaveSuccess(BaseResRx response){
                RtbApplication.getInstance().getPreferences().setShopName(shopName.get());
                // Moving the baselines to the saved values stops the next keyboard close from
                // saving the same name and phone again.
                originalShopName = shopName.get();
                originalTel = tel.get();
            }
            @Override
            protected void onCodeErr(String errMsg) {
                super.onCodeErr(errMsg);
                com.blankj.utilcode.util.ToastUtils.showShort(errMsg);
            }

            @Override
            protected void complete() {
                super.complete();
                baseActivity.dismissOrdinaryDialog();
            }
        },baseActivity);
    }
    /**
     * One cell of the service item grid. loadShopDetails and setShopItems build one from each
     * response item, and shopItems hands it to the adapter.
     */
    public static class ShopItemViewModel{
        public ObservableField<String> itemId = new ObservableField<>();
        public ObservableField<String> itemGroupId = new ObservableField<>();
        public ObservableField<String> itemName = new ObservableField<>();
        public ObservableField<String> currentPrice = new ObservableField<>();
        public ObservableField<String> itemUrl = new ObservableField<>();
        public ObservableField<Activity> activityRef = new ObservableField<>();
    }
    /**
     * Replaces the shop's items with the given list and saves at once. A null or empty list clears
     * both lists, marks the shop as having no items and saves the empty id list. It calls
     * shopItemAdapter, which exists only after a successful load.
     */
    public void setShopItems(List<ShopDetailsResponse.ValBean.ItemListBean> itemLists){
        if(itemIdList != null && itemIdList.size() > 0){
            itemIdList.clear();
        }
        if(shopItems != null && shopItems.size() > 0){
            shopItems.clear();
        }
        if (itemLists != null && itemLists.size() > 0) {
            for (ShopDetailsResponse.ValBean.ItemListBean item : itemLists) {
                try {
                    itemIdList.add(item.itemId);
                    ShopItemViewModel shopItem = new ShopItemViewModel();
                    shopItem.currentPrice.set(item.currentPrice);
                    shopItem.itemUrl.set(item.itemUrl);
                    shopItem.itemGroupId.set(item.itemGroupId);
                    shopItem.itemId.set(item.itemId);
                    shopItem.itemName.set(item.itemName);
                    shopItem.itemUrl.set(item.itemUrl);
                    shopItem.activityRef.set(activity);
                    shopItems.add(shopItem);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
            hasItems.set(true);
        }else{
            hasItems.set(false);
        }
        // The adapter wraps shopItems, so a full refresh shows the rebuilt list.
        shopItemAdapter.notifyDataSetChanged();
        saveShop();
    }
    /**
     * Turns the chosen days off into a comma-joined string with no trailing comma, so values a, b
     * and c become "a,b,c". It stores that string with the times and then saves.
     */
    public void setWorkTime(ArrayList<DayOffBean> dayOffList,String startTime,String endTime){
        StringBuilder dayOffBuilder = new StringBuilder(128);
        dayOffBuilder.append("");
        String[] dayOffArray = DateUtils.getDayOffValues(dayOffList);
        // A null or empty array leaves the string empty.
        if(dayOffArray != null && dayOffArray.length > 0){
            for(int i = 0;i < dayOffArray.length;i++){
                if(i == dayOffArray.length - 1){
                    dayOffBuilder.append(dayOffArray[i]);
                }else{
                    dayOffBuilder.append(dayOffArray[i]).append(",");
                }
            }
        }
        String workDayValue = dayOffBuilder.toString();
        if(TextUtils.isEmpty(workDayValue)){
            workTimeText.set(DateUtils.getDayOffDesc(DateUtils.parseDayOffList(workDayValue)));
        }else{
            // Joins the times with ~, whereas the text built at load time joins them with -.
            workTimeText.set(DateUtils.getDayOffDesc(DateUtils.parseDayOffList(workDayValue))+" "+startTime+"~"+endTime);
        }
        // All three observables are set before saveShop, which reads them when it builds the
        // request.
        workDay.set(workDayValue);
        workStartTime.set(startTime);
        workEndTime.set(endTime);
        saveShop();
    }
    /**
     * Stores a picked location, including the coordinates that only this method sets, and then
     * saves. The this. prefix is needed where parameters shadow the fields of the same name.
     */
    public void setLocation(String currentCityId,String currentCityName,String districtCode,String districtName,String addr,String mapNaviLongitude,
    String mapNaviLatitude){
        cityId.set(currentCityId);
        cityName.set(currentCityName);
        districtId.set(districtCode);
        this.districtName.set(districtName);
        address.set(addr);
        this.mapNaviLongitude.set(mapNaviLongitude);
        this.mapNaviLatitude.set(mapNaviLatitude);
        saveShop();
    }
    /**
     * A null or empty remark is stored as an empty string before saving.
     */
    public void setRemark(String remarkStr){
        remark.set(TextUtils.isEmpty(remarkStr) ? "" : remarkStr);
        saveShop();
    }
    @NonNull
    private RequestBody createTextBody(String content) {
        return RequestBody.create(MultipartBody.FORM, content);
    }
    @NonNull
    private MultipartBody.Part createImagePart(String name, AlbumFile albumFile) {
        final File file;
        if (albumFile.isCrop()) {
            file = new File(albumFile.getPath());
        } else {
            file = new File(albumFile.getThumbPath());
        }
        final RequestBody imageBody = RequestBody.create(MediaType.parse(albumFile.getMimeType()), file);
        return MultipartBody.Part.createFormData(name, file.getName(), imageBody);
    }
    public void uploadShopLogo(){
        // Nothing is uploaded when the selection is empty.
        if(selectedFiles.size() == 0){
            return;
        }
        // Nothing is uploaded unless the first selected file is cropped, so the part below comes
        // from the cropped path.
        if(!selectedFiles.get(0).isCrop()){
            return;
        }
        baseActivity.showOrdinaryDialog();
        RequestBody key = createTextBody("file");
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Only files without a web URL become parts. Any exception while building them is
        // swallowed, and the upload continues with whatever parts were added.
        try{
            for (AlbumFile albumFile : selectedFiles) {
                if(StringUtils.isEmptyObject(albumFile.getWebUrl())){
                    parts.add(createImagePart("file", albumFile));
                }
            }
        }catch (Exception ignore){
        }
        // Only the first part is sent, so a single-choice pick uploads exactly one image.
        RxHttpRequests.uploadShopLogo(key, parts.get(0), new ResponseObserver() {
            @Override
            protected void onSuccess(BaseResponse response) {
                onLogoUploaded((RtaUpLoadShopLogoResponse) response);
            }
            // A non-empty URL becomes the shown logo and uploadedLogoUrl at once. The image list
            // is refilled and saved only when the response also has an image name; otherwise the
            // list stays cleared and nothing is saved.
            protected void onLogoUploaded(RtaUpLoadShopLogoResponse response) {
                if(!TextUtils.isEmpty(response.getVal().getUrl())){
                    imageUrl.set(response.getVal().getUrl());
                    uploadedLogoUrl = response.getVal().getUrl();
                    if(shopImageList != null && shopImageList.size() > 0){
                        shopImageList.clear();
                    }
                    RtaShopDetailRequest.ShopImageListBean imageItem = new RtaShopDetailRequest.ShopImageListBean();
                    if(!TextUtils.isEmpty(response.getVal().getImageName())
                            && !TextUtils.isEmpty(response.getVal().getUrl())){
                        imageItem.setImageName(response.getVal().getImageName());
                        imageItem.setMainImageYn("0");
                        imageItem.setImageUrl(response.getVal().getUrl());
                        shopImageList.add(imageItem);
                        saveShop();
                    }
                }
                // Afterwards, the first selected file's path is deleted if it has content, which
                // for a cropped pick is the file that was uploaded. Failures are only logged.
                try{
                    File f = new File(selectedFiles.get(0).getPath());
                    if(f.length() > 0){
                        f.delete();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            protected void onCodeErr(String errMsg) {
                super.onCodeErr(errMsg);
                ToastUtils.showShort(errMsg);
            }

            @Override
            protected void complete() {
                super.complete();
                baseActivity.dismissOrdinaryDialog();
            }
        },baseActivity);
    }
    /**
     * Receives the picker result and uploads it right away.
     */
    private void onImagesSelected(ArrayList<AlbumFile> albumFiles) {
        selectedFiles = albumFiles;
        uploadShopLogo();
    }
    private static void onPickError(String s) {
    }
    private static void showKeyboard(EditText editText){
        try{
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText,0);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    /**
     * Casts the view to EditText, so it suits only listeners attached to edit boxes. Gaining focus
     * moves the selection and shows the keyboard 100 ms later, and losing focus hides the cursor.
     */
    private static void onEditTextFocusChange(View view, boolean b){
        EditText editText = (EditText) view;
        if(b){
            editText.setSelection(editText.getText().length() - 1);
            editText.setCursorVisible(true);
            editText.postDelayed(()->showKeyboard(editText),100);
        }else{
            editText.setCursorVisible(false);
        }
    }
    /**
     * Returns the name unchanged when it is valid. Otherwise it shows a toast with the reason and
     * returns an empty string, which onKeyboardHeight treats as a rejection.
     */
    private String checkShopName(String shop){
        if(TextUtils.isEmpty(shop) || StringUtils.isEmptyObject(shop)){
            ToastUtils.showShort("店铺名称不能为空");
            return "";
        }
        if(!StringValidator.isValidText(shop)){
            ToastUtils.showShort("输入的店铺名称存在非法字符");
            return "";
        }
        // The limit is 24 by byte length, and the message describes this as 12 Chinese characters
        // or 24 letters and digits.
        if(!StringValidator.isByteLengthAtMost(shop,24)){
            ToastUtils.showShort("店铺名称最多12个汉字或者24个英文、数字");
            return "";
        }
        return shop;
    }
    /**
     * Returns early on a fast repeat click as judged by ClickHelper. The chosen file goes to
     * onImagesSelected, and cancelling does nothing.
     */
    public void pickImage(View v, Activity activity){
        if(ClickHelper.isFastClickWithin(1037,ClickHelper.longInterval)){
            return;
        }
        // Opens a single-choice image picker without the camera, in four columns. The status bar
        // and toolbar are black with alpha 66 out of 255.
        Album.image(activity)
                .singleChoice()
                .camera(false)
                .columnCount(4)
                .widget(Widget.newBlackBuilder(activity)
                        .title("上传图片")
                        .mode(1)
                        .statusBarColor(Color.argb(66,0,0,0))
                        .toolBarColor(Color.argb(66,0,0,0))
                        .mediaItemCheckSelector(Color.WHITE, Color.GREEN)
                        .build())
                .onResult(files->onImagesSelected(files))
                .onCancel(s->onPickError(s))
                .start();
    }
    private static void onViewClick(View v){
    }
    private static void onViewLongClick(View v){
    }
}
