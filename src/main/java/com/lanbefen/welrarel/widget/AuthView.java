/*
 * Shows an auth picture in a frame with an optional title, tip and status badge, all configured
 * from the AuthView XML attributes. The constructor reads those attributes into fields, inflates
 * layout_auth_view, then applies each value through the same setters that callers use later. The
 * picture can be replaced from a resource, a Bitmap, or a URL or local path loaded by ImageLoader.
 * Frame clicks go to an AuthViewClickListener that receives this view; nothing in this class calls
 * pictureClickListener.
 */
package com.lanbefen.welrarel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;

import app.common.image.ImageLoader;
import app.ui.dialog2.AuthViewClickListener;

/**
 * 认证时展示的View
 */
public class AuthView extends LinearLayout {

    public final ImageView imageView;
    public final ImageView statusImageView;
    public final TextView titleTextView;
    public final TextView tipTextView;

    public final LinearLayout titleLayout;
    public final View tipView;
    public final FrameLayout frameLayout;

    /**
     * The callback type that setOnAuthPictureViewClickListener stores in the public
     * pictureClickListener field.
     */
    public interface PictureClickListener{
        void onClick(View v);
    }

    public PictureClickListener pictureClickListener;

    public void setOnAuthPictureViewClickListener(PictureClickListener listener){
        this.pictureClickListener = listener;
    }

    /**
     * Title, tip, the image resources, the sizes and showTitle are final and fixed from the
     * attributes in the constructor. Only clickable can change later.
     */
    public final String title;
    public final String tip;

    public final int statusImageRes;

    public final int widthValue;
    public final int heightValue;

    public final int placeholderImageRes;

    public boolean clickable;
    public final boolean showTitle;

    public AuthView(Context context) {
        this(context, null);
    }

