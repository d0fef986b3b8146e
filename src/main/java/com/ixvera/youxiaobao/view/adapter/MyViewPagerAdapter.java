/*
 * Pages a list of image URLs in a ViewPager. instantiateItem creates one fixed-size ImageView per
 * page and loads it through GlideUtils. destroyItem removes that view when the pager drops the
 * page, and isViewFromObject matches a page's view by identity.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvera.youxiaobao.utils.DensityUtil;
import com.ixvera.youxiaobao.utils.GlideUtils;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImages;

    public MyViewPagerAdapter(Context context, List<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        // The count is read from the stored list each time it is asked for.
        return mImages.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // Every page is 250 by 444 dp, converted to pixels by DensityUtil.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(250), DensityUtil.dip2px(444));
        imageView.setLayoutParams(layoutParams);
        GlideUtils.loadRoundImage(mContext, imageView, mImages.get(position), 20, 0);
        container.addView(imageView);
        // The view itself serves as the page key, which isViewFromObject compares by identity.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
