/*
 * Binds the article detail screen's views into fields of FindArticleDetailActivity and sends taps
 * on seven of them to its onViewClick. The constructor looks up each view by id under the source
 * view, casts it and stores it on the target. Views that take clicks are also kept in private
 * fields of this binding, so that unbind can detach their listeners. unbind clears every field set
 * here and may run only once per binding; a second call throws IllegalStateException.
 */
package com.ixvera.youxiaobao.view.activity.find;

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
import com.ixvera.youxiaobao.widget.CoverVideoPlayerView;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so it doubles as the "still bound" flag
   * that unbind checks.
   */
  private FindArticleDetailActivity target;

  /**
   * Each of these seven fields keeps a clicked view only so that unbind can remove its listener.
   * Two of them, the tv_detail_comment and iv_detail_share views, have no matching field on the
   * activity.
   */
  private View tvArticleLikeView;

  private View tvArticleShareView;

  private View tvArticleUnlikeView;

  private View ivArticleCollectView;

  private View ivDetailCommentView;

  private View tvDetailCommentView;

  private View ivDetailShareView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content once its layout is set.
   */
  public FindArticleDetailActivity_ViewBinding(FindArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type. Views are bound in layout-id order, not grouped by kind.
   */
  public FindArticleDetailActivity_ViewBinding(final FindArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.smlArticle = Utils.findRequiredViewAsType(source, R.id.sml_article, "field 'smlArticle'", SmartRefreshLayout.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvArticleTime = Utils.findRequiredViewAsType(source, R.id.tv_article_time, "field 'tvArticleTime'", TextView.class);
    target.tvArticlePlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvArticlePlayNum'", TextView.class);
    // Looks the view up and casts it in two steps because the same View object also gets the click
    // listener and is kept for unbind. The description names both the field and the method, so an
    // error message shows both uses.
    view = Utils.findRequiredView(source, R.id.tv_article_like, "field 'tvArticleLike' and method 'onViewClick'");
    target.tvArticleLike = Utils.castView(view, R.id.tv_article_like, "field 'tvArticleLike'", TextView.class);
    tvArticleLikeView = view;
    // A debouncing listener drops repeat taps that come in quick succession, so a double tap on
    // like does not reach onViewClick twice. Every tap listener here calls the same onViewClick,
    // which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_share, "field 'tvArticleShare' and method 'onViewClick'");
    target.tvArticleShare = Utils.castView(view, R.id.tv_article_share, "field 'tvArticleShare'", TextView.class);
    tvArticleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_unlike, "field 'tvArticleUnlike' and method 'onViewClick'");
    target.tvArticleUnlike = Utils.castView(view, R.id.tv_article_unlike, "field 'tvArticleUnlike'", TextView.class);
    tvArticleUnlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlvRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_recommend, "field 'rlvRecommend'", RecyclerView.class);
    target.viewPlayer = Utils.findRequiredViewAsType(source, R.id.view_player, "field 'viewPlayer'", CoverVideoPlayerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.tvCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'tvCommentLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_collect, "field 'ivArticleCollect' and method 'onViewClick'");
    target.ivArticleCollect = Utils.castView(view, R.id.iv_detail_collect, "field 'ivArticleCollect'", ImageView.class);
    ivArticleCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_comment, "field 'ivDetailComment' and method 'onViewClick'");
    target.ivDetailComment = Utils.castView(view, R.id.iv_detail_comment, "field 'ivDetailComment'", ImageView.class);
    ivDetailCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lnProgress = Utils.findRequiredViewAsType(source, R.id.ln_progress, "field 'lnProgress'", LinearLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // This id and iv_detail_share are bound for clicks only, so they are looked up without a cast
    // and stored only in this binding.
    view = Utils.findRequiredView(source, R.id.tv_detail_comment, "method 'onViewClick'");
    tvDetailCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_share, "method 'onViewClick'");
    ivDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing fields makes any later unbind
    // call hit the already-cleared check.
    FindArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smlArticle = null;
    target.tvArticleTitle = null;
    target.ivAuthorAvatar = null;
    target.tvAuthorName = null;
    target.tvArticleTime = null;
    target.tvArticlePlayNum = null;
    target.tvArticleLike = null;
    target.tvArticleShare = null;
    target.tvArticleUnlike = null;
    target.rlvRecommend = null;
    target.viewPlayer = null;
    target.rlvComment = null;
    target.tvCommentLabel = null;
    target.ivArticleCollect = null;
    target.rlLayoutDate = null;
    target.ivDetailComment = null;
    target.tvCommentNumber = null;
    target.nestedScrollView = null;
    target.lnProgress = null;
    target.pbProgress = null;
    target.loadingView = null;

    // Listeners are removed so the cleared activity is no longer reachable from views that outlive
    // it. Every clicked-view field was set in the constructor, so none is null here on the first
    // call.
    tvArticleLikeView.setOnClickListener(null);
    tvArticleLikeView = null;
    tvArticleShareView.setOnClickListener(null);
    tvArticleShareView = null;
    tvArticleUnlikeView.setOnClickListener(null);
    tvArticleUnlikeView = null;
    ivArticleCollectView.setOnClickListener(null);
    ivArticleCollectView = null;
    ivDetailCommentView.setOnClickListener(null);
    ivDetailCommentView = null;
    tvDetailCommentView.setOnClickListener(null);
    tvDetailCommentView = null;
    ivDetailShareView.setOnClickListener(null);
    ivDetailShareView = null;
  }
}