    public AuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by their R.styleable.AuthView_* indexes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthView);
        // Every final attribute field is assigned inside the try. The finally block recycles the
        // TypedArray even if a read throws.
        try {
            //获取样式属性
            placeholderImageRes = typedArray.getResourceId(R.styleable.AuthView_authImage, R.mipmap.icon_take_picture);
            // Accepts match_parent (-1), wrap_content (-2) or a pixel size, and defaults to
            // wrap_content.
            widthValue = typedArray.getLayoutDimension(R.styleable.AuthView_authImageWidth, LayoutParams.WRAP_CONTENT);
            heightValue = typedArray.getLayoutDimension(R.styleable.AuthView_authImageHeight, LayoutParams.WRAP_CONTENT);

            // 0 means no badge, and setStatusImage skips 0.
            statusImageRes = typedArray.getResourceId(R.styleable.AuthView_authStatusImage, 0);
            // Missing string attributes come back as null, which setTitle and setTip treat as
            // empty.
            title = typedArray.getString(R.styleable.AuthView_authTitle);
            tip = typedArray.getString(R.styleable.AuthView_authTip);
            // Both flags default to true when the attribute is missing.
            clickable = typedArray.getBoolean(R.styleable.AuthView_authIsClick, true);
            showTitle = typedArray.getBoolean(R.styleable.AuthView_authShowTitle, true);
        }finally {
            typedArray.recycle();
        }

        //引入xml并绑定
        View view = LayoutInflater.from(context).inflate(R.layout.layout_auth_view, null);
        // The layout is inflated with no parent, so its layout params are set here.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        imageView = (ImageView) view.findViewById(R.id.layout_auth_view_imageView);
        statusImageView = (ImageView) view.findViewById(R.id.layout_auth_view_statusImageView);
        titleTextView = (TextView) view.findViewById(R.id.layout_auth_view_titleTextView);
        tipTextView= (TextView) view.findViewById(R.id.layout_auth_view_tipTextView);
        titleLayout = (LinearLayout) view.findViewById(R.id.layout_auth_view_titleLinearLayout);
        tipView = view.findViewById(R.id.layout_auth_view_tipView);
        frameLayout = (FrameLayout) view.findViewById(R.id.layout_auth_view_frameLayout);

        //设置Drawable
        setImage(placeholderImageRes);
        // These setters run only after findViewById, because each one reads a view field. setSize
        // also needs the layout params that imageView gets from the inflated layout.
        setStatusImage(statusImageRes);
        setTitle(title);
        setTip(tip);
        setIsClickable(clickable);
        setIsShowTitle(showTitle);
        // Height is passed first, matching setSize(height, width).
        setSize(heightValue, widthValue);

        // The listener is attached whatever the value of clickable; that flag is only stored.
        frameLayout.setOnClickListener(new AuthViewClickListener(this));
    }

    /**
     * 设置showTitle
     *
     * @param isShowTitle
     */
    private void setIsShowTitle(boolean isShowTitle) {

        // The method is private and called only from the constructor, so the title row's
        // visibility is fixed when the view is created.
        if (titleLayout != null) {
            if (isShowTitle) {
                titleLayout.setVisibility(VISIBLE);
            } else {
                titleLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置是否可以点击
     *
     * @param clickable
     */
    public void setIsClickable(boolean clickable) {
        // Only records the flag. The view's own clickable state and the frame listener stay
        // unchanged.
        this.clickable = clickable;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {

        // A non-empty title shows tipView. The title text is set even when it is empty, which
        // clears the old title.
        if (titleTextView != null) {
            if (!TextUtils.isEmpty(title)) {
                tipView.setVisibility(VISIBLE);
            } else {
                tipView.setVisibility(GONE);
            }
            titleTextView.setText(title);
        }
    }

    /**
     * 设置提示
     *
     * @param tip
     */
    public void setTip(String tip) {

        // An empty tip hides the text view but leaves its old text in place.
        if (tipTextView != null) {
            if (!TextUtils.isEmpty(tip)) {
                tipTextView.setVisibility(VISIBLE);
                tipTextView.setText(tip);
            } else {
                tipTextView.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置状态图片
     *
     * @param statusImageRes
     */
    public void setStatusImage(int statusImageRes) {
        // 0 is ignored, so an earlier badge stays.
        if (statusImageRes != 0 && statusImageView != null) {
            statusImageView.setImageResource(statusImageRes);
        }
    }

    /**
     * 设置展示的图片
     *
     * @param defaultImageRes
     */
    public void setImage(int defaultImageRes){
        if (imageView != null){
            imageView.setImageResource(defaultImageRes);
        }
    }

    public void setImage(Bitmap bitmap){
        // A null bitmap leaves the current image in place.
        if (bitmap!=null){
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 通过接口获取的图片Id 用此方法显示
     */
    public void setImageWithId(String url) {
        // Empty URLs and paths are ignored, in this method and in setImageWithPath.
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ImageLoader.getInstance().loadImage(imageView, url);
        }
    }

    /**
     * 通过本地路径
     */
    public void setImageWithPath(String path) {
        if (!TextUtils.isEmpty(path) && imageView != null) {
            ImageLoader.getInstance().loadImage(imageView, path, false);
        }
    }

    /**
     * 设置展示图片 的宽高
     *
     * @param height 展示图片的高
     * @param width  展示图片的宽
     */
    public void setSize(float height, float width) {

        // Exactly -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) keep their meaning. Any other value is
        // cast to int, so 120.7f becomes 120 px. The method edits the layout params imageView
        // already has from inflation.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        if (height == LayoutParams.MATCH_PARENT) {
            layoutParams.height = LayoutParams.MATCH_PARENT;
        } else if (height == LayoutParams.WRAP_CONTENT) {
            layoutParams.height = LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = (int) height;
        }

        if (width == LayoutParams.MATCH_PARENT) {
            layoutParams.width = LayoutParams.MATCH_PARENT;
        } else if (width == LayoutParams.WRAP_CONTENT) {
            layoutParams.width = LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = (int) width;
        }

        imageView.setLayoutParams(layoutParams);
    }
}
