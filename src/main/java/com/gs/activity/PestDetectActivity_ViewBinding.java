/*
 * Binds the pest-detection screen's views to the fields of a PestDetectActivity and later clears
 * them. The constructor looks up twenty-two views in the given root view and assigns each one to
 * the matching field on the activity. unbind sets those same fields back to null and drops the
 * activity reference. No click listeners are attached here, so unbind has only fields to clear.
 * The constructor needs the layout already inflated, and unbind may be called at most once per
 * binding.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class PestDetectActivity_ViewBinding<T extends PestDetectActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses a null
   * value here to detect a repeated call.
   */
  protected T target;

  /**
   * Every lookup goes through source, so a view outside that view tree can't be found and makes
   * the constructor throw.
   */
  @UiThread
  public PestDetectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The title id comes from the chat library's R class, while every other id comes from
    // com.renvalor.nc.R. Each id must exist in the inflated layout. A missing view, or one of
    // another type, throws at bind time and names the field from the description string.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.actionbarImgLeft = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rlUploadBox = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.rl_upload_box, "field 'rlUploadBox'", RelativeLayout.class);
    target.llUploadPlaceholder = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_upload_placeholder, "field 'llUploadPlaceholder'", LinearLayout.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.tvChangeImg = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_change_img, "field 'tvChangeImg'", TextView.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_upload_tip, "field 'tvUploadTip'", TextView.class);
    target.rlDisease = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.rl_disease, "field 'rlDisease'", RelativeLayout.class);
    target.tvDiseaseTitle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_disease_title, "field 'tvDiseaseTitle'", TextView.class);
    target.ivDiseaseCheck = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.iv_disease_check, "field 'ivDiseaseCheck'", ImageView.class);
    target.rlPest = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.rl_pest, "field 'rlPest'", RelativeLayout.class);
    target.tvPestTitle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_pest_title, "field 'tvPestTitle'", TextView.class);
    target.ivPestCheck = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.iv_pest_check, "field 'ivPestCheck'", ImageView.class);
    target.btnStartDetect = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.btn_start_detect, "field 'btnStartDetect'", Button.class);
    target.llResultContainer = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_result_container, "field 'llResultContainer'", LinearLayout.class);
    target.tvConfidence = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_confidence, "field 'tvConfidence'", TextView.class);
    target.tvPreliminaryDiagnosis = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_preliminary_diagnosis, "field 'tvPreliminaryDiagnosis'", TextView.class);
    target.tvCauseAnalysis = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_cause_analysis, "field 'tvCauseAnalysis'", TextView.class);
    target.tvSolution = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_solution, "field 'tvSolution'", TextView.class);
    target.tvSupplyChainAdvice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_supply_chain_advice, "field 'tvSupplyChainAdvice'", TextView.class);
    target.btnResetDetect = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.btn_reset_detect, "field 'btnResetDetect'", Button.class);
  }

  /**
   * Marked CallSuper, so any subclass that overrides this must call it to clear the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each view field so the activity no longer holds the views. The list matches the
    // constructor's assignments one for one, so a field added there must also be cleared here.
    target.actionbarTvTitle = null;
    target.actionbarImgLeft = null;
    target.scrollView = null;
    target.rlUploadBox = null;
    target.llUploadPlaceholder = null;
    target.ivPreview = null;
    target.tvChangeImg = null;
    target.tvUploadTip = null;
    target.rlDisease = null;
    target.tvDiseaseTitle = null;
    target.ivDiseaseCheck = null;
    target.rlPest = null;
    target.tvPestTitle = null;
    target.ivPestCheck = null;
    target.btnStartDetect = null;
    target.llResultContainer = null;
    target.tvConfidence = null;
    target.tvPreliminaryDiagnosis = null;
    target.tvCauseAnalysis = null;
    target.tvSolution = null;
    target.tvSupplyChainAdvice = null;
    target.btnResetDetect = null;

    // Cleared last, after all the fields, so that the null check above marks the binding as
    // finished.
    this.target = null;
  }
}
