/*
 * Callback interface that delivers NotesBean lists with an integer load code, a separate load type
 * and an RxJava Subscription.
 */
package com.pelnetro.platforms.ui.view;

import com.pelnetro.platforms.base.view.BaseView;
import com.pelnetro.platforms.ui.bean.NotesBean;

import java.util.List;

import rx.Subscription;

public interface MyTestView extends BaseView{
    void TestList(List<NotesBean> mNotesBeanList, int Load);

    void LoadType(int Type);

    void Subscrebe(Subscription subscrebe);
}
