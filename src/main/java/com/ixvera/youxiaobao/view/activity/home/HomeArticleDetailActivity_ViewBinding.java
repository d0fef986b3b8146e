/*
 * Connects the article detail screen's views to its fields and click handlers, using ButterKnife's
 * Utils lookups against a root view. The constructor finds each view by id and writes it into the
 * matching field of the activity. It attaches a DebouncingOnClickListener to each clickable view
 * and keeps those views in its own view fields. unbind() must run at most once, after binding. It
 * clears the activity's view fields and removes the listeners, so the views stop holding
 * references back to the activity.
 */
package com.ixvera.youxiaobao.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.NoScrollWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the bound marker: unbind() nulls it first and throws if it is already null.
     */
    private HomeArticleDetailActivity target;

    /**
     * Each holds a view that got a click listener so unbind() can detach it; for views bound only
     * to a method, such as the header buttons, this is the only reference kept.
     */
    private View view2131231017;
    private View view2131231018;
    private View view2131231019;
    private View view2131231026;
    private View view2131231027;
    private View view2131231611;
    private View view2131231614;
    private View view2131231617;
    private View view2131231651;

    public HomeArticleDetailActivity_ViewBinding(HomeArticleDetailActivity target) {
        // Uses the window's decor view as the search root, so every id below must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public HomeArticleDetailActivity_ViewBinding(final HomeArticleDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so the layout must supply every view bound here.
        target.smlArticle = Utils.findRequiredViewAsType(source, R.id.sml_article, "field 'smlArticle'", SmartRefreshLayout.class);
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
        target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", NoScrollWebView.class);
        target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
        target.tvArticleTime = Utils.findRequiredViewAsType(source, R.id.tv_article_time, "field 'tvArticleTime'", TextView.class);
        // Views that are both a field and a click target are found once, cast for the field,
        // stored for unbind(), and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_article_like, "field 'tvArticleLike' and method 'onViewClick'");
        target.tvArticleLike = Utils.castView(view, R.id.tv_article_like, "field 'tvArticleLike'", TextView.class);
        view2131231611 = view;
        // Passes the clicked view on, so onViewClick can tell the eight views that share it apart
        // by id; the debouncing base class drops quick repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_article_share, "field 'tvArticleShare' and method 'onViewClick'");
        target.tvArticleShare = Utils.castView(view, R.id.tv_article_share, "field 'tvArticleShare'", TextView.class);
        view2131231614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_article_unlike, "field 'tvArticleUnlike' and method 'onViewClick'");
        target.tvArticleUnlike = Utils.castView(view, R.id.tv_article_unlike, "field 'tvArticleUnlike'", TextView.class);
        view2131231617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'tvCommentLabel'", TextView.class);
        target.rlvRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_recommend, "field 'rlvRecommend'", RecyclerView.class);
        target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_detail_comment, "field 'ivDetailComment' and method 'onViewClick'");
        target.ivDetailComment = Utils.castView(view, R.id.iv_detail_comment, "field 'ivDetailComment'", ImageView.class);
        view2131231018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail_collect, "field 'ivArticleCollect' and method 'onViewClick'");
        target.ivArticleCollect = Utils.castView(view, R.id.iv_detail_collect, "field 'ivArticleCollect'", ImageView.class);
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.lnProgress = Utils.findRequiredViewAsType(source, R.id.ln_progress, "field 'lnProgress'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
        // The left header button is the only one routed to backFinish(), which takes no view
        // argument.
        view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'backFinish'");
        view2131231026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backFinish();
            }
        });
        // The remaining three views are bound for clicks only and get no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_header_right, "method 'onViewClick'");
        view2131231027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_comment, "method 'onViewClick'");
        view2131231651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail_share, "method 'onViewClick'");
        view2131231019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeArticleDetailActivity target = this.target;
        // A second unbind() fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object may still live.
        target.smlArticle = null;
        target.tvArticleTitle = null;
        target.tvArticleContent = null;
        target.ivAuthorAvatar = null;
        target.tvAuthorName = null;
        target.tvArticleTime = null;
        target.tvArticleLike = null;
        target.tvArticleShare = null;
        target.tvArticleUnlike = null;
        target.tvCommentLabel = null;
        target.rlvRecommend = null;
        target.rlvComment = null;
        target.pbProgress = null;
        target.ivDetailComment = null;
        target.ivArticleCollect = null;
        target.rlLayoutDate = null;
        target.tvCommentNumber = null;
        target.nestedScrollView = null;
        target.lnProgress = null;
        target.loadingView = null;

        // Each anonymous listener captures the final target parameter, so a listener left attached
        // would keep the activity reachable from its views.
        view2131231611.setOnClickListener(null);
        view2131231611 = null;
        view2131231614.setOnClickListener(null);
        view2131231614 = null;
        view2131231617.setOnClickListener(null);
        view2131231617 = null;
        view2131231018.setOnClickListener(null);
        view2131231018 = null;
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131231026.setOnClickListener(null);
        view2131231026 = null;
        view2131231027.setOnClickListener(null);
        view2131231027 = null;
        view2131231651.setOnClickListener(null);
        view2131231651 = null;
        view2131231019.setOnClickListener(null);
        view2131231019 = null;
    }
}
