/*
 * Shows a details page with an auto-turning banner and a ScrollViewContainer. onCreate finds the
 * address row, banner and container, makes the activity the address row's click listener, and
 * registers empty title-color callbacks on the container. The banner turns every 4000 ms while the
 * screen is resumed and stops in onPause.
 */
package com.gs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.widget.ScrollViewContainer;
import com.gs.widget.banner.ConvenientBanner;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mAddressLL;
    private ConvenientBanner mDetailsBanner;
    private ScrollViewContainer mScrollcontail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gocountry_details);

        mAddressLL = (LinearLayout) findViewById(R.id.address);
        mAddressLL.setOnClickListener(this);

        mDetailsBanner = (ConvenientBanner) findViewById(R.id.details_banner);

        mScrollcontail = new ScrollViewContainer(this);
        // The container that receives the callbacks is the one found in the layout.
        mScrollcontail = (ScrollViewContainer) findViewById(R.id.scrollContail);
        myListener();
    }




    @Override
    public void onResume() {
        super.onResume();
        // Started here and stopped in onPause, so the banner turns only while the screen is in the
        // foreground.
        mDetailsBanner.startTurning(4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mDetailsBanner.stopTurning();
    }

    private void myListener() {
        // Both title-color callbacks are empty, so scrolling does not change the title.
        mScrollcontail.SetTitleColorOnclickLister(new ScrollViewContainer.TitleColorChangeOnclk() {
            @Override
            public void setTitleColorup() {
            }

            @Override
            public void setTitleColorDown() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The address row is the only view registered with this listener, and its case does
        // nothing.
        switch (v.getId()) {
            case R.id.address:
                break;

        }
    }
}
