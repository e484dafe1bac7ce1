/*
 * Renders the leaf level of the catalog tree, starring each entry by its catalog state and opening
 * a practice screen chosen by the user's role when its name is tapped.
 */
package com.pelnetro.platforms.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.ui.PracticeActivity;
import com.pelnetro.platforms.ui.activity.TeacherPraActivity;
import com.pelnetro.platforms.ui.bean.ThreeItemBean;

public class TreeChildThreeAdapter extends BaseQuickAdapter<ThreeItemBean.DataBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    public TreeChildThreeAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(final BaseViewHolder helper, ThreeItemBean.DataBean.ChildrenBeanX.ChildrenBean item) {
        // State 1 shows two stars and state 2 one; other states leave the star text unchanged.
        if(item.getCatalogState()==1){
            helper.setText(R.id.star,"★★");
        }
        if(item.getCatalogState()==2){
            helper.setText(R.id.star,"★");
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A teacherStudent value of "1" opens TeacherPraActivity and anything else
                // PracticeActivity; the id comes from getData() at the holder's position when
                // tapped, turned into a String by appending "".
                if(LoginUserBean.getInstance().getUserInfoBean().getTeacherStudent().equals("1")) {
                    TeacherPraActivity.toActivity(mContext, getData().get(helper.getPosition()).getId() + "");
                }else {
                    PracticeActivity.toActivity(mContext, getData().get(helper.getPosition()).getId() + "");
                }
            }
        });

    }
}
