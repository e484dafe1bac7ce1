/*
 * Lists the questions of a wrong-answer page, each with its four options, the correct answer, and
 * the option the user picked shown in red.
 */
package com.pelnetro.platforms.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.WrongPageBean;

public class WrongAdapter extends BaseQuickAdapter<WrongPageBean.DataBean.List1Bean, BaseViewHolder> {

    public WrongAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongPageBean.DataBean.List1Bean item) {
        // Colors are set to red but never reset, so disabling reuse keeps one row's red option
        // from showing on another row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_a,"A "+item.getStSelecta ());
        helper.setText(R.id.tv_b,"B "+item.getStSelectb());
        helper.setText(R.id.tv_c,"C "+item.getStSelectc());
        helper.setText(R.id.tv_d,"D "+item.getStSelectd());
        // Matching below is exact and case-sensitive, so an answer other than A, B, C or D colors
        // no option.
        helper.setText(R.id.tv_true,"正确答案： "+item.getTrueAnsw());
        // highlight the option the user chose
        if(item.getStAnswer().equals("A")){
            helper.setTextColor(R.id.tv_a,Color.RED);
        }
        if(item.getStAnswer().equals("B")){
            helper.setTextColor(R.id.tv_b,Color.RED);
        }
        if(item.getStAnswer().equals("C")){
            helper.setTextColor(R.id.tv_c,Color.RED);
        }
        if(item.getStAnswer().equals("D")){
            helper.setTextColor(R.id.tv_d,Color.RED);
        }




    }
}
