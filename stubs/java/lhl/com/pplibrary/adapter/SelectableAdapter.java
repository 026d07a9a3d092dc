// Stand-in for the photo-picker library (not served): a RecyclerView adapter that keeps a selection of photos and, in this fork, of ad time sections.
package lhl.com.pplibrary.adapter;

import android.support.v7.widget.RecyclerView;

import com.renvalor.model.info.AdConfigInfo;

import java.util.ArrayList;
import java.util.List;

import lhl.com.pplibrary.entity.Photo;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
	private final List<Photo> selectedPhotos = new ArrayList<>();
	private final List<AdConfigInfo> selectedAdConfigs = new ArrayList<>();

	public boolean isSelected(Photo photo) {
		return selectedPhotos.contains(photo);
	}

	/** At most one photo stays selected: picking the selected one clears it, picking another replaces it. */
	public void singleSelection(Photo photo) {
		boolean wasSelected = selectedPhotos.contains(photo);
		selectedPhotos.clear();
		if (!wasSelected) {
			selectedPhotos.add(photo);
		}
	}

	/** A copy of the selection at this moment. */
	public List<Photo> getSelectedPhotos() {
		return new ArrayList<>(selectedPhotos);
	}

	/** Adds the section to the selection, or removes it when it is already there. */
	public void toggleADSelection(AdConfigInfo info) {
		if (!selectedAdConfigs.remove(info)) {
			selectedAdConfigs.add(info);
		}
	}

	/** A copy of the selected sections at this moment, in the order they were picked. */
	public List<AdConfigInfo> getSelectedAdConfigs() {
		return new ArrayList<>(selectedAdConfigs);
	}
}
