/*
 * Shows and edits the user's profile. On start it asks the presenter for current data, and lets
 * the user change avatar, nickname, sex, birthday and region through pop-ups and pickers. The
 * region picker needs a bundled JSON asset, which is parsed on a worker thread started through
 * mHandler into three lists aligned by province index; the handler sets isLoaded when parsing
 * ends, and taps on the location row wait for it. The avatar is uploaded as soon as it is chosen,
 * but its returned URL goes to the server only on save, with the other fields the pickers have
 * filled.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.CityBean;
import com.ixvera.youxiaobao.bean.PerSonDataBean;
import com.ixvera.youxiaobao.bean.SexBean;
import com.ixvera.youxiaobao.bean.UploadImageBean;
import com.ixvera.youxiaobao.contract.MinePerSonInfoContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MinePerSonInfoPresenter;
import com.ixvera.youxiaobao.utils.AlbumUtils;
import com.ixvera.youxiaobao.utils.GetJsonDataUtil;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.view.pop.PersonalImagePop;
import com.ixvera.youxiaobao.widget.CircleImageView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ypx.imagepicker.bean.ImageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the View side of MinePerSonInfoContract: requests made here through presenter come back
 * through the success and error callbacks further down.
 */
public class PersonalDataActivity extends MVPActivity<MinePerSonInfoContract.Presenter> implements MinePerSonInfoContract.View {

