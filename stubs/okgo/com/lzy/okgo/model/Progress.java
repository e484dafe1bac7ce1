// Replacement of OkGo 3.x (model.Progress), written from the app's calls.
package com.lzy.okgo.model;

import java.io.Serializable;

/** One transfer's state: fraction runs from 0 to 1; status 0 none, 1 waiting, 2 loading, 3 paused, 4 failed, 5 finished. */
public class Progress implements Serializable {
    public Serializable extra1;
    public Serializable extra2;
    public float fraction;
    public int status;
}
