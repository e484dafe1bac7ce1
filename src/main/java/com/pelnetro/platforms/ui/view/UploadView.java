/*
 * Callbacks that report an image result string, completion, an error message and the Subscription.
 */
package com.pelnetro.platforms.ui.view;

import rx.Subscription;

public interface UploadView {
    void Images(String result);

    void Subscrebe(Subscription subscrebe);

    void Ok();

    void showError(String msg);
}
