// Stand-in for the photo-picker library (not served): asked before a row's checked state changes.
package lhl.com.pplibrary.event;

import lhl.com.pplibrary.entity.Photo;

public interface OnItemCheckListener {
	/**
	 * @param selectedItemCount how many were selected before this change
	 * @return false to refuse the change
	 */
	boolean onItemCheck(int position, Photo photo, int selectedItemCount);
}
