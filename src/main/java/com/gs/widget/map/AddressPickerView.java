/*
 * Builds a three-level region picker entirely in code: a tab row and a confirm button on top, a
 * divider, and a list of the regions at the open level. mSelected and mTabs hold one slot per
 * level, and mLevel names the open one. select stores a pick and clears every deeper slot, then
 * showLevel repaints the tabs and the list from that state. Tabs call showLevel directly and list
 * rows call select. sure reads mSelected to build the reported address. Region data is loaded once
 * in init.
 */
package com.gs.widget.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvalor.addresspickerlib.AddressBean;
import com.renvalor.addresspickerlib.DataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker that loads the region data itself (DataHelper). The top row
 * holds one tab per level (the open level reads 请选择; tapping an earlier tab goes back to it) and
 * 确定 on the right; the list below shows the regions of the open level, and picking one opens the
 * level below it. 确定 reports the whole address and its three parts once all levels are picked.
 */
public class AddressPickerView extends RelativeLayout {

    /**
     * Receives the joined address and its three parts. City and area are empty when the pick ended
     * at a higher level.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String area);
    }

    private static final int LEVEL_COUNT = 3;
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#2E9B4F");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    /**
     * Top-level regions only; lower levels come from getChildren of the pick one level up.
     */
    private final List<AddressBean> mProvinces = new ArrayList<>();
    /** Picked region per level; null where nothing is picked. */
    private final AddressBean[] mSelected = new AddressBean[LEVEL_COUNT];
    private final TextView[] mTabs = new TextView[LEVEL_COUNT];
    /** The level whose regions the list shows. */
    private int mLevel;

