// Stand-in for the photo-picker library (not served): a grid of the device's pictures (and a camera tile) to check up to a maximum; "完成" returns the checked paths.
package lhl.com.pplibrary;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lhl.com.pplibrary.utils.AndroidLifecycleUtils;
import lhl.com.pplibrary.utils.ToastUtils;

public class PhotoPickerActivity extends Activity {
	private static final String TAG = "PhotoPickerActivity";
	private static final int COLUMNS = 3;
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_PERMISSION = 2;

	private final List<String> photos = new ArrayList<>();
	private ArrayList<String> selected = new ArrayList<>();
	private int maxCount;
	private boolean showCamera;
	private boolean previewEnabled;
	private Uri cameraUri;

	private TextView title;
	private Button previewButton;
	private PhotoGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		maxCount = Math.max(1, intent.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9));
		showCamera = intent.getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true);
		previewEnabled = intent.getBooleanExtra(PhotoPicker.EXTRA_PREVIEW_ENABLED, true);
		ArrayList<String> original = intent.getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS);
		if (original != null) {
			selected.addAll(original);
		}
		if (savedInstanceState != null) {
			ArrayList<String> saved = savedInstanceState.getStringArrayList(PhotoPicker.KEY_SELECTED_PHOTOS);
			if (saved != null) {
				selected = saved;
			}
			cameraUri = savedInstanceState.getParcelable("cameraUri");
		}
		buildViews();
		String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
				: Manifest.permission.READ_EXTERNAL_STORAGE;
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
		} else {
			loadPhotos();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(PhotoPicker.KEY_SELECTED_PHOTOS, selected);
		outState.putParcelable("cameraUri", cameraUri);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_PERMISSION) {
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				ToastUtils.showToast(this, "没有读取相册的权限");
			}
			loadPhotos();
		}
	}

	private void buildViews() {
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
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		bar.addView(back);
		title = new TextView(this);
		title.setTextColor(Color.WHITE);
		title.setGravity(Gravity.CENTER);
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		previewButton = new Button(this);
		previewButton.setText("预览");
		previewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!selected.isEmpty()) {
					PhotoPreview.Builder preview = PhotoPreview.builder().setPhotos(selected).setCurrentItem(0);
					startActivityForResult(preview.intent(PhotoPickerActivity.this), PhotoPreview.REQUEST_CODE);
				}
			}
		});
		previewButton.setVisibility(previewEnabled ? View.VISIBLE : View.GONE);
		bar.addView(previewButton);
		Button done = new Button(this);
		done.setText("完成");
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(selected));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		bar.addView(done);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		GridView grid = new GridView(this);
		grid.setNumColumns(COLUMNS);
		int gap = Math.round(2 * getResources().getDisplayMetrics().density);
		grid.setHorizontalSpacing(gap);
		grid.setVerticalSpacing(gap);
		adapter = new PhotoGridAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (showCamera && position == 0) {
					openCamera();
				} else {
					toggle(photos.get(position - (showCamera ? 1 : 0)));
				}
			}
		});
		root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(root);
		refresh();
	}

	private void toggle(String path) {
		if (selected.contains(path)) {
			selected.remove(path);
		} else if (selected.size() >= maxCount) {
			ToastUtils.showToast(this, "最多只能选择" + maxCount + "张图片");
			return;
		} else {
			selected.add(path);
		}
		refresh();
	}

	private void refresh() {
		title.setText("选择图片 " + selected.size() + "/" + maxCount);
		previewButton.setEnabled(!selected.isEmpty());
		adapter.notifyDataSetChanged();
	}

	/** Reads the device's pictures, newest first, off the main thread. */
	private void loadPhotos() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<String> found = new ArrayList<>();
				Cursor cursor = null;
				try {
					cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							new String[]{MediaStore.Images.Media.DATA}, null, null,
							MediaStore.Images.Media.DATE_ADDED + " DESC");
					while (cursor != null && cursor.moveToNext()) {
						String path = cursor.getString(0);
						if (path != null && new File(path).isFile()) {
							found.add(path);
						}
					}
				} catch (RuntimeException e) {
					Log.w(TAG, "cannot read the pictures", e);
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setPhotos(found);
					}
				});
			}
		}).start();
	}

	private void setPhotos(List<String> found) {
		photos.clear();
		// Earlier choices stay visible (and checked) even when the gallery does not list them.
		for (String path : selected) {
			if (!found.contains(path) && !photos.contains(path)) {
				photos.add(path);
			}
		}
		photos.addAll(found);
		refresh();
	}

	private void openCamera() {
		if (selected.size() >= maxCount) {
			ToastUtils.showToast(this, "最多只能选择" + maxCount + "张图片");
			return;
		}
		try {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} catch (RuntimeException e) {
			cameraUri = null;
		}
		if (cameraUri == null) {
			ToastUtils.showToast(this, "无法拍照");
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		try {
			startActivityForResult(intent, REQUEST_CAMERA);
		} catch (android.content.ActivityNotFoundException | SecurityException e) {
			// No camera app, or the app declares CAMERA without holding it.
			deleteCameraRow();
			ToastUtils.showToast(this, "无法拍照");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAMERA) {
			String path = resultCode == RESULT_OK ? cameraPath() : null;
			if (path == null) {
				deleteCameraRow();
				return;
			}
			cameraUri = null;
			photos.add(0, path);
			if (!selected.contains(path) && selected.size() < maxCount) {
				selected.add(path);
			}
			refresh();
		} else if (requestCode == PhotoPreview.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
			ArrayList<String> kept = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
			if (kept != null) {
				selected = kept;
				refresh();
			}
		}
	}

	private String cameraPath() {
		if (cameraUri == null) {
			return null;
		}
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				String path = cursor.getString(0);
				return path != null && new File(path).isFile() ? path : null;
			}
		} catch (RuntimeException e) {
			Log.w(TAG, "cannot find the photo just taken", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	private void deleteCameraRow() {
		if (cameraUri != null) {
			try {
				getContentResolver().delete(cameraUri, null, null);
			} catch (RuntimeException ignored) {
			}
			cameraUri = null;
		}
	}

	private class PhotoGridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return photos.size() + (showCamera ? 1 : 0);
		}

		@Override
		public Object getItem(int position) {
			return showCamera && position == 0 ? null : photos.get(position - (showCamera ? 1 : 0));
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return showCamera && position == 0 ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
			if (getItemViewType(position) == 0) {
				TextView camera = convertView instanceof TextView ? (TextView) convertView : new TextView(PhotoPickerActivity.this);
				camera.setText("拍照");
				camera.setGravity(Gravity.CENTER);
				camera.setTextColor(Color.WHITE);
				camera.setBackgroundColor(Color.DKGRAY);
				camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
				return camera;
			}
			FrameLayout cell = (FrameLayout) convertView;
			if (cell == null) {
				cell = new FrameLayout(PhotoPickerActivity.this);
				cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
				ImageView image = new ImageView(PhotoPickerActivity.this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				CheckBox check = new CheckBox(PhotoPickerActivity.this);
				check.setClickable(false);
				check.setFocusable(false);
				cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
			}
			String path = (String) getItem(position);
			ImageView image = (ImageView) cell.getChildAt(0);
			if (AndroidLifecycleUtils.canLoadImage(PhotoPickerActivity.this)) {
				Glide.with(PhotoPickerActivity.this).load(path)
						.apply(new RequestOptions().centerCrop().override(size, size))
						.into(image);
			}
			((CheckBox) cell.getChildAt(1)).setChecked(selected.contains(path));
			return cell;
		}
	}
}
