/*
 * Callback interface that hands a view untyped list items with a type code, an image URL, an
 * RxJava subscription and a save position.
 */
package com.pelnetro.platforms.ui.view;

import com.pelnetro.platforms.base.view.BaseView;

import java.util.List;

import rx.Subscription;

public interface CommentView extends BaseView{
    void getCommentData(List<Object> list, int Type);

    void LoadType(int Type);

    void Images(String url);

    void Subscrebe(Subscription subscription);

    void AddComment();

    void AddSave(int mPosition);
}
