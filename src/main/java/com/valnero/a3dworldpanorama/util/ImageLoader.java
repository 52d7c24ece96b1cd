/*
 * Loads an image URL into an ImageView with Glide.
 */
package com.valnero.a3dworldpanorama.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with throws for a destroyed Activity, so such loads are dropped; other contexts go
        // straight to Glide.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
