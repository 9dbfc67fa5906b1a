/*
 * Implements the picture library's image engine with Glide, covering grid thumbnails, rounded
 * folder covers, GIFs and full-size previews. One lazily created shared instance is handed to
 * every selector call in the helper and preview classes. Both preview loaders load a bitmap, then
 * use its width and height to choose between the long-image view and the ordinary view, showing
 * one and hiding the other. The variant that takes a completion callback also reports load start,
 * finish and failure, so the caller can show and hide a loading indicator.
 */
package app.picture.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.lanbefen.welrarel.R;

/**
 * @describe Glide 图片加载引擎实现类
 */

public class GlideEngine implements ImageEngine {

    /**
     * Public and static, so assigning it directly changes what every later getInstance call
     * returns.
     */
    public static GlideEngine instance;

    /**
     * The outer null check skips locking once the engine exists. The inner check, made while
     * holding the class lock, makes a thread that waited for the lock reuse the engine another
     * thread has just created.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView 显示图片控件
     */
    @Override
    public void loadAsGifImage(Context context, String url, final ImageView imageView) {
        // Requested as a GIF so the animation plays instead of a single still frame.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 显示图片控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Decodes at a fixed 200x200 pixels and center-crops to fill the square grid cell, showing
        // the placeholder drawable until the image arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView 显示图片控件
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView) {
        // A plain load sized by the view itself, with no placeholder, cropping or bitmap handling.
        Glide.with(context)
                .load(url)
                .into(imageView);

    }

    /**
     * 加载文件夹图片
     *
     * @param context 上下文
     * @param url     图片路径
     * @param imageView 图片控件
     */
    @Override
    public void loadFolderImage(final Context context, String url, final ImageView imageView) {

        // Requested at 180x180 and then scaled by sizeMultiplier 0.5, so Glide targets about 90x90
        // pixels for the small folder cover.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    // Overridden so the bitmap is shown through a rounded drawable instead of
                    // being set directly.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in drawable pixels, not dp, so the same 8 looks smaller on
                        // denser screens.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loaded as a bitmap so its width and height are known before choosing which view shows
        // it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Super runs first, so the target's own start handling happens before the
                        // caller's loading indicator appears.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        // The loading indicator is hidden before the null check, so a null bitmap
                        // still dismisses it but leaves both views unchanged.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // The library's isLongImg decides from the pixel size alone; the two
                            // visibility calls below always leave exactly one of the two views
                            // visible.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // Double-tap zoom animates over 100 milliseconds.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Super keeps the target's own failure handling, and the indicator is
                        // hidden after it so it does not stay up after a failed load.
                        super.onLoadFailed(errorDrawable);
                        // 隐藏loading
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                });
    }


    /**
     * 加载图片，长图使用 SubsamplingScaleImageView 显示
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView 显示图片控件
     * @param longImageView 显示长图控件
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        // Uses the same long-image split as the callback variant, but reports nothing on start,
        // finish or failure.
        Glide.with(context)
                .asBitmap()
                .load(url)

                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null bitmap leaves both views as they were.
                        if (resource != null) {

                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }
}
