/*
 * Screen where the user arranges home tabs with a drag-and-drop ChannelView split into "my
 * channels" and "other channels" groups. initView asks the presenter for the editable tab lists,
 * and getEditHomeTabListSuccess turns them into Channel objects in the shared data map, which
 * MyAdapter hands to the view. Tapping the header's right button collects the ids of "my channels"
 * into a comma list and saves it through the presenter. saveHomeTabListSuccess then broadcasts a
 * refresh event and closes the screen.
 */
package com.ixvera.youxiaobao.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.ixvera.youxiaobao.bean.HomeTabEditBean;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.HomePresenter;
import com.cheng.channel.Channel;
import com.cheng.channel.ChannelView;
import com.cheng.channel.ViewHolder;
import com.cheng.channel.adapter.BaseStyleAdapter;
import com.cheng.channel.adapter.ChannelListenerAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ChannelActivity extends MVPActivity<HomeFragmentContract.Presenter> implements HomeFragmentContract.View {

    private String TAG = "ChannelActivity";
    @BindView(R.id.view_channel)
    ChannelView viewChannel;

    // 分组标题 -> 该组频道
    private LinkedHashMap<String, List<Channel>> data = new LinkedHashMap<>();

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,ChannelActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_channel;
    }

    @Override
    protected void initView() {
        // 设置固定项
        viewChannel.setChannelFixedCount(0);
        // 设置插入推荐频道的位置
        viewChannel.setInsertRecommendPosition(1);

        // The channel view gets no adapter here; it is set only in getEditHomeTabListSuccess, once
        // data holds both groups.
        presenter.getEditHomeTabList();
    }

    @Override
    protected void initListener() {
        // Every callback only logs. Edits take effect only when doSaveChannel reads the view's
        // current "my channels" list.
        viewChannel.setOnChannelListener(new ChannelListenerAdapter() {

            @Override
            public void channelItemClick(int position, Channel data) {
                Log.i(TAG, position + ".." + data);
            }

            @Override
            public void channelEditStateItemClick(int position, Channel data) {
                Log.i(TAG + "EditState:", position + ".." + data);
            }

            @Override
            public void channelEditFinish(List<Channel> mChannelAll) {
                Log.i(TAG, mChannelAll.toString());
                Log.i(TAG, viewChannel.isChange() + "");
                Log.i(TAG, viewChannel.getOtherChannel().toString());
            }

            @Override
            public void channelEditStart() {
                Log.i(TAG, "channelEditStart");
            }
        });
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        return new HomePresenter(mContext);
    }


    @Override
    public void getArticleDripLogSuccess(String data) {

    }

    /**
     * Builds the two groups from the server lists. Only the bean is null-checked, so both lists
     * must be non-null. Each tab's id string is parsed with Integer.valueOf and stored as the
     * Channel's object, which is what doSaveChannel later reads with getObj. A non-numeric id
     * throws NumberFormatException.
     */
    @Override
    public void getEditHomeTabListSuccess(HomeTabEditBean tabEditBean) {
        if (tabEditBean == null) return;

        List<HomeTabBean> user_cate_list = tabEditBean.getUser_cate_list();//我的频道
        List<HomeTabBean> cate_list = tabEditBean.getCate_list();//其他频道

        List<Channel> myChannels = new ArrayList<>();
        List<Channel> otherChannels = new ArrayList<>();

        if (user_cate_list.size() != 0) {
            for (HomeTabBean homeTabBean : user_cate_list) {
                myChannels.add(new Channel(homeTabBean.getTitle(), 0, Integer.valueOf(homeTabBean.getId())));
            }
        }

        if (cate_list.size() != 0) {
            for (HomeTabBean homeTabBean : cate_list) {
                otherChannels.add(new Channel(homeTabBean.getTitle(), 1, Integer.valueOf(homeTabBean.getId())));
            }
        }

        // put replaces an existing group with the same title, so a repeated callback swaps in the
        // fresh lists rather than adding groups.
        data.put("我的频道", myChannels);
        data.put("点击添加频道", otherChannels);
        // The adapter reads data lazily through getChannelData, so it must be set after both puts.
        viewChannel.setStyleAdapter(new MyAdapter());

    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean bean) {

    }

    /**
     * Tells other screens observing "notify_home_tab_refresh" to reload their tabs, then closes
     * this one.
     */
    @Override
    public void saveHomeTabListSuccess() {
        showToast(R.string.tip_save_success);
        LiveEventBus.get("notify_home_tab_refresh").post(true);
        finish();
    }

    @OnClick({R.id.iv_header_left, R.id.tv_header_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                doSaveChannel();
                break;
        }
    }

    /**
     * The empty check guarantees the builder holds at least one trailing comma for deleteCharAt to
     * remove. For example, channels with ids 3 and 7 build "3,7," and then send "3,7".
     */
    private void doSaveChannel() {
        List<Channel> myChannel = viewChannel.getMyChannel();
        if (myChannel == null || myChannel.size() == 0) {
            showToast("我的频道最少要保留一条");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (Channel channel : myChannel) {
            ids.append(channel.getObj());
            ids.append(",");
        }

        //删除最后一位 ","
        ids.deleteCharAt(ids.length() - 1);

        presenter.saveHomeTabList(ids.toString());
    }

    /**
     * Inner class, so getChannelData returns the activity's own data map rather than a copy.
     */
    class MyAdapter extends BaseStyleAdapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder createStyleView(ViewGroup parent, String obj) {
            // Inflated with no parent, so the item layout's root layout params are not applied
            // here.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_channel, null);
            MyViewHolder viewHolder = new MyViewHolder(view);
            viewHolder.tv.setText(obj);
            return viewHolder;
        }

        @Override
        public LinkedHashMap<String, List<Channel>> getChannelData() {
            return data;
        }

        @Override
        public void setNormalStyle(MyViewHolder viewHolder, boolean mine) {

            // INVISIBLE rather than GONE keeps the icon's space, so items in "my channels" stay
            // the same size when edit mode shows the delete icon.
            if (mine)
                viewHolder.iv.setVisibility(View.INVISIBLE);
            else {
                viewHolder.iv.setVisibility(View.VISIBLE);
                viewHolder.iv.setImageResource(R.mipmap.icon_recommend_add);
            }

        }

        @Override
        public void setEditStyle(MyViewHolder viewHolder, boolean mine) {
            // In edit mode, items in "my channels" show a delete icon and the others show an add
            // icon.
            if (mine) {
                viewHolder.iv.setVisibility(View.VISIBLE);
                viewHolder.iv.setImageResource(R.mipmap.icon_recommend_del);
            } else {
                viewHolder.iv.setVisibility(View.VISIBLE);
                viewHolder.iv.setImageResource(R.mipmap.icon_recommend_add);
            }
        }

        @Override
        public void setFocusedStyle(MyViewHolder viewHolder) {
            viewHolder.iv.setVisibility(View.VISIBLE);
            viewHolder.iv.setImageResource(R.mipmap.icon_recommend_del);
        }

        @Override
        public void setFixedStyle(MyViewHolder viewHolder) {
            //固定频道不处理
        }

        /**
         * Finds the title text and the icon once per item, so the style callbacks only switch
         * visibility and image.
         */
        class MyViewHolder extends ViewHolder {
            TextView tv;
            ImageView iv;


            public MyViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv_channel);
                iv = itemView.findViewById(R.id.iv_delete);
            }
        }

    }
}
