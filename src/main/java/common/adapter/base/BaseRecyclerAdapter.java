package common.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.drawable.recycler.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over {@link #items}: subclasses give the row layout and fill each row; a tap on a
 * row goes to {@link #listener}.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public final List<Object> items = new ArrayList<>();
    public int selectedPosition = -1;
    public OnItemClickListener listener;

    public abstract int getLayoutId(int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, Object item);

    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position, getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, getItem(index), index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
