/*
 * Shows the user's collected articles with title, author, count and publish time. A media area is
 * chosen by title_img_type: none, one image, a three-column image grid, or a video cover. Deletion
 * goes to OnItemDeleteListener with the article id, so the host must call setOnItemDeleteListener
 * before any delete icon is tapped.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MyCollectBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCollectAdaoter extends BaseQuickAdapter<MyCollectBean, BaseViewHolder> {
    /**
     * Read only when a delete icon is clicked, not while rows are bound.
     */
    public OnItemDeleteListener onItemDeleteListener;

    public MyCollectAdaoter() {
        super(R.layout.item_my_collect_recv);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectBean s) {
        // The count text is built from getViews, so 30 becomes "30评论". Prepending "" turns the
        // publish time into a String.
        holder.setText(R.id.tv_title, s.getArticleinfo().getTitle())
                .setText(R.id.tv_nick_name, s.getArticleinfo().getAuthor_name())
                .setText(R.id.tv_comment_num, s.getArticleinfo().getViews() + "评论")
                .setText(R.id.tv_comment_time, "" + s.getArticleinfo().getPublishtime());


        RecyclerView rlv1 = holder.getView(R.id.id_recvcler);
        RelativeLayout rlTypeVideo = holder.getView(R.id.rl_type_video);
        ImageView ivTypeVideo = holder.getView(R.id.iv_type_video);
        ImageView  iv_delete=holder.getView(R.id.iv_delete);

        // Every bind attaches a new listener that captures this row's item, which replaces the
        // listener from the view's previous item.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDeleteListener.delete(s.getArticleinfo().getId());
            }
        });
        // 0 hides both rl_content and rl_single_pic, and 1 shows only the single picture. 2 and 3
        // show rl_content and switch between the image grid and the video cover inside it. Any
        // other value changes no visibility.
        switch (s.getArticleinfo().getTitle_img_type()) {
            case 0:
                holder.setGone(R.id.rl_content, true);
                holder.setGone(R.id.rl_single_pic, true);
                break;
            case 1:
                holder.setGone(R.id.rl_content,true);
                holder.setVisible(R.id.rl_single_pic,true);
                GlideUtils.loadImage(getContext(),s.getArticleinfo().getImage(),holder.getView(R.id.iv_image));
                break;
            case 2:
                holder.setVisible(R.id.rl_content,true);
                holder.setGone(R.id.rl_single_pic,true);
                rlv1.setVisibility(View.VISIBLE);
                rlTypeVideo.setVisibility(View.GONE);
                //多张图片
                setAdsImg3(holder, rlv1,s.getArticleinfo().getImages());
                break;
            case 3:
                holder.setVisible(R.id.rl_content,true);
                holder.setGone(R.id.rl_single_pic,true);
                //视频
                rlv1.setVisibility(View.GONE);
                rlTypeVideo.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), s.getArticleinfo().getImage(), holder.getView(R.id.iv_type_video));
                break;
        }


    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }


    /**
     * Receives the collected article's id, not the adapter position.
     */
    public interface OnItemDeleteListener {
        void delete(int articleId);
    }


    /**
     * Each call builds a new three-column grid adapter and hands it imglists. Nested scrolling is
     * off so the outer list handles scrolling.
     */
    private void setAdsImg3(BaseViewHolder helper, RecyclerView rlv, List<String> imglists ) {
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
        subAdapter.setNewInstance(imglists);
    }
}
