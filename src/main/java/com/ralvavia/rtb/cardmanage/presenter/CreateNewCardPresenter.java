package com.ralvavia.rtb.cardmanage.presenter;

import android.app.Activity;

import com.ralvavia.rtb.cardmanage.cardcreate.CardCreateViewModel;
import com.ralvavia.rtb.cardmanage.model.ProjectDataRequest;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.databinding.CardBindingData;
import com.ralvavia.rtb.util.CollectionUtils;

/**
 * 创建/修改卡的 presenter. It owns the CardCreateViewModel of the screen, built once the binding
 * exists (CardBindingData.setPresenter), and hands it the card or project picked elsewhere.
 */
public class CreateNewCardPresenter {

    private final Activity activity;
    /**
     * true: 储值卡, false: 计次卡
     */
    private final boolean isBlueCard;
    /**
     * true: 修改已有的卡, so submit sends the edit request
     */
    private final boolean isUpdate;
    private CardCreateViewModel viewModel;

    public CreateNewCardPresenter(Activity activity, boolean isBlueCard, boolean isUpdate) {
        this.activity = activity;
        this.isBlueCard = isBlueCard;
        this.isUpdate = isUpdate;
    }

    /**
     * Builds the view model on the given binding and returns it for the binding to show.
     */
    public CardCreateViewModel attach(CardBindingData binding) {
        viewModel = new CardCreateViewModel(activity, binding, isBlueCard, isUpdate);
        return viewModel;
    }

    /**
     * 修改储值卡时填入原卡数据
     */
    public void setCzCardData(ResponseCzCardListModel card) {
        viewModel.loadBlueCard(card);
    }

    /**
     * 修改计次卡时填入原卡数据
     */
    public void setJcCardData(ResponseJcCardListModel card) {
        viewModel.loadRedCard(card);
    }

    /**
     * 项目选择返回：计次卡只对应一个项目，取第一个选中项；nothing picked clears the item.
     */
    public void setProjectData(ProjectDataRequest project) {
        if (CollectionUtils.isEmpty(project.getChildList()) || CollectionUtils.isEmpty(project.getChildNameList())) {
            viewModel.setItem(null, null);
        } else {
            viewModel.setItem(project.getChildList().get(0), project.getChildNameList().get(0));
        }
    }
}
