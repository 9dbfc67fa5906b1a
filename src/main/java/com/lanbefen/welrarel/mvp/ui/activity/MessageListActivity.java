/*
 * Paged list of messages of one type, with mark-as-read, an edit mode for batch deletion, and a
 * swipe menu for deleting a single item. In edit mode, delete only removes checked rows from the
 * adapter and collects them in checkedItems. Save then sends their ids to the server, while cancel
 * restores the allItems snapshot. allItems is refreshed after every loaded page and every
 * successful save. Swipe deletes and batch saves both go through deleteMessages, which is told by
 * its mode argument which of the two to finish.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseDataListActivity;
import com.lanbefen.welrarel.mvp.model.enty.MessageData;
import com.lanbefen.welrarel.mvp.model.enty.message.MessageInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.util.StringUtils;
import app.api.ApiService;
import app.network.request.ListingRequest;
import app.welrarel.listener.MessageReadCallback;
import app.adapter.MessageListAdapter;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import ext.recycler.adapter.callback.OnItemEventListener;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 最新消息
 */
public class MessageListActivity extends BaseDataListActivity {

    @BindView(R.id.activity_message_list_editTextView)
    public TextView mEditTextView;
    @BindView(R.id.activity_message_list_editLinearLayout)
    public LinearLayout mEditLinearLayout;
    @BindView(R.id.activity_message_list_deleteTextView)
    public TextView mDeleteTextView;
    @BindView(R.id.activity_message_list_saveTextView)
    public TextView mSaveTextView;
    @BindView(R.id.activity_message_list_cancelTextView)
    public TextView mCancelTextView;

    /**
     * checkedItems holds the items removed locally by the delete clicks since the last save or
     * cancel, and is sent on save. allItems is the snapshot that cancel restores.
     */
    public MessageListAdapter adapter;
    /**
     * One ListingRequest carries all three server calls: listing, marking read and deleting. It is
     * created in initParams.
     */
    public ListingRequest presenter;
    public List<MessageInfo> checkedItems = new ArrayList<>();
    public List<MessageInfo> allItems = new ArrayList<>();

    /**
     * Sent as the "type" parameter of every list request, so the screen only shows messages of
     * this type.
     */
    public int type;

    @Override
    public String getTitleText() {
        return "消息列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public RecyclerArrayAdapter createAdapter() {
        // The field must be set here because initListener dereferences adapter, so createAdapter
        // has to run before initListener.
        adapter = new MessageListAdapter(this);
        return adapter;
    }

    @Override
    public void initParams() {
        presenter = new ListingRequest();

        Bundle extras = getIntent().getExtras();
        if (null != extras && !extras.isEmpty()) {
            // Bundle.getInt returns 0 when the key is absent, so type stays 0 without the extra.
            type = extras.getInt("type");
        }
    }

