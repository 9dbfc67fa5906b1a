package app.picture.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbefen.welrarel.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures, ending with an "add" cell while fewer than {@link #selectMax}
 * are picked. The add cell calls the camera callback; a picture calls {@link #onItemClickListener}.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.ViewHolder> {

    public interface CameraClickCallback {
        void onCameraClick();
    }

    public interface GridEventListener {
    }

    public final Context context;
    public final CameraClickCallback cameraClickCallback;
    public List<LocalMedia> list = new ArrayList<>();
    public int selectMax = 9;
    public OnItemClickListener onItemClickListener;
    public GridEventListener gridEventListener;

    public MediaGridAdapter(Context context, CameraClickCallback cameraClickCallback) {
        this.context = context;
        this.cameraClickCallback = cameraClickCallback;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (position == list.size()) {
            holder.imageView.setImageResource(android.R.drawable.ic_menu_add);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cameraClickCallback.onCameraClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(holder.imageView).load(path).centerCrop().into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_media_grid_imageView);
        }
    }
}