    @BindView(R.id.bar_title)
    TitleBar barTitle;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_birth_day)
    TextView tvBirthDay;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.civ_user_avatar)
    CircleImageView civUserAvatar;
    /**
     * pvTime is the birthday picker built once in initTimePick; pvOptions is the sex picker from
     * initSexPicker, separate from the region picker that showPickerView builds under the same
     * local name.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    //性别选项
    private ArrayList<SexBean> sexItems = new ArrayList<>();
    //有多少省份
    private List<CityBean> options1Items = new ArrayList<>();
    //省份对应的市是哪些
    private ArrayList<ArrayList<CityBean.ChildListBeanX>> options2Items = new ArrayList<>();
    //城市对应的区是哪些
    private ArrayList<ArrayList<ArrayList<CityBean.ChildListBeanX.ChildListBean>>> options3Items = new ArrayList<>();


    /**
     * 头像
     */
    private String avatar = "";
    /**
     * 昵称
     */
    private String nickname = "";
    /**
     * 性别 1 - 男  2 - 女
     */
    private String gender = "";
    /**
     * 生日 yyyy-MM-dd
     */
    private String birthday = "";
    /**
     * 省份id
     */
    private String province_id = "";
    /**
     * 市级id
     */
    private String city_id = "";
    /**
     * 区域id
     */
    private String area_id = "";

    /**
     * Message codes for mHandler: LOAD_DATA starts the parse thread, initJsonData posts
     * LOAD_SUCCESS, and parseData posts LOAD_FAILED when parsing throws.
     */
    private static final int MSG_LOAD_DATA = 0X0001;
    private static final int MSG_LOAD_SUCCESS = 0X0002;
    private static final int MSG_LOAD_FAILED = 0X0003;
    /**
     * The handler checks this for null before creating a thread, so one activity instance starts
     * the parse thread at most once.
     */
    private Thread thread;
    /**
     * Set once this instance's own parse has filled its lists.
     */
    private boolean isLoaded = false;
    @Override
    protected MinePerSonInfoContract.Presenter initPresenter() {
        return new MinePerSonInfoPresenter(mContext);
    }

    @Override
    protected void initView() {
        barTitle.setLeftIcon(R.mipmap.back_icon);
        barTitle.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The message is handled on the main looper after initView returns, so the parse thread
        // starts only then.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // sexItems must be filled before initSexPicker, because setPicker takes this list and the
        // select listener indexes into it.
        sexItems.add(new SexBean("男"));
        sexItems.add(new SexBean("女"));
        // The answer arrives in getMyPerSonInfoSuccess or getMyPerSonInfoError.
        presenter.getMyPerSonInfo();
        initSexPicker();
        initTimePick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * The ViewBinding class routes clicks from all six ids here; each case is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.ll_header, R.id.tv_sex, R.id.tv_birth_day, R.id.tv_location, R.id.tv_save,R.id.tv_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile:
                Bundle bundle = new Bundle();
                // An empty bundle is passed; updateMobileSuc receives numbers posted on the
                // update_mobile tag.
                MyApplication.openActivity(mContext, BindingMobilePhoneActivity.class,bundle);
                break;
            case R.id.ll_header:
                PersonalImagePop pop = new PersonalImagePop(mContext);
                pop.setOnImageChooseListener(new PersonalImagePop.OnImageChooseListener() {
                    @Override
                    public void onChooseCamera() {
                        // Camera and album both crop first and hand the resulting item list to
                        // doUploadImage.
                        AlbumUtils.chooseCameraAndCrop(mContext,(data)->{
                            doUploadImage(data);
                        });
                    }

                    @Override
                    public void onChooseAlbum() {
                        AlbumUtils.chooseAlbumAndCrop(mContext, (data) -> {
                            doUploadImage(data);
                        });
                    }
                }).showPopupWindow();
                break;
            case R.id.tv_sex:
                pvOptions.show();
                break;
            case R.id.tv_birth_day:
                pvTime.show(view);
                break;
            case R.id.tv_location:
                //获取到jsondata数据 包含省份 市区 街道
                if (isLoaded)
                showPickerView();
                else
                    Toast.makeText(mContext, "请等待数据解析完成", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_save:
                // Only the nickname is read at save time. The other fields hold the last picker
                // choice or upload result, and any left untouched are sent as empty strings.
                nickname = etNick.getText().toString();
                presenter.UpdateInfo(avatar,nickname,gender,birthday,province_id,city_id,area_id);
                break;
        }
    }

    /**
     * An empty list returns at once; otherwise only the first item is used. The preview is set
     * from the local cropped path right away, while avatar changes only when uploadInfoSuccess
     * delivers the server URL.
     */
    private void doUploadImage(ArrayList<ImageItem> data) {
        if (data.size() == 0) return;
        ImageItem imageItem = data.get(0);
        GlideUtils.loadImage(mContext,imageItem.getCropUrl(),civUserAvatar);

        presenter.upLoadInfo(imageItem.getCropUrl());
    }

    /**
     * Each call builds its own SimpleDateFormat with the default locale, so no formatter is shared
     * between threads.
     */
    public static String dateToString(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * 初始化性别选择器
     */
    private void initSexPicker() {
        // options1 is 0 or 1 and indexes sexItems. 男 stores "1" and 女 stores "2" in gender, which
        // save sends.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String sex = sexItems.get(options1).getPickerViewText();
                tvSex.setText(sex);
                if (sex.equals("男")) {
                    gender = "1";
                } else if (sex.equals("女")) {
                    gender = "2";
                }
            }
        })
                .setTitleText("请选择性别")
                .setContentTextSize(16)//设置滚轮文字大小
                .setDividerColor(Color.parseColor("#bfbfbf"))//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTextColorOut(Color.parseColor("#999999"))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setDividerColor(Color.parseColor("#bfbfbf"))
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setTextColorCenter(Color.parseColor("#2ABC60"))
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // Only one level is given, so option2 and options3 in the listener carry no meaning.
        pvOptions.setPicker(sexItems);//一级选择器
    }

    /**
     * 出生日期选择器
     */
    private void initTimePick() {
        // selectedDate and endDate both take the current time, so the picker opens on today and
        // cannot go past it.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January. The range is 1900-01-01 to today.
        startDate.set(1900, 0, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same yyyy-MM-dd string goes into the view and into birthday, which save
                // sends.
                String time = dateToString(date,"yyyy-MM-dd");
                tvBirthDay.setText(time);
                birthday = time;

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText("请选择生日")
                .setOutSideCancelable(false)
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTextColorCenter(Color.parseColor("#2ABC60"))//设置选中项的颜色
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)
                .build();
    }


    /**
     * Builds a new picker on every call from the lists initJsonData filled; onViewClicked calls it
     * only after isLoaded is set.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CityBean province = options1Items.get(options1);
                Log.e("测试的大家开始连接是否:", province.getId() + "");
                province_id= province.getId() + "";
                // The ids come from the province's nested child_list, which holds the same objects
                // initJsonData copied into options2Items and options3Items, so both index paths
                // give the same entries.
                city_id = province.getChild_list().get(option2).getId() + "";
                area_id = province.getChild_list().get(option2).getChild_list().get(options3).getId() + "";
                // The address joins province, city and district names with no separator; each part
                // becomes empty when the list for that position is empty.
                String address = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                address += options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getName() : "";
                address += options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getName() : "";
                tvLocation.setText(address);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The second and third lists must be indexed by province position in step with the first,
        // as initJsonData builds them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It reads the JSON asset, parses it, and adds one city list and
     * one list of district lists per province. For example, a province with two cities holding 3
     * and 4 districts adds a list of 2 to options2Items and [[3 items], [4 items]] to
     * options3Items.
     */
    private void initJsonData() {//解析数据
        String jsonData = new GetJsonDataUtil().getJson(this, "provinceinfo.json");
        //用Gson 转成实体
        ArrayList<CityBean> jsonBean = parseData(jsonData);
        // The parsed list itself becomes the first picker level, so its indices match the loops
        // below.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ArrayList<CityBean.ChildListBeanX.ChildListBean>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<CityBean.ChildListBeanX> cityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int c = 0; c < jsonBean.get(i).getChild_list().size(); c++) {//遍历该省份的所有城市
                ArrayList<CityBean.ChildListBeanX.ChildListBean> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                cityList.add(jsonBean.get(i).getChild_list().get(c));
                // Each city's districts are copied into a new list, one per city, so
                // provinceAreaList lines up with cityList.
                cityAreaList.addAll(jsonBean.get(i).getChild_list().get(c).getChild_list());
                provinceAreaList.add(cityAreaList);//添加该省所有地区数据
            }

            //添加城市数据
            options2Items.add(cityList);
            //添加地区数据
            options3Items.add(provinceAreaList);
        }
        // Posted only after all three lists are filled. options2Items and options3Items are
        // indexed by province position in step with options1Items.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * The input must be a JSON array, and each element is turned back into text for Gson to map
     * onto CityBean. If anything throws, it posts MSG_LOAD_FAILED and returns the entries parsed
     * so far, which is empty if the array itself fails. initJsonData goes on with whatever is
     * returned.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and toString on
                // it then throws into the catch below.
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so these
     * cases run on the main thread even when the worker posts them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // isLoaded is set here on the main thread, where onViewClicked reads it,
                    // instead of in the worker.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops them from running after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void getCitySuccess(Object object) {

    }

    @Override
    public void getCityInfoError(String message) {

    }

    /**
     * Fills the views from the server data only. gender, birthday and the region ids are not
     * filled from it, so they stay empty until the user picks them.
     */
    @Override
    public void getMyPerSonInfoSuccess(PerSonDataBean bean) {
        GlideUtils.loadImage(mContext,bean.getAvatar(),civUserAvatar);
        etNick.setText(bean.getNickname());
        // equals is called on getGender, so it needs a non-null value. "0" shows 未设置, and any
        // value other than 0, 1 or 2 leaves the label unchanged.
        if (bean.getGender().equals("0")){
            tvSex.setText("未设置");
        }else if (bean.getGender().equals("1")){
            tvSex.setText("男");
        }else if (bean.getGender().equals("2")){
            tvSex.setText("女");
        }
        // Concatenating with "" turns a null value into the text "null".
        tvMobile.setText(bean.getMobile()+"");
        tvBirthDay.setText(bean.getBirthday()+"");
        tvLocation.setText(bean.getAddress_text()+"");
    }

    @Override
    public void getMyPerSonInfoError(String message) {
        showToast(message);
    }

    @Override
    public void uploadInfoSuccess(UploadImageBean object) {
        // The first thumb URL becomes the avatar that the next save sends.
        avatar = object.getThumb_url().get(0);
    }

    @Override
    public void uploadInfoError() {

    }

    @Override
    public void getUpDateInfoSuccess(Object data) {
        // Posting to the UI thread lets the toast and finish run on the main thread, whichever
        // thread calls back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("修改完成");
                finish();
            }
        });

    }

    @Override
    public void getUpDateInfoError() {

    }

    /**
     * RxBus delivers on the main thread for the update_mobile tag. Only the label changes, and no
     * field sent on save holds the number.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD,tags = {@Tag("update_mobile")})
    public void updateMobileSuc(String mobile){
        tvMobile.setText(mobile);
    }
}
