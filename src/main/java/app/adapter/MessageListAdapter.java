/*
 * Binds message rows showing title, time, content, a read or unread icon and a checkbox, with a
 * swipe menu that offers delete. The adapter's editMode switches every row between checkbox
 * selection with swiping disabled and normal mode with swiping enabled. Checkbox taps toggle the
 * message's isChecked flag in place. Delete taps go through clickListener, which must be a
 * MessageListActivity.DeleteListener, to the activity's deleteMessages.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.message.MessageInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MessageListActivity;

import org.yczbj.ycrefreshviewlib.swipe.YCSwipeMenu;

import java.util.ArrayList;

public class MessageListAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<MessageInfo> {

    /**
     * Read on each bind, so after changing it the caller must refresh the adapter for rows to
     * switch modes.
     */
    public boolean editMode;

    /**
     * Despite its declared type, the delete handler casts this to
     * MessageListActivity.DeleteListener, so any other listener type throws on a delete tap; when
     * null, delete taps are ignored.
     */
    public org.yczbj.ycrefreshviewlib.swipe.OnSwipeMenuListener clickListener;

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(parent, R.layout.item_message_list);
    }

    public class MessageViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

        public TextView titleTextView;

        public TextView timeTextView;

        public TextView contentTextView;

        public ImageView imageView;

        public ImageView checkImageView;

        public FrameLayout checkBoxFrameLayout;

        public FrameLayout deleteFrameLayout;

        public YCSwipeMenu swipeMenu;


        public MessageViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            titleTextView = (TextView) getView(R.id.item_message_list_titleTextView);
            timeTextView = (TextView) getView(R.id.item_message_list_timeTextView);
            contentTextView = (TextView) getView(R.id.item_message_list_contentTextView);
            imageView = (ImageView) getView(R.id.item_message_list_imageView);
            checkImageView = (ImageView) getView(R.id.item_message_list_checkImageView);
            checkBoxFrameLayout = (FrameLayout) getView(R.id.item_message_list_checkBoxFrameLayout);
            deleteFrameLayout = (FrameLayout) getView(R.id.item_message_list_deleteFrameLayout);

            swipeMenu = (YCSwipeMenu) getView(R.id.item_messageList_swipeMenu);

            // Registers the whole row layout with the library's child-click callback instead of
            // handling the tap here.
            addOnClickListener(R.id.item_message_list_itemLinearLayout);
        }

        @Override
        public void setData(Object item) {
            MessageInfo info = (MessageInfo) item;
            // indexOf uses equals, so among equal messages this is the first match; the index is
            // captured for the checkbox handler below.
            int position = MessageListAdapter.this.getAllData().indexOf(info);

            checkBoxFrameLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
            swipeMenu.setSwipeEnable(!editMode);

            titleTextView.setText(info.title);
            timeTextView.setText(info.createTime);
            contentTextView.setText(info.content);

            // remindFlag 1 shows the read icon; every other value, including 0, shows the unread
            // icon.
            if (info.remindFlag == 1) {
                imageView.setBackgroundResource(R.mipmap.icon_message_read);
            } else {
                imageView.setBackgroundResource(R.mipmap.icon_message_unread);
            }

            if (info.isChecked) {
                checkImageView.setBackgroundResource(R.mipmap.icon_checked_square);
            } else {
                checkImageView.setBackgroundResource(R.mipmap.icon_unchecked);
            }

            // Rebuilt on every bind and reads the holder's data position at tap time. The check
            // against the activity adapter's count skips positions that no longer exist, and the
            // message at that position is passed by id to deleteMessages.
            deleteFrameLayout.setOnClickListener(v -> {
                org.yczbj.ycrefreshviewlib.swipe.OnSwipeMenuListener listener = clickListener;
                if (listener != null) {
                    int dataPosition = getDataPosition();
                    MessageListActivity.DeleteListener deleteListener = (MessageListActivity.DeleteListener) listener;
                    MessageListActivity activity = deleteListener.activity;
                    if (dataPosition < activity.adapter.getCount()) {
                        MessageInfo message = (MessageInfo) ((ArrayList) activity.adapter.getAllData()).get(dataPosition);
                        activity.deleteMessages(1, message.id, dataPosition);
                    }
                }
            });

            checkBoxFrameLayout.setOnClickListener(v -> {
                // Flips the flag on the bound object itself, so the state lives in the data list
                // and survives rebinding. The icon updates at once, then notifyItemChanged rebinds
                // the row at the captured index.
                info.isChecked = !info.isChecked;
                if (info.isChecked) {
                    checkImageView.setBackgroundResource(R.mipmap.icon_checked_square);
                } else {
                    checkImageView.setBackgroundResource(R.mipmap.icon_unchecked);
                }
                MessageListAdapter.this.notifyItemChanged(position);
            });
        }
    }
}
