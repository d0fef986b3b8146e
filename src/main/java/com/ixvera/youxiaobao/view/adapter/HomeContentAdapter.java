/*
 * Binds home-feed articles into a RecyclerView, picking one of seven layouts from each item's type
 * code through BaseMultiItemQuickAdapter. convert switches on that code. Types 0, 1 and 2 share
 * setText for title, author, comment count, time and the top/hot labels. Type 1 adds one image and
 * type 2 adds a nested three-column image grid. Type 3 shows a title and one image, and type 6
 * shows a nested grid. Each bind of a grid row builds a new inner adapter.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.HomeArticleBean;
import com.ixvera.youxiaobao.utils.DataList;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

public class HomeContentAdapter extends BaseMultiItemQuickAdapter<HomeArticleBean, BaseViewHolder> {

    /**
     * Each code that getItemType can return needs a layout registered here. The order of
     * registration does not matter, because codes map to layouts by value.
     */
    public HomeContentAdapter() {
        addItemType(0, R.layout.item_home_type_1);
        addItemType(1, R.layout.item_home_type_2);
        addItemType(2, R.layout.item_home_type_3);
        addItemType(5, R.layout.item_home_type_ad_1);
        addItemType(4, R.layout.item_home_type_ad_2);
        addItemType(3, R.layout.item_home_type_ad_3);
        addItemType(6, R.layout.item_home_type_ad_4);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticleBean item) {
        switch (item.getItemType()) {
            case 0:
                setText(helper, item);
                break;
            case 1:
                setText(helper, item);
                GlideUtils.loadImage(getContext(), item.getImage(), helper.getView(R.id.iv_type_image));
                break;
            case 2:
                setText(helper, item);
                setTextImg3(helper, item);
                break;
            // Type 3 sets only the title and one image. It does not call setText, so author, time
            // and the labels are not bound for it.
            case 3:
                helper.setText(R.id.tv_type_content, item.getTitle());
                GlideUtils.loadImage(getContext(), item.getImage(), helper.getView(R.id.iv_type_image));
                break;
            case 6:
                setAdsImg3(helper, item);
                break;
        }
    }

    private void setText(BaseViewHolder helper, HomeArticleBean item) {
        helper.setText(R.id.tv_type_content, item.getTitle());
        helper.setText(R.id.tv_type_from, item.getAuthor_name());
        // Locale.CHINA fixes the number format no matter what the device locale is; for example,
        // 12 comments becomes "12评论".
        helper.setText(R.id.tv_type_comment, String.format(Locale.CHINA, "%d评论", item.getComments()));
        helper.setText(R.id.tv_type_time, item.getPublishtime());
        TextView tvLabel = helper.getView(R.id.tv_type_label);
        TextView tvLabel2 = helper.getView(R.id.tv_type_label2);
        // Only the exact string "1" shows a label, and any other value hides it. Both branches set
        // visibility so a recycled holder never keeps the previous row's label. is_top and is_hot
        // must be non-null, because equals is called on them.
        if (item.getIs_top( ).equals("1")) {
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        if (item.getIs_hot().equals("1")) {
            tvLabel2.setVisibility(View.VISIBLE);
        } else {
            tvLabel2.setVisibility(View.GONE);
        }
    }

    private void setTextImg3(BaseViewHolder helper, HomeArticleBean item) {
        RecyclerView rlv = helper.getView(R.id.rlv_type_image);
        BaseQuickAdapter<String, BaseViewHolder> subAdapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_sub_image) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        GlideUtils.loadImage(getContext(), item, helper.getView(R.id.iv_sub_image));
                    }
                };
        // With nested scrolling off, the outer feed owns the scroll gesture. The grid has three
        // columns, so 5 URLs fill one row of 3 and one row of 2.
        rlv.setNestedScrollingEnabled(false);
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlv.setAdapter(subAdapter);
        // The item's image URL list becomes the new sub-adapter's data, and each entry is loaded
        // into iv_sub_image.
        subAdapter.setNewInstance(item.getImages());
    }

    private void setAdsImg3(BaseViewHolder helper, HomeArticleBean item) {
        RecyclerView rlv = helper.getView(R.id.rlv_type_image);
        BaseQuickAdapter<String, BaseViewHolder> subAdapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_sub_image) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        GlideUtils.loadImage(getContext(), item, helper.getView(R.id.iv_sub_image));
                    }
                };
        rlv.setNestedScrollingEnabled(false);
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlv.setAdapter(subAdapter);
        // Unlike type 2, the grid does not use the item's own images; it shows the three entries
        // returned by DataList.getDefList(3).
        subAdapter.setNewInstance(DataList.getDefList(3));
    }
}
