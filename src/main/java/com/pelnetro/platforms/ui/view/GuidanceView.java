/*
 * Callback interface that delivers GuidanceBean lists tagged with an integer type, a load type and
 * an RxJava Subscription.
 */
package com.pelnetro.platforms.ui.view;

import com.pelnetro.platforms.base.view.BaseView;
import com.pelnetro.platforms.ui.bean.GuidanceBean;

import java.util.List;

import rx.Subscription;

public interface GuidanceView extends BaseView{
    void GuidanceList(List<GuidanceBean> list, int Type);

    void LoadType(int Type);

    void Subscrebe(Subscription subscription);
}
