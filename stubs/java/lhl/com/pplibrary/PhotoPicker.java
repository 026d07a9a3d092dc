// Stand-in for the photo-picker library (not served): starts PhotoPickerActivity, which answers request 233 with the chosen paths under "SELECTED_PHOTOS".
package lhl.com.pplibrary;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class PhotoPicker {
	static final int REQUEST_CODE = 233;
	static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
	static final String EXTRA_MAX_COUNT = "MAX_COUNT";
	static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
	static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
	static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

	private PhotoPicker() {
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private int photoCount = 9;
		private boolean showCamera = true;
		private boolean previewEnabled = true;
		private ArrayList<String> selected;

		private Builder() {
		}

		public Builder setPhotoCount(int photoCount) {
			this.photoCount = photoCount;
			return this;
		}

		public Builder setShowCamera(boolean showCamera) {
			this.showCamera = showCamera;
			return this;
		}

		public Builder setPreviewEnabled(boolean previewEnabled) {
			this.previewEnabled = previewEnabled;
			return this;
		}

		/** Paths already chosen; they start out checked. */
		public Builder setSelected(ArrayList<String> selected) {
			this.selected = selected;
			return this;
		}

		public void start(Activity activity) {
			Intent intent = new Intent(activity, PhotoPickerActivity.class);
			intent.putExtra(EXTRA_MAX_COUNT, photoCount);
			intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
			intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
			if (selected != null) {
				intent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, new ArrayList<>(selected));
			}
			activity.startActivityForResult(intent, REQUEST_CODE);
		}
	}
}
