/*
 * A ViewPager adapter for guide pages. Each position gets a full-bleed ImageView from a list of
 * drawable resource ids, and the page count is that list's size. Tapping the page at index 2
 * starts MainActivity and finishes the hosting activity. instantiateItem adds each view to the
 * container, and the ViewGroup overload of destroyItem removes it. The view itself is the key
 * object that isViewFromObject matches.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvera.youxiaobao.MainActivity;

import java.util.List;

public class GuidAdapter extends PagerAdapter {
    /**
     * This must be an Activity, not a plain Context, because the tap handler calls finish on it.
     */
    private Activity context;
    private List<Integer> img;

    public GuidAdapter(Activity context, List<Integer> images) {
        this.context = context;
        this.img = images;
    }

    @Override
    public int getCount() {
        return img.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(img.get(position));
        // Scales each image to fill the page, cropping whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // the third guide page opens the main screen on tap
        if (position == 2) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                    // Finishing removes the guide from the back stack, so pressing back in
                    // MainActivity does not return here.
                    context.finish();

                }
            });
        }

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView done in instantiateItem, using the view passed in as the key.
        container.removeView((View) object);
    }
}
