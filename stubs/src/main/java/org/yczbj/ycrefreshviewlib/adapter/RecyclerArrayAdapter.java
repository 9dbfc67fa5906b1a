// Stand-in for YCRefreshView's RecyclerArrayAdapter: a list adapter with item/child clicks and a
// load-more footer (more / no-more layouts).
package org.yczbj.ycrefreshviewlib.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;
import org.yczbj.ycrefreshviewlib.inter.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int FOOTER_TYPE = Integer.MIN_VALUE;
    private static final int MORE = 0, LOADING = 1, NO_MORE = 2;

    private final Context mContext;
    private final ArrayList<T> mObjects = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mMoreRes, mNoMoreRes, mState = MORE;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return mContext;
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        mMoreRes = res;
        mLoadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setNoMore(int res) {
        mNoMoreRes = res;
        notifyDataSetChanged();
    }

    public void stopMore() {
        mState = NO_MORE;
        notifyDataSetChanged();
    }

    public void add(T object) {
        mObjects.add(object);
        mState = MORE;
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        mState = collection == null || collection.isEmpty() ? (mState == LOADING ? NO_MORE : mState) : MORE;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mObjects.clear();
        mState = MORE;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    private int footerRes() {
        if (mObjects.isEmpty()) {
            return 0;
        }
        return mState == NO_MORE ? mNoMoreRes : (mLoadMoreListener != null ? mMoreRes : 0);
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerRes() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mObjects.size() ? FOOTER_TYPE : getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footer);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (getItemViewType(position) == FOOTER_TYPE) {
            FrameLayout footer = (FrameLayout) holder.itemView;
            footer.removeAllViews();
            LayoutInflater.from(footer.getContext()).inflate(footerRes(), footer, true);
            if (mState == MORE) {
                mState = LOADING;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadMoreListener.onLoadMore();
                    }
                });
            }
            return;
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(holder.getDataPosition());
                }
            });
        }
        if (mOnItemChildClickListener != null) {
            List<Integer> ids = holder.childClickIds;
            for (int id : ids) {
                View child = holder.itemView.findViewById(id);
                if (child != null) {
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemChildClickListener.onItemChildClick(v, holder.getDataPosition());
                        }
                    });
                }
            }
        }
        holder.setData(getItem(position));
    }
}
