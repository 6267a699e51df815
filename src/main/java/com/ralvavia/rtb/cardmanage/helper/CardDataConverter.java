/*
 * Static helpers with no state that turn card-list response beans and waiter beans into the
 * request beans and display texts of the card setting screens. The text methods collect one name
 * per source element, in source order, and hand the list to join. The list methods build one fresh
 * request bean per source element, in the same order. A null source gives "" from a text method
 * and a new empty list from a list method, so callers never receive null. The two member-tier
 * converters fill every field their response lacks with the fixed value "0".
 */
package com.ralvavia.rtb.cardmanage.helper;

import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestRenewBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.ResponseBlueCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseRedCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.employee.model.ProjectData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the card list responses into the request beans and display texts of the card setting
 * screens. Name lists are joined with "/"; a null list gives "" or an empty list.
 */
public final class CardDataConverter {

    /**
     * Goes only between two names, so one name gives that name alone and no names give "".
     */
    private static final String SEPARATOR = "/";

    /**
     * Never instantiated: every member is static.
     */
    private CardDataConverter() {
    }

    /**
     * 卡付范围名称，如 "洗发/烫发"
     */
    public static String getPaysScopeText(ArrayList<ResponseBlueCardListModel.ValBean.ItemCardPaysCopeBean> scopes) {
        List<String> names = new ArrayList<>();
        if (scopes != null) {
            for (ResponseBlueCardListModel.ValBean.ItemCardPaysCopeBean scope : scopes) {
                // A null name is kept as is; join then appends it through StringBuilder.append,
                // which writes the text "null".
                names.add(scope.getCardPaysCopeName());
            }
        }
        // For names ["洗发", "烫发"] join gives "洗发/烫发"; an empty list gives "".
        return join(names);
    }

    /**
     * 折扣范围名称
     */
    public static String getDiscountsScopeText(ArrayList<ResponseBlueCardListModel.ValBean.ItemCardDiscountsCopeBean> scopes) {
        List<String> names = new ArrayList<>();
        if (scopes != null) {
            for (ResponseBlueCardListModel.ValBean.ItemCardDiscountsCopeBean scope : scopes) {
                names.add(scope.getCardDiscountsCopeName());
            }
        }
        return join(names);
    }

