// Replacement of Banner 1.4.x (loader.ImageLoader), written from the app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
