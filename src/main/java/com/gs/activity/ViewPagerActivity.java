/*
 * Shows a swipeable, full-screen gallery of images whose paths arrive in the launching intent,
 * opening on a chosen page. onCreate builds a HackyViewPager in code, adds it to the layout's
 * container and hands the path list to the inner adapter. The adapter creates one PhotoView per
 * page and has Glide load BASE_URL_IMG plus that page's path into it. The action-bar back arrow
 * only finishes the activity.
 */
package com.gs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.go.chatlib.util.photoview.PhotoView;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.gs.adapter.HackyViewPager;
import com.gs.base.BaseActivity;

import java.util.ArrayList;

/**
 * Description <图片放大缩小Activity><br>
 */
public class ViewPagerActivity extends BaseActivity {

    /**
     * Extra keys a caller must use when starting this activity; a missing position extra falls
     * back to page 0.
     */
    public static final String IMG_POSITION = "img_position";
    public static final String PHOTO_LIST = "photoList";
    private ImageView mLeftIv;
    private LinearLayout prodetisl_ll;
    private Context mContext = this; 
    
    private ViewPager mViewPager;
   
	@SuppressLint("ResourceType") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prodetails_vp);
		mLeftIv = (ImageView) findViewById(R.id.actionbar_img_left);
		prodetisl_ll = (LinearLayout) findViewById(R.id.prodetisl_ll);
		
		int indexPos = getIntent().getIntExtra(IMG_POSITION, 0);
		ArrayList<String> photoList = getIntent().getStringArrayListExtra(PHOTO_LIST);
		// The pager is built in code rather than inflated, so it must be added to prodetisl_ll
		// before the adapter and current item are set on it.
		mViewPager = new HackyViewPager(this);
		prodetisl_ll.addView(mViewPager);
		mViewPager.setAdapter(new SamplePagerAdapter(photoList,ViewPagerActivity.this));
		Log.i("ViewPagerActivity", "===== " + indexPos);
		// This runs after setAdapter so the index is resolved against the real page count; with
		// three photos and indexPos 2, the third image is shown first.
		mViewPager.setCurrentItem(indexPos);
		
	
		mLeftIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

    
    class  SamplePagerAdapter extends PagerAdapter {
        private ArrayList<String> sDrawables;
        private Activity mActivity;
    	 public SamplePagerAdapter(ArrayList<String> mDrawables,Activity mActivity) {
    		 this.sDrawables = mDrawables;
    		 this.mActivity = mActivity;
         }

        @Override
        public int getCount() {
            return sDrawables.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext(),mActivity);
            // Loading happens only when position falls inside the list; otherwise an empty
            // PhotoView is still added and returned, so the pager gets a page object either way.
            if(sDrawables.size()>0) {
            	if(sDrawables.size()>position) {
            		RequestOptions options = new RequestOptions();
            		// The same icon serves as placeholder and error image, so a page shows it
            		// while loading and keeps it if the load fails.
            		options.error(com.go.chatlib.R.mipmap.icon_error);
		    		options.placeholder(com.go.chatlib.R.mipmap.icon_error);
		    		Glide.with(ViewPagerActivity.this)
    		   		.load(Constant.URLs.BASE_URL_IMG+sDrawables.get(position))
    		    	.apply(options)
    		    	.into(photoView);
                }
            }
            
                     
            // The page fills the pager and is returned as its own key object, which destroyItem
            // and isViewFromObject both rely on.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the very view it added
            // to the container.
            return view == object;
        }

    }
}