    @Override
    public void initListener() {

        mEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is entered only when there is at least one row. The edit bar then
                // replaces the edit button.
                if (adapter.getCount() != 0) {
                    mEditLinearLayout.setVisibility(View.VISIBLE);
                    mEditTextView.setVisibility(View.GONE);

                    setEditMode(MessageListActivity.this, true);
                } else {
                    AndroidUtils.showToast("没有可操作的消息");
                }
            }
        });

        mDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked rows are gathered into a separate list first so that the click can tell
                // whether anything was selected at all.
                List<MessageInfo> selected = new ArrayList<>();
                for (MessageInfo messageInfo : (ArrayList<MessageInfo>) adapter.getAllData()) {
                    if (messageInfo.isChecked) {
                        selected.add(messageInfo);
                    }
                }
                // Each delete click adds the items checked at that moment to checkedItems.
                checkedItems.addAll(selected);
                if (selected.size() > 0) {
                    // The adapter is rebuilt from the unchecked rows. For example, with 5 rows of
                    // which 2 are checked, the adapter is left with 3 rows and checkedItems grows
                    // by 2.
                    List<MessageInfo> uncheckedItems = new ArrayList<>();

                    for (int i = 0; i < adapter.getCount(); i++) {
                        MessageInfo messageInfo = (MessageInfo) ((ArrayList) adapter.getAllData()).get(i);
                        if (!messageInfo.isChecked) {
                            uncheckedItems.add(messageInfo);
                        }
                    }

                    adapter.clear();
                    adapter.addAll(uncheckedItems);

                    // Deleting the last remaining row switches to the empty view.
                    if (adapter.getCount() == 0) {
                        showEmpty();
                    }
                } else {
                    AndroidUtils.showToast("请先选中要删除的消息");
                }
            }
        });

        mSaveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pending id is followed by a comma, so ids 7 and 9 give "7,9,".
                StringBuilder ids = new StringBuilder();
                for (MessageInfo messageInfo : checkedItems) {
                    ids.append(messageInfo.id).append(",");
                }
                // Mode 0 marks a batch save; the position argument is not used in that mode.
                deleteMessages(0, ids.toString(), 0);
            }
        });

        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditLinearLayout.setVisibility(View.GONE);
                mEditTextView.setVisibility(View.VISIBLE);

                // Leaving edit mode redraws every row through setEditMode.
                setEditMode(MessageListActivity.this, false);

                // Cancel restores allItems, the snapshot from the last load or successful save,
                // which undoes local deletes, and drops them from checkedItems.
                checkedItems.clear();
                adapter.clear();
                adapter.addAll(allItems);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                int id = view.getId();
                // Only taps on the row layout are handled. An unread message (remindFlag 0) first
                // goes through the read request and MessageReadCallback, which also receive its
                // position. Any other message opens the detail screen directly.
                if (id == R.id.item_message_list_itemLinearLayout) {
                    MessageInfo messageInfo = (MessageInfo) ((ArrayList) adapter.getAllData()).get(position);
                    if (null != messageInfo) {
                        if (messageInfo.remindFlag == 0) {
                            MessageListActivity.this.markSmsRead(messageInfo, position);
                        } else {
                            openDetail(MessageListActivity.this, messageInfo);
                        }
                    }
                }
            }
        });

        // The swipe menu of each row reports its delete through this listener.
        adapter.clickListener = new DeleteListener() {
        };
    }

    /**
     * 侧滑菜单删除
     */
    public class DeleteListener implements OnItemEventListener {
        public MessageListActivity activity = MessageListActivity.this;

        @Override
        public void toDelete(int position) {
            // Mode 1 deletes a single message by its own id. The position is kept so the success
            // handler can remove that row.
            deleteMessages(1, adapter.getItem(position).id, position);
        }
    }

    /**
     * 是否是编辑模式
     */
    public static void setEditMode(MessageListActivity activity, boolean isEdit) {
        MessageListAdapter adapter = activity.adapter;
        // The flag lives on the adapter. notifyDataSetChanged makes every visible row rebind under
        // the new mode.
        adapter.editMode = isEdit;

        adapter.notifyDataSetChanged();
    }

    /**
     * 消息已读处理
     */
    private void markSmsRead(MessageInfo messageInfo, int position) {
        if (null != messageInfo) {
            HashMap<String, String> params = new HashMap<>();
            // The read request carries only the message id.
            params.put("id", messageInfo.id);
            presenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).readSms(params),
                    new MessageReadCallback(this, messageInfo, position), bindToLifecycle(), true, true);
        }
    }

    /**
     * 删除消息
     *
     * @param mode 0 after saving the edit mode, otherwise removes the item at position
     */
    public final void deleteMessages(int mode, String ids, int position) {
        // ids is either one id (swipe delete) or the comma-joined list built by the save button.
        HashMap params = StringUtils.createMap("ids", ids);
        presenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).deletesSms(params), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                CommonResponse result = (CommonResponse) data;
                // Any code other than 20000 leaves the list unchanged and shows the server's
                // message.
                if (result.getCode() == 20000) {
                    if (mode == 0) {
                        mEditLinearLayout.setVisibility(View.GONE);
                        mEditTextView.setVisibility(View.VISIBLE);

                        setEditMode(MessageListActivity.this, false);

                        // After a successful save, the current adapter contents become the
                        // snapshot. A later cancel then cannot bring back rows the server has
                        // already deleted.
                        allItems = adapter.getAllData();
                        checkedItems.clear();
                    } else {
                        // The item is read by position before adapter.remove shifts the rows.
                        // Removing it from allItems too keeps the snapshot in step.
                        allItems.remove(adapter.getItem(position));
                        adapter.remove(position);

                        if (adapter.getCount() == 0) {
                            showEmpty();
                        }
                    }
                } else {
                    AndroidUtils.showToast(result.getMsg());
                }
            }

            @Override
            public void onError(ApiError apiError) {
                AndroidUtils.showToast(apiError.message);
            }
        }, bindToLifecycle(), true, true);
    }

    /**
     * 消息列表
     */
    @Override
    public void loadData(int page, boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        // Pages are requested 10 records at a time; page comes from the base list activity.
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("type", type + "");

        presenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).listSms(params), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                CommonResponse result = (CommonResponse) data;
                if (result.getCode() == 20000) {
                    MessageData messageData = (MessageData) result.getData();
                    // Paging state reported by the server is written back into the base class's
                    // currentPage and totalPages fields.
                    MessageListActivity.this.currentPage = messageData.current;
                    MessageListActivity.this.totalPages = messageData.pages;

                    List<MessageInfo> items = messageData.records;
                    // A null or empty records list is shown as the empty state, just like a
                    // non-20000 code.
                    if (null != items && items.size() > 0) {
                        showList(items);
                    } else {
                        showEmpty();
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                AndroidUtils.showToast(apiError.message);

                // On failure the refresh indicator is stopped here in addition to showing the
                // empty state.
                showEmpty();
                stopRefresh();
            }
        }, bindToLifecycle(), showLoading, true);
    }

    @Override
    public void showList(List list) {
        super.showList(list);

        // The snapshot is taken after super.showList, so it reflects what the base class put into
        // the adapter for this page.
        allItems = adapter.getAllData();
    }

    /**
     * 打开消息详情
     */
    public static void openDetail(MessageListActivity activity, MessageInfo messageInfo) {
        Bundle bundle = new Bundle();
        // The key must match the one MessageDetailActivity.initViews reads.
        bundle.putParcelable("messageInfo", messageInfo);
        activity.openActivity(MessageDetailActivity.class, bundle);
    }

}
