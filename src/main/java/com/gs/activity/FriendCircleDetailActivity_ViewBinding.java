/*
 * Fills the view fields of FriendCircleDetailActivity from a source view. Each id is looked up as
 * a required view of a stated type and stored in the matching activity field. The back icon is the
 * only view given a click listener, and it forwards to the activity's onClick. unbind clears every
 * assigned field and that listener, then drops the target, so it can succeed only once and a
 * second call throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.go.chatlib.R;
import com.gs.widget.CircleImageView;

public class FriendCircleDetailActivity_ViewBinding<T extends FriendCircleDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener attached below.
   */
  private View viewActionbarImgLeft;

  @UiThread
  public FriendCircleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only this title id resolves through the imported com.go.chatlib.R. Every other id is
    // qualified with com.renvalor.nc.R, and each must match the activity's binding ids.
    target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.tv_personal_type = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_personal_type, "field 'tv_personal_type'", TextView.class);
    target.tv_identify = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_identify, "field 'tv_identify'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_position, "field 'tv_position'", TextView.class);
    // The avatar is cast to the project's CircleImageView, so the element with id img_avatar must
    // be that class or a subclass, or the lookup throws.
    target.imgAvatar = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.txtPublishTime = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.txt_publish_time, "field 'txtPublishTime'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txt_focus = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.txt_focus, "field 'txt_focus'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.txt_state, "field 'txtState'", TextView.class);
    // Images and videos share this single GridLayout. If the id is absent or the view has another
    // type, the lookup throws an error that names the quoted field.
    target.imageAndVideoContainer = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.image_and_video_container, "field 'imageAndVideoContainer'", GridLayout.class);
    target.praiseConut = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.praise_conut, "field 'praiseConut'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.comment_count, "field 'commentCount'", TextView.class);
    target.layout_praise = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.layout_praise, "field 'layout_praise'", LinearLayout.class);
    target.layout_share = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    target.layout_comment = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    target.likeStatus = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.like_status, "field 'likeStatus'", CheckBox.class);
    target.like_img = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.like_img, "field 'like_img'", ImageView.class);
    // The ImageWatcher view from the ch.ielse imagewatcher library is bound the same way as the
    // platform widgets.
    target.mImageWatcher = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    // The field name rv_dialog_lists does not match its id, dialog_bottomsheet_rv_lists, so
    // renaming either one must keep this pairing intact.
    target.rv_dialog_lists = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.dialog_bottomsheet_rv_lists, "field 'rv_dialog_lists'", RecyclerView.class);
    target.list_prase = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.list_prase, "field 'list_prase'", RecyclerView.class);
    // The back icon has no field in this activity and is looked up only to attach the listener, so
    // the quoted text names just the method.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    viewActionbarImgLeft = view;
    // Because the listener is debouncing, a second tap that comes before the re-enable posted by
    // the first tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must match the constructor's assignments, because a field left out here would keep
    // holding its view after unbind.
    target.mAbout_title = null;
    target.txtUserName = null;
    target.tv_personal_type = null;
    target.tv_identify = null;
    target.tv_position = null;
    target.imgAvatar = null;
    target.ll_head = null;
    target.txtPublishTime = null;
    target.txtLocation = null;
    target.txtContent = null;
    target.txt_focus = null;
    target.txtState = null;
    target.imageAndVideoContainer = null;
    target.praiseConut = null;
    target.commentCount = null;
    target.layout_praise = null;
    target.layout_share = null;
    target.layout_comment = null;
    target.likeStatus = null;
    target.like_img = null;
    target.mImageWatcher = null;
    target.rv_dialog_lists = null;
    target.list_prase = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;

    // Clearing the target last is what makes the check at the start of unbind fail on a repeated
    // call.
    this.target = null;
  }
}
