/*
 * A feed adapter that handles several item types. getItemType on each FindArticleBean selects one
 * of the layouts registered in the constructor, and convert switches on the same value. Types 0 to
 * 2 are articles sharing the title, author, counts and avatar binding; type 1 adds one image and
 * type 2 adds a three-column image grid. Type 3 shows a title and a single image. Type 6 fills a
 * three-column grid from DataList instead of from the bean.
 */
package com.ixvera.youxiaobao.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.FindArticleBean;
import com.ixvera.youxiaobao.utils.DataList;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FindContentAdapter extends BaseMultiItemQuickAdapter<FindArticleBean, BaseViewHolder> {
    public FindContentAdapter() {
        super();
        // These keys must match the values returned by getItemType. The ad layouts are not
        // assigned in order; for example, type 5 uses item_home_type_ad_1 and type 3 uses
        // item_home_type_ad_3.
        addItemType(0, R.layout.item_find_type_1);
        addItemType(1, R.layout.item_find_type_2);
        addItemType(2, R.layout.item_find_type_3);
        addItemType(5, R.layout.item_home_type_ad_1);
        addItemType(4, R.layout.item_home_type_ad_2);
        addItemType(3, R.layout.item_home_type_ad_3);
        addItemType(6, R.layout.item_home_type_ad_4);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, FindArticleBean bean) {
        int viewType = bean.getItemType();
        switch (viewType) {
            case 0:
                setText(holder, bean);
                break;
            case 1:
                setText(holder, bean);
                GlideUtils.loadImage(getContext(), bean.getImage(), holder.getView(R.id.iv_type_image));

                break;
            case 2:
                setText(holder, bean);
                setTextImg3(holder, bean);
                break;
            // Type 6 reads nothing from the bean; its whole row comes from setAdsImg3.
            case 6:
                setAdsImg3(holder, bean);
                break;
            case 3:
                // Type 3 reads only the title and the image from the bean, with no author, counts
                // or avatar.
                holder.setText(R.id.tv_type_content, bean.getTitle());
                GlideUtils.loadImage(getContext(), bean.getImage(), holder.getView(R.id.iv_type_image));

                break;
        }

    }

    /**
     * Shared binding for article types 0 to 2. The comment and like counts are shown as decimal
     * strings, so each of those layouts must contain all five ids.
     */
    private void setText(@NonNull BaseViewHolder holder, FindArticleBean bean) {

        holder.setText(R.id.tv_type_content, bean.getTitle());
        holder.setText(R.id.tv_type_author, bean.getAuthor_name());
        holder.setText(R.id.tv_type_comment, String.valueOf(bean.getComments()));
        holder.setText(R.id.tv_type_like, String.valueOf(bean.getLikes()));
        GlideUtils.loadImage(getContext(), bean.getAvatar(), holder.getView(R.id.iv_type_avatar));

    }

    /**
     * Builds a new inline adapter on each bind and lays the images out three per row. For example,
     * four images take two rows.
     */
    private void setTextImg3(@NonNull BaseViewHolder holder, FindArticleBean bean) {
        RecyclerView rlvImage = holder.getView(R.id.rlv_type_image);

        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_sub_image) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                GlideUtils.loadImage(getContext(), s, holder.getView(R.id.iv_sub_image));
            }
        };
        rlvImage.setNestedScrollingEnabled(false);
        rlvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvImage.setAdapter(adapter);
        adapter.setNewInstance(bean.getImages());
    }

    /**
     * Uses the same grid setup as setTextImg3, but ignores the bean's images and takes a fixed
     * count of 3 from DataList.getDefList.
     */
    private void setAdsImg3(@NonNull BaseViewHolder holder, FindArticleBean bean) {
        RecyclerView rlvImage = holder.getView(R.id.rlv_type_image);

        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_sub_image) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                GlideUtils.loadImage(getContext(), s, holder.getView(R.id.iv_sub_image));
            }
        };
        rlvImage.setNestedScrollingEnabled(false);
        rlvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvImage.setAdapter(adapter);
        // placeholder images for the ad slot
        adapter.setNewInstance(DataList.getDefList(3));
    }

}
