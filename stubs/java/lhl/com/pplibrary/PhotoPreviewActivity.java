// Stand-in for the photo-picker library (not served): pages through photos, lets the user delete some, and returns the ones kept.
package lhl.com.pplibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lhl.com.pplibrary.utils.AndroidLifecycleUtils;

public class PhotoPreviewActivity extends Activity {
	private ArrayList<String> photos;
	private ViewPager pager;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photos = savedInstanceState != null ? savedInstanceState.getStringArrayList(PhotoPicker.KEY_SELECTED_PHOTOS) : null;
		if (photos == null) {
			photos = getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
		}
		if (photos == null) {
			photos = new ArrayList<>();
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		LinearLayout bar = new LinearLayout(this);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		bar.addView(back);
		title = new TextView(this);
		title.setTextColor(Color.WHITE);
		title.setGravity(Gravity.CENTER);
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		Button delete = new Button(this);
		delete.setText("删除");
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteCurrent();
			}
		});
		bar.addView(delete);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		pager = new ViewPager(this);
		pager.setId(View.generateViewId());
		pager.setAdapter(new PhotoPagerAdapter());
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTitle();
			}
		});
		root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(root);

		int current = getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0);
		if (current >= 0 && current < photos.size()) {
			pager.setCurrentItem(current, false);
		}
		updateTitle();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(PhotoPicker.KEY_SELECTED_PHOTOS, photos);
	}

	/** Leaving hands back the photos that were kept. */
	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(photos));
		setResult(RESULT_OK, data);
		finish();
	}

	private void deleteCurrent() {
		if (photos.isEmpty()) {
			return;
		}
		int index = pager.getCurrentItem();
		photos.remove(index);
		if (photos.isEmpty()) {
			onBackPressed();
			return;
		}
		pager.getAdapter().notifyDataSetChanged();
		pager.setCurrentItem(Math.min(index, photos.size() - 1), false);
		updateTitle();
	}

	private void updateTitle() {
		title.setText(photos.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + photos.size());
	}

	private class PhotoPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(PhotoPreviewActivity.this);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			if (AndroidLifecycleUtils.canLoadImage(PhotoPreviewActivity.this)) {
				Glide.with(PhotoPreviewActivity.this).load(photos.get(position)).into(image);
			}
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/** Pages are rebuilt after a delete, since every later photo moved. */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
