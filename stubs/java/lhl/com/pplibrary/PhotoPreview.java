// Stand-in for the photo-picker library (not served): starts PhotoPreviewActivity, which answers request 666 with the photos kept under "SELECTED_PHOTOS".
package lhl.com.pplibrary;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class PhotoPreview {
	static final int REQUEST_CODE = 666;
	static final String EXTRA_PHOTOS = "PHOTOS";
	static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";

	private PhotoPreview() {
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private ArrayList<String> photos = new ArrayList<>();
		private int currentItem;

		private Builder() {
		}

		public Builder setPhotos(ArrayList<String> photos) {
			this.photos = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
			return this;
		}

		public Builder setCurrentItem(int currentItem) {
			this.currentItem = currentItem;
			return this;
		}

		public void start(Activity activity) {
			activity.startActivityForResult(intent(activity), REQUEST_CODE);
		}

		Intent intent(Activity activity) {
			Intent intent = new Intent(activity, PhotoPreviewActivity.class);
			intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
			intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
			return intent;
		}
	}
}
