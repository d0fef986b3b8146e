/*
 * Screen with two four-column grids: the user's chosen home tabs, which can be deleted in edit
 * mode, and the remaining tabs, which are added with a tap. getTabHome fetches both lists with its
 * own OkHttp POST and fills the two adapters on the UI thread. Each add or delete rebuilds the
 * full comma list of the user's tab ids and saves it through the presenter. saveHomeTabListSuccess
 * then broadcasts a home refresh and calls getTabHome again, so the grids are reloaded from the
 * server rather than patched locally.
 */
package com.ixvera.youxiaobao.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.ixvera.youxiaobao.bean.HomeTabEditBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.HomePresenter;
import com.ixvera.youxiaobao.utils.JSONUtils;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.adapter.HomeAddChannelAdapter;
import com.ixvera.youxiaobao.view.adapter.HomeChannelAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelActivity2 extends MVPActivity<HomeFragmentContract.Presenter> implements HomeFragmentContract.View {

    @BindView(R.id.rlt_my)
    RecyclerView rltMy;
    @BindView(R.id.rlt_add)
    RecyclerView rltAdd;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    public static void start(Context context){
        context.startActivity(new Intent(context,ChannelActivity2.class));
    }
    HomeChannelAdapter myHomeChannelAdapter;
    HomeAddChannelAdapter homeAddChannelAdapter;
    /**
     * Starts false, and initView passes it to the adapter, so the grid opens without delete
     * controls. The tv_edit tap toggles it.
     */
    boolean mIsEdit=false;
    private List<HomeTabBean> myHomeTabBeans = new ArrayList<>();
    /**
     * Assigned only from non-empty server lists and not read in this class.
     */
    private List<HomeTabBean> addHomeTabBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    protected void initView() {

        rltMy.setLayoutManager(new GridLayoutManager(mContext,4));
        myHomeChannelAdapter = new HomeChannelAdapter();
        myHomeChannelAdapter.setmIsEdit(mIsEdit);
        rltMy.setAdapter(myHomeChannelAdapter);
        myHomeChannelAdapter.setOnDelItemClickListener(new HomeChannelAdapter.OnDelItemClickListener() {
            @Override
            public void delChannel(HomeTabBean homeTabBean,int pos) {
                // Refuses to remove the last tab, so the saved list always keeps at least one id.
                if (myHomeTabBeans.size() ==1){
                    showToast("分类必选");
                    return;
                }
                // The local list is the grid's own, so the grid is told of the removal at once and
                // later taps keep their positions even if the save fails. saveHomeTabListSuccess
                // then reloads both grids from the server.
                myHomeTabBeans.remove(pos);
                myHomeChannelAdapter.notifyItemRemoved(pos);
                // Joins the ids with commas between them and none at the end, so ids 2, 5 and 9
                // left after a removal give "2,5,9".
                StringBuilder builder=new StringBuilder();
                for (int i=0;i<myHomeTabBeans.size();i++){
                    if (i==myHomeTabBeans.size()-1){
                        builder.append(myHomeTabBeans.get(i).getId());
                    }else {
                        builder.append(myHomeTabBeans.get(i).getId());
                        builder.append(",");
                    }
                }

                presenter.saveHomeTabList(myHomeTabBeans.size()==0?"":builder.toString());
            }
        });

        rltAdd.setLayoutManager(new GridLayoutManager(mContext,4));
        homeAddChannelAdapter = new HomeAddChannelAdapter();

        rltAdd.setAdapter(homeAddChannelAdapter);
        homeAddChannelAdapter.setOnAddItemClickListener(new HomeAddChannelAdapter.OnAddItemClickListener() {
            @Override
            public void addChannel(HomeTabBean homeTabBean, int pos) {
                // The new tab is appended and the whole list is saved. The "add" grid keeps
                // showing it until the save succeeds and getTabHome reloads both grids.
                myHomeTabBeans.add(homeTabBean);
                StringBuilder builder=new StringBuilder();
                for (HomeTabBean tabBean : myHomeTabBeans) {
                    builder.append(tabBean.getId());
                    builder.append(",");
                }
                // The list has at least the tab just added, so a trailing comma always exists to
                // delete. For example, 2 and 5 plus a new 9 give "2,5,9," and then "2,5,9".
                builder.deleteCharAt(builder.length()-1);
                presenter.saveHomeTabList(builder.toString());
            }
        });

        getTabHome();
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        return new HomePresenter(mContext);
    }

    private void getTabHome() {
        // Posts an empty form with the user's token header and reads the "data" node of the JSON
        // reply as a HomeTabEditBean.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().build();
        Request request = new Request.Builder().post(body).addHeader("token", UserUtils.getToken()).url(CommonConfig.HOST_URL + "article/article_category/getUserCategoryList").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs callbacks off the main thread, so the toast is posted back to it.
                runOnUiThread(() -> showToast("网络加载出错"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full on the network thread. Only the parsed bean crosses to
                // the UI thread.
                String results = response.body().string();
                final HomeTabEditBean bean = JSONUtils.jsonString2Bean(JSONUtils.getNoteJson(results, "data"), HomeTabEditBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The local lists are replaced only by non-empty server lists. An empty
                        // result leaves the previous list (at first an empty one) for add and
                        // delete, while the adapters still get the empty one.
                        if (bean.getUser_cate_list()!=null&&bean.getUser_cate_list().size()!=0){
                            myHomeTabBeans=bean.getUser_cate_list();
                        }

                        if (bean.getCate_list()!=null&&bean.getCate_list().size()!=0){
                            addHomeTabBeans=bean.getCate_list();
                        }
                        myHomeChannelAdapter.setNewInstance(bean.getUser_cate_list());
                        homeAddChannelAdapter.setNewInstance(bean.getCate_list());

                    }
                });
                // The body is closed right after the UI work is queued. The Runnable uses only the
                // already parsed bean, so it does not depend on the response.
                response.body().close();
            }
        });
    }


    @Override
    public void getArticleDripLogSuccess(String data) {

    }

    @Override
    public void getEditHomeTabListSuccess(HomeTabEditBean tabEditBean) {

    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean bean) {

    }

    @Override
    public void saveHomeTabListSuccess() {
        // Reloads both lists so the grids match the saved server state. The screen stays open for
        // further edits.
        showToast(R.string.tip_save_success);
        LiveEventBus.get("notify_home_tab_refresh").post(true);
        getTabHome();
    }

    @OnClick({R.id.iv_header_left, R.id.tv_header_right, R.id.tv_edit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_edit:
                // Switches the grid between normal and edit mode and rebinds every item so that
                // the delete controls appear or disappear. The button text shows the action the
                // next tap takes.
                if (!mIsEdit){
                    mIsEdit=true;
                    myHomeChannelAdapter.setmIsEdit(true);
                    myHomeChannelAdapter.notifyDataSetChanged();
                    tvEdit.setText("完成");
                }else {
                    mIsEdit=false;
                    myHomeChannelAdapter.setmIsEdit(false);
                    myHomeChannelAdapter.notifyDataSetChanged();
                    tvEdit.setText("编辑");
                }
                break;
        }
    }


}
