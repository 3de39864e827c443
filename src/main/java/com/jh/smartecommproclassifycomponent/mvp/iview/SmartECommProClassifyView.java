/*
 * Callbacks the presenter invokes on the screen: the classify list with a success flag (null on
 * failure), a page of products (null when empty or failed), and a category picked in the popup.
 */
package com.jh.smartecommproclassifycomponent.mvp.iview;

import com.jh.basic.IView;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProClassifyBean;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean;

import java.util.List;

public interface SmartECommProClassifyView extends IView {
    //处理智能电商商品分类list
    void handleProClassifyList(List<SmartECommProClassifyBean> mClassifyList, boolean isSuccess);

    //处理智能电商商品列表
    void handleProList(List<SmartECommProListBean.ItemsBean> mProList);

    //处理选择一级分类
    void handleSelectClassify(int position, String categoryId, String code);
}
