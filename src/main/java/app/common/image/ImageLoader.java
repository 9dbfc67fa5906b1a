package app.common.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import app.prefs.UserInfoStore;

/**
 * Shows pictures with Glide: a server picture id (or full URL) from the stored picture address
 * with the login token, or a local file path.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String id) {
        loadImage(imageView, id, true);
    }

    public void loadImage(ImageView imageView, String url, boolean fromServer) {
        Object model = url;
        if (fromServer) {
            UserInfoStore store = UserInfoStore.Holder.INSTANCE;
            String address = url.startsWith("http") ? url : store.preferences.getString("baseImageUrl", "") + url;
            String token = store.getToken();
            model = TextUtils.isEmpty(token) ? address
                    : new GlideUrl(address, new LazyHeaders.Builder().addHeader("Authorization", token).build());
        }
        Glide.with(imageView).load(model).into(imageView);
    }
}