    private ListView mListView;
    private RegionAdapter mAdapter;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);

        TextView sure = createText(context, "确定", 15, COLOR_SELECTED);
        // Generated ids let the RelativeLayout rules below refer to the button, the tab bar and
        // the divider.
        sure.setId(View.generateViewId());
        sure.setGravity(Gravity.CENTER);
        sure.setPadding(dp(16), 0, dp(16), 0);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        LayoutParams sureParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48));
        sureParams.addRule(ALIGN_PARENT_TOP);
        sureParams.addRule(ALIGN_PARENT_RIGHT);
        addView(sure, sureParams);

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setId(View.generateViewId());
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setGravity(Gravity.CENTER_VERTICAL);
        tabBar.setPadding(dp(4), 0, 0, 0);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Copied into a final local so each tab's click handler opens its own level.
            final int level = i;
            TextView tab = createText(context, "", 14, COLOR_TEXT);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            mTabs[i] = tab;
            tabBar.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LayoutParams tabParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        tabParams.addRule(ALIGN_PARENT_TOP);
        tabParams.addRule(ALIGN_PARENT_LEFT);
        // Ends the tab bar at the button's left edge, so long tab text does not run under it.
        tabParams.addRule(LEFT_OF, sure.getId());
        addView(tabBar, tabParams);

        View line = new View(context);
        line.setId(View.generateViewId());
        line.setBackgroundColor(COLOR_LINE);
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(BELOW, tabBar.getId());
        addView(line, lineParams);

        mListView = new ListView(context);
        mListView.setDividerHeight(0);
        mAdapter = new RegionAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(mAdapter.getItem(position));
            }
        });
        LayoutParams listParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300));
        listParams.addRule(BELOW, line.getId());
        addView(mListView, listParams);

        // In a layout preview no region data is loaded, which leaves the list empty.
        if (!isInEditMode()) {
            mProvinces.addAll(DataHelper.getAddress(context));
        }
        // -1 matches no level, so the first showLevel(0) counts as a level change and scrolls the
        // list to the top.
        mLevel = -1;
        showLevel(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }

    private void select(AddressBean bean) {
        // A pick invalidates everything below it, so changing the province also drops the city and
        // the area.
        mSelected[mLevel] = bean;
        for (int i = mLevel + 1; i < LEVEL_COUNT; i++) {
            mSelected[i] = null;
        }
        // Moves down only when a lower level exists and the pick has regions under it. Otherwise
        // the same level is shown again, which repaints the tab text and the list highlight.
        if (mLevel + 1 < LEVEL_COUNT && !bean.getChildren().isEmpty()) {
            showLevel(mLevel + 1);
        } else {
            showLevel(mLevel);
        }
    }

    /**
     * Opens level (only one whose parent is picked) and updates tabs and list.
     */
    private void showLevel(int level) {
        // A tab whose parent level has no pick does nothing when tapped.
        if (level > 0 && mSelected[level - 1] == null) {
            return;
        }
        // Only a real level change scrolls the list; showing the same level again keeps the scroll
        // position.
        boolean levelChanged = level != mLevel;
        mLevel = level;
        List<AddressBean> items = level == 0 ? mProvinces : mSelected[level - 1].getChildren();
        mAdapter.setItems(items);
        if (levelChanged) {
            // Scrolls to the earlier pick at this level, or to the top when there is none. indexOf
            // gives -1 when the pick is not in the list, and the max turns that into 0.
            int index = mSelected[level] != null ? items.indexOf(mSelected[level]) : 0;
            mListView.setSelection(Math.max(index, 0));
        }
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = mTabs[i];
            // A tab shows only when its parent is picked and has regions under it. For example,
            // after picking a province with no cities only the first tab remains.
            boolean reachable = i == 0 || mSelected[i - 1] != null && !mSelected[i - 1].getChildren().isEmpty();
            if (!reachable) {
                tab.setVisibility(GONE);
                continue;
            }
            tab.setVisibility(VISIBLE);
            tab.setText(mSelected[i] != null ? mSelected[i].getName() : "请选择");
            tab.setTextColor(i == mLevel ? COLOR_SELECTED : COLOR_TEXT);
        }
    }

    /**
     * Needs a pick down to a region with nothing under it. The address is the parts in order, a
     * city named like its province (as in "北京市") written once; a missing part is "".
     */
    private void sure() {
        // Without a listener the button does nothing, not even the toast.
        if (mOnAddressPickerSureListener == null) {
            return;
        }
        boolean complete = false;
        // Walks down the picks. The pick is complete at the last level or at a pick with nothing
        // under it; a null slot reached first means it stopped short.
        for (int i = 0; i < LEVEL_COUNT; i++) {
            if (mSelected[i] == null) {
                break;
            }
            if (i == LEVEL_COUNT - 1 || mSelected[i].getChildren().isEmpty()) {
                complete = true;
                break;
            }
        }
        if (!complete) {
            Toast.makeText(getContext(), "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
            return;
        }
        String province = mSelected[0].getName();
        String city = mSelected[1] != null ? mSelected[1].getName() : "";
        String area = mSelected[2] != null ? mSelected[2].getName() : "";
        // A city equal to its province is written once: province P, city P and area A give "PA",
        // while city C gives "PCA".
        String address = province + (city.equals(province) ? "" : city) + area;
        mOnAddressPickerSureListener.onSureClick(address, province, city, area);
    }

    private TextView createText(Context context, String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    private int dp(int value) {
        // Converts dp to pixels for the current screen; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class RegionAdapter extends BaseAdapter {

        /**
         * A separate list, so later changes to the source list do not reach the adapter until
         * setItems is called again.
         */
        private final List<AddressBean> mItems = new ArrayList<>();

        void setItems(List<AddressBean> items) {
            mItems.clear();
            if (items != null) {
                mItems.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public AddressBean getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; only new rows get text size, padding and the
            // 44dp height.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = createText(parent.getContext(), "", 14, COLOR_TEXT);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(dp(16), 0, dp(16), 0);
                textView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            }
            AddressBean bean = getItem(position);
            textView.setText(bean.getName());
            // Highlights by object identity against the pick at the open level, so a row counts as
            // picked only if it is the same AddressBean instance.
            textView.setTextColor(bean == mSelected[mLevel] ? COLOR_SELECTED : COLOR_TEXT);
            return textView;
        }
    }
}