    /**
     * 计次卡适用项目名称
     */
    public static String getItemListText(ArrayList<ResponseRedCardListModel.ValBean.ItemListBean> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (ResponseRedCardListModel.ValBean.ItemListBean item : items) {
                names.add(item.getItemName());
            }
        }
        return join(names);
    }

    /**
     * Names of the projects whose id was picked in the scope dialog, in the order of projects.
     */
    public static String getSelectedScopeText(ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> selected,
                                              ArrayList<ProjectData.Project> projects) {
        List<String> names = new ArrayList<>();
        // If either list is null the result is "".
        if (selected != null && projects != null) {
            // The outer loop runs over projects, so the text follows project order, not pick
            // order. For projects A (id 1), B (id 2) and C (id 3) with picks [3, 1], the result is
            // "A/C". A picked id that matches no project adds nothing.
            for (ProjectData.Project project : projects) {
                for (RequestBlueCardModel.PrCardPaysCopeBean bean : selected) {
                    // A project with a null id never matches, and because equals is called on the
                    // project id, a picked bean whose id is null never matches either.
                    if (project.getId() != null && project.getId().equals(bean.getSrItemgroupId())) {
                        names.add(project.getName());
                        // Stops after the first match, so a project is named at most once even
                        // when several picks carry its id.
                        break;
                    }
                }
            }
        }
        return join(names);
    }

    /**
     * 卡付范围转为保存时提交的分组 id 列表
     */
    public static ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> toPaysScopeList(
            ArrayList<ResponseBlueCardListModel.ValBean.ItemCardPaysCopeBean> scopes) {
        ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> result = new ArrayList<>();
        if (scopes != null) {
            for (ResponseBlueCardListModel.ValBean.ItemCardPaysCopeBean scope : scopes) {
                RequestBlueCardModel.PrCardPaysCopeBean bean = new RequestBlueCardModel.PrCardPaysCopeBean();
                // Only the group id is copied; the scope name is not part of the request bean.
                bean.setSrItemgroupId(scope.getCardPaysCopeId());
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * 折扣范围转为保存时提交的分组 id 列表
     */
    public static ArrayList<RequestBlueCardModel.PrCardDiscountsCopeBean> toDiscountsScopeList(
            ArrayList<ResponseBlueCardListModel.ValBean.ItemCardDiscountsCopeBean> scopes) {
        ArrayList<RequestBlueCardModel.PrCardDiscountsCopeBean> result = new ArrayList<>();
        if (scopes != null) {
            for (ResponseBlueCardListModel.ValBean.ItemCardDiscountsCopeBean scope : scopes) {
                RequestBlueCardModel.PrCardDiscountsCopeBean bean = new RequestBlueCardModel.PrCardDiscountsCopeBean();
                // As with the pay scopes, only the id is carried over.
                bean.setSrItemgroupId(scope.getCardDiscountsCopeId());
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * 储值卡会籍转为卡属性列表；the response has no gift amount, so it is "0" as for a new tier.
     */
    public static ArrayList<RequestBlueCardModel.VipListBean> toBlueVipList(
            ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> vips) {
        ArrayList<RequestBlueCardModel.VipListBean> result = new ArrayList<>();
        if (vips != null) {
            for (ResponseBlueCardListModel.ValBean.VipListBean vip : vips) {
                RequestBlueCardModel.VipListBean bean = new RequestBlueCardModel.VipListBean();
                // Each response field is copied one to one onto the request field of the same
                // meaning, and the tier order of the response is kept.
                bean.setSeq(vip.getVipSeq());
                bean.setPrice(vip.getVipPrice());
                bean.setRechargeamount(vip.getVipRechargeamount());
                bean.setDiscountrate(vip.getVipDiscountrate());
                bean.setCardcount(vip.getVipCardcount());
                bean.setGiftcount(vip.getVipGiftcount());
                bean.setGiftamount("0");
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * 计次卡会籍转为卡属性列表；recharge amount, discount and gift amount are "0" as for a new tier.
     */
    public static ArrayList<RequestBlueCardModel.VipListBean> toRedVipList(
            ArrayList<ResponseRedCardListModel.ValBean.VipListBean> vips) {
        ArrayList<RequestBlueCardModel.VipListBean> result = new ArrayList<>();
        if (vips != null) {
            for (ResponseRedCardListModel.ValBean.VipListBean vip : vips) {
                RequestBlueCardModel.VipListBean bean = new RequestBlueCardModel.VipListBean();
                bean.setSeq(vip.getVipSeq());
                bean.setPrice(vip.getVipPrice());
                bean.setCardcount(vip.getVipCardcount());
                bean.setGiftcount(vip.getVipGiftcount());
                bean.setRechargeamount("0");
                bean.setDiscountrate("0");
                bean.setGiftamount("0");
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * 经办人员转为续卡请求的服务人员（员工 id 与职位 id）
     */
    public static ArrayList<RequestRenewBlueCardModel.OmSaleorderServiceEmployeeBean> toServiceEmployees(
            ArrayList<ResponseWaiterListModel.ValBean> waiters) {
        ArrayList<RequestRenewBlueCardModel.OmSaleorderServiceEmployeeBean> result = new ArrayList<>();
        if (waiters != null) {
            for (ResponseWaiterListModel.ValBean waiter : waiters) {
                // One bean per waiter, in list order, built from the waiter's employee id and then
                // the position id.
                result.add(new RequestRenewBlueCardModel.OmSaleorderServiceEmployeeBean(waiter.getId(), waiter.getPositionId()));
            }
        }
        return result;
    }

    /**
     * Decides whether to add a separator by whether the builder is still empty. Because of that,
     * an empty first name swallows the next separator: ["", "a"] gives "a", while ["a", ""] gives
     * "a/".
     */
    private static String join(List<String> names) {
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(name);
        }
        return builder.toString();
    }
}
