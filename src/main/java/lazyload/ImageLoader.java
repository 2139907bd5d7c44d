package lazyload;

import android.content.Context;

/**
 * Held by the list adapters for their images; they load none through it.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
    }
}
