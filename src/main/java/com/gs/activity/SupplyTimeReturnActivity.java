/*
 * Lets the user pick when a product can be supplied and returns the choice to the caller as an
 * activity result. A radio group switches between two modes, "in stock now" (现在有货) and "coming
 * soon" (即将上市). The "now" mode shows a commit button that returns only the choice text. The "soon"
 * mode hides that button and shows a date list driven by DateAdapter. Picking a row there calls
 * onItem, which returns the choice with a month and a day slot. In both modes the result is keyed
 * "supply_name".
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.adapter.DateAdapter;
import com.gs.base.BaseActivity;

public class SupplyTimeReturnActivity extends BaseActivity implements DateAdapter.DayItemClickListener {

    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mActionbarTitle;
    @BindView(com.go.chatlib.R.id.swipe_target)
    RecyclerView mRecycleView;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.day_linear)
    LinearLayout mDayLinear;
    @BindView(R.id.supply_commit_btn)
    Button mSupplyCommitBtn;

    /**
     * This is static, so it is shared by every instance of the screen. onCreate resets it, so each
     * new screen starts in the "now" state.
     */
    private static String mChoice = "";
    private LinearLayoutManager mLayoutManager;
    private DateAdapter mDateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_supplytime);
        ButterKnife.bind(this);

        mActionbarTitle.setText("供货时间");
        // The default matches the radio button the layout is assumed to check at start. Without
        // this line, a value left by an earlier screen could leak into the result.
        mChoice = "现在有货"; //默认选中现在有货
        init();
    }

    private void init() {
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(SupplyTimeReturnActivity.this);
        mRecycleView.setLayoutManager(mLayoutManager);

        mDateAdapter = new DateAdapter(SupplyTimeReturnActivity.this);
        // Registering this activity means that a date tap in the list arrives at onItem.
        mDateAdapter.setDayItemListener(this);
        mRecycleView.setAdapter(mDateAdapter);

        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The mode switch swaps which of the two ways to return a result is visible. Ids
                // other than the two handled ones change nothing.
                switch (i) {
                    case R.id.now_rb:
                        mDayLinear.setVisibility(View.GONE);
                        mSupplyCommitBtn.setVisibility(View.VISIBLE);
                        mChoice = "现在有货";
                        break;
                    case R.id.soon_rb:
                        mDayLinear.setVisibility(View.VISIBLE);
                        mSupplyCommitBtn.setVisibility(View.GONE);
                        mChoice = "即将上市";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.actionbar_img_left, R.id.supply_commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.supply_commit_btn:
                // Only the choice text is sent here. The month and day-slot extras are absent, so
                // the caller must treat them as optional.
                Intent intent = new Intent();
                intent.putExtra("supply_name", mChoice);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItem(int month, int daySlot) {
        Intent intent = new Intent();
        intent.putExtra("supply_name", mChoice);
        intent.putExtra("supply_month", month);
        intent.putExtra("supply_daySlot", daySlot);
        setResult(RESULT_OK, intent);
        finish();
    }
}
