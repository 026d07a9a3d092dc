// Stand-in for the photo-picker library (not served): one picture, equal to another with the same id and path.
package lhl.com.pplibrary.entity;

import android.text.TextUtils;

public class Photo {
	private int id;
	private String path;

	public void setId(int id) {
		this.id = id;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Photo)) {
			return false;
		}
		Photo other = (Photo) o;
		return id == other.id && TextUtils.equals(path, other.path);
	}

	@Override
	public int hashCode() {
		return 31 * id + (path == null ? 0 : path.hashCode());
	}
}
