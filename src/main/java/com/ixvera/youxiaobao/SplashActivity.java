package com.ixvera.youxiaobao;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.PushBean;
import com.ixvera.youxiaobao.utils.GsonUtils;
import com.ixvera.youxiaobao.utils.PreferenceProvider;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.view.activity.home.DoubleGoldCoinsCardActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.msg.MsgActivity;
import com.ixvera.youxiaobao.view.adapter.GuidAdapter;

import java.util.Arrays;

/**
 * The launcher. The first launch shows the guide pages, whose last page opens the main screen;
 * later launches go straight to the main screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        PreferenceProvider preferenceProvider = new PreferenceProvider(this);
        if (StringUtils.isEmpty(preferenceProvider.getIsFirst())) {
            preferenceProvider.setIsFirst("1");
            ViewPager vpGuide = findViewById(R.id.vp_guide);
            vpGuide.setAdapter(new GuidAdapter(this,
                    Arrays.asList(R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three)));
            vpGuide.setVisibility(View.VISIBLE);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            openPush(getIntent().getStringExtra("push"));
            finish();
        }
    }

    /**
     * A push opened the app (PushActivity): "message" opens the message centre, a body with an
     * invite_str its friend's double-gold card, any other body its article. A body without an
     * extra or a numeric type id opens only the main screen.
     */
    private void openPush(String push) {
        if ("message".equals(push)) {
            startActivity(new Intent(this, MsgActivity.class));
        } else if (!StringUtils.isEmpty(push)) {
            PushBean.ExtraBean extra = GsonUtils.getInstance().fromJson(push, PushBean.class).getExtra();
            if (extra == null) {
                return;
            }
            if (StringUtils.isEmpty(extra.getInvite_str())) {
                if (String.valueOf(extra.getType_id()).matches("\\d+")) {
                    HomeArticleDetailActivity.start(this, Integer.parseInt(extra.getType_id()));
                }
            } else {
                startActivity(new Intent(this, DoubleGoldCoinsCardActivity.class).putExtra("invite_str", extra.getInvite_str()));
            }
        }
    }
}
