// Stand-in for the NumberPickerView library (not served): a scroll wheel of whole numbers, backed by the platform NumberPicker.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * The library draws its own wheel, but this wraps the platform NumberPicker, so the look and
 * scrolling are the platform's.
 */
public class NumberPickerView extends FrameLayout {

	public interface OnValueChangeListener {
		void onValueChange(NumberPickerView picker, int oldVal, int newVal);
	}

	private final NumberPicker picker;
	private boolean wrapSelectorWheel = true;

	public NumberPickerView(Context context) {
		this(context, null);
	}

	public NumberPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		picker = new NumberPicker(context);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setMinValue(int minValue) {
		picker.setMinValue(minValue);
		// Older platform pickers turn wrapping back on when the range changes.
		picker.setWrapSelectorWheel(wrapSelectorWheel);
	}

	public void setMaxValue(int maxValue) {
		picker.setMaxValue(maxValue);
		picker.setWrapSelectorWheel(wrapSelectorWheel);
	}

	/** Moves the wheel (clamped to the range) without telling the listener, as only the user's turns are reported. */
	public void setValue(int value) {
		picker.setValue(value);
	}

	public void setWrapSelectorWheel(boolean wrap) {
		this.wrapSelectorWheel = wrap;
		picker.setWrapSelectorWheel(wrap);
	}

	public void setOnValueChangedListener(final OnValueChangeListener listener) {
		if (listener == null) {
			picker.setOnValueChangedListener(null);
			return;
		}
		picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker p, int oldVal, int newVal) {
				listener.onValueChange(NumberPickerView.this, oldVal, newVal);
			}
		});
	}
}
