/*
 * Screen for creating or editing a card, built on a data-bound layout whose actions go to a
 * CreateNewCardPresenter. onCreate reads two flags: CardNameKey, which picks the stored-value (Cz)
 * or metering (Jc) model, and is_update, which picks edit or create mode. It builds the presenter
 * and attaches it to the binding. In edit mode it also passes the presenter the card parcelled
 * under "card_data". A project picked on another screen comes back through onActivityResult with
 * request code 1 and goes to the presenter.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.cardmanage.model.ProjectDataRequest;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.cardmanage.presenter.CreateNewCardPresenter;
import com.ralvavia.rtb.databinding.CardBindingData;

/**
 * 创建项目卡
 */
public class CreateNewCardActivity extends BaseBindingActivity {

    private CardBindingData binding;
    private CreateNewCardPresenter presenter;

    @Override
    protected void initDataBinding() {
        // onCreate calls binding.setPresenter right after super.onCreate, so this method must have
        // run before that point, or that call fails with a null binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_card);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle();
    }

    @Override
    protected boolean isShouldHideKeyboard() {
        return true;
    }


    //计次卡原价点击事件
    public void jcAmountOnclick(View view){

    }

    //储值卡金额点击事件
    public void czAmountClick(View view){

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true means "card_data" holds a ResponseCzCardListModel and false means a
        // ResponseJcCardListModel; the flag and the extra must agree.
        boolean cardNum = getIntent().getBooleanExtra("CardNameKey", false);
        boolean is_update= getIntent().getBooleanExtra("is_update", false);
        presenter=new CreateNewCardPresenter(this,cardNum,is_update);

        binding.setPresenter(presenter);

        if(is_update){
            setTitle("修改卡");
            if(cardNum){
                // If the parcel under "card_data" is not the type the flag expects, assigning it
                // here throws ClassCastException.
                ResponseCzCardListModel czCardListModel=getIntent().getParcelableExtra("card_data");
                presenter.setCzCardData(czCardListModel);

            }else{
                ResponseJcCardListModel jcCardListModel=getIntent().getParcelableExtra("card_data");
                presenter.setJcCardData(jcCardListModel);
            }


        }else{
            setTitle("创建卡");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and the result code is not checked: any non-null
        // ProjectDataRequest under "EXTRA_PROJECT" is passed to the presenter. A null data intent
        // or a missing extra leaves the presenter unchanged.
        if (requestCode == 1) {
            if (data != null) {
                ProjectDataRequest data1 = data.getParcelableExtra("EXTRA_PROJECT");
                if(data1!=null){
                    presenter.setProjectData(data1);
                }

            }

        }
    }



    @Override
    protected void onLeftBtnClickedListener() {
            // The left title button closes the screen and passes nothing to the presenter.
            finish();
    }
}
