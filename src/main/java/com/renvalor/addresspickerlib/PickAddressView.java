/*
 * Builds its whole UI in code: a top bar, a row of level tabs and a list of regions. mSelected and
 * mLevel hold all picking state. select records a pick and clears the levels below it. showLevel
 * is the one refresh path: it checks that the level can be opened, fills the list and redraws
 * every tab. confirm checks isComplete and joins the names it has picked. setData (or a provider
 * such as DataHelper.getAddress) must be called before the list shows anything. onDistory clears
 * data and listeners.
 */
package com.renvalor.addresspickerlib;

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
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker. A bar on top holds 取消 and 确定; below it one tab per level
 * shows what is picked so far (the open level reads 请选择, and tapping an earlier tab goes back to
 * it); the list shows the regions of the open level. Picking a region opens the level below it.
 * 确定 reports the picked regions as one text, e.g. "广东省广州市天河区" (a city named like its
 * province, as in "北京市", is written once), and only once down to the last level.
 */
public class PickAddressView extends LinearLayout {

    private static final int LEVEL_COUNT = 3;
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_HINT = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#2E9B4F");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    /**
     * Owned copy of the caller's provinces, so clearing the caller's list leaves the picker
     * intact.
     */
    private final List<AddressBean> mProvinces = new ArrayList<>();
    /** Picked region per level; null where nothing is picked. */
    private final AddressBean[] mSelected = new AddressBean[LEVEL_COUNT];
    /**
     * One tab per level, index 0 for province. Each tab reopens its own level through showLevel.
     */
    private final TextView[] mTabs = new TextView[LEVEL_COUNT];
    /** The level whose regions the list shows. */
    private int mLevel;

    private ListView mListView;
    private RegionAdapter mAdapter;
    private PickAddressInterface mListener;

    public PickAddressView(Context context) {
        this(context, null);
    }

    public PickAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PickAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The views are created before the final showLevel(0), which needs the adapter and all three
     * tabs.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = createText(context, "取消", 15, COLOR_HINT);
        cancel.setPadding(dp(16), 0, dp(16), 0);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelClick();
                }
            }
        });
        TextView title = createText(context, "选择地区", 16, COLOR_TEXT);
        title.setGravity(Gravity.CENTER);
        TextView ok = createText(context, "确定", 15, COLOR_SELECTED);
        ok.setPadding(dp(16), 0, dp(16), 0);
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        topBar.addView(cancel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        topBar.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        topBar.addView(ok, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        addView(createLine(context));

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setGravity(Gravity.CENTER_VERTICAL);
        tabBar.setPadding(dp(4), 0, dp(4), 0);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Copied into a final local, so each tab's listener opens its own level.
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
            tabBar.addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        addView(createLine(context));

        mListView = new ListView(context);
        mListView.setDividerHeight(0);
        mAdapter = new RegionAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is a bean shared with mProvinces or with a parent's children
                // list. The identity checks in showLevel and getView rely on that.
                select(mAdapter.getItem(position));
            }
        });
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));

        // Shows the province level, empty until setData supplies provinces. mLevel is already 0,
        // so no scroll reset happens here.
        showLevel(0);
    }

    /**
     * Replaces the regions (a list of provinces) and starts again at the province level.
     */
    public void setData(List<AddressBean> provinces) {
        mProvinces.clear();
        if (provinces != null) {
            mProvinces.addAll(provinces);
        }
        // Every pick is cleared, so tabs 1 and 2 become unreachable and hide.
        for (int i = 0; i < LEVEL_COUNT; i++) {
            mSelected[i] = null;
        }
        showLevel(0);
        // showLevel scrolls only when the level changes, which it does not when already at 0, so
        // the list is reset to the top here.
        mListView.setSelection(0);
    }

    public void setOnTopClicklistener(PickAddressInterface listener) {
        this.mListener = listener;
    }

    /**
     * Releases the data and the listener; call when the screen holding the view goes away.
     */
    public void onDistory() {
        // After this, the list ignores taps and 确定 and 取消 do nothing. The tabs still call
        // showLevel, but they find empty data.
        mListener = null;
        mProvinces.clear();
        for (int i = 0; i < LEVEL_COUNT; i++) {
            mSelected[i] = null;
        }
        mAdapter.setItems(null);
        mListView.setOnItemClickListener(null);
    }

    private void select(AddressBean bean) {
        // Picks at lower levels are cleared, because they belonged to the old parent.
        mSelected[mLevel] = bean;
        for (int i = mLevel + 1; i < LEVEL_COUNT; i++) {
            mSelected[i] = null;
        }
        // The next level opens only if there is one and the pick has children. Otherwise the same
        // level is redrawn to show the new pick's colour and tab text. For example, a city with no
        // districts stays at level 1, and tab 2 hides.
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
        // A level can be opened only when its parent is picked. A call that fails this changes
        // nothing.
        if (level > 0 && mSelected[level - 1] == null) {
            return;
        }
        boolean levelChanged = level != mLevel;
        mLevel = level;
        // Level 0 lists the provinces; a deeper level lists the children of the pick one level up.
        List<AddressBean> items = level == 0 ? mProvinces : mSelected[level - 1].getChildren();
        mAdapter.setItems(items);
        if (levelChanged) {
            // A level opened anew starts at its picked region, or at the top.
            int index = mSelected[level] != null ? items.indexOf(mSelected[level]) : 0;
            // indexOf matches the picked bean itself, since AddressBean does not override equals.
            // A bean that is not found gives -1, which is clamped to the top.
            mListView.setSelection(Math.max(index, 0));
        }
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = mTabs[i];
            // A tab shows only for level 0 or below a pick that has children. Otherwise it is
            // GONE.
            boolean reachable = i == 0 || mSelected[i - 1] != null && !mSelected[i - 1].getChildren().isEmpty();
            if (!reachable) {
                tab.setVisibility(GONE);
                continue;
            }
            tab.setVisibility(VISIBLE);
            // A picked level shows the region's name, and an open level without a pick shows 请选择.
            // The open level is coloured.
            tab.setText(mSelected[i] != null ? mSelected[i].getName() : "请选择");
            tab.setTextColor(i == mLevel ? COLOR_SELECTED : COLOR_TEXT);
        }
    }

    private void confirm() {
        if (mListener == null) {
            return;
        }
        // A toast is shown only when a listener is set; with no listener, 确定 does nothing at all.
        if (!isComplete()) {
            Toast.makeText(getContext(), "请选择完整的地址", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder address = new StringBuilder();
        String province = mSelected[0].getName();
        address.append(province);
        // Stops at the first unpicked level, where a leaf was reached higher up.
        for (int i = 1; i < LEVEL_COUNT; i++) {
            if (mSelected[i] == null) {
                break;
            }
            String name = mSelected[i].getName();
            // Only the city is compared, with the province. For example, 北京市 / 北京市 / 朝阳区 gives
            // "北京市朝阳区".
            if (i == 1 && name.equals(province)) {
                continue;
            }
            address.append(name);
        }
        mListener.onOkClick(address.toString());
    }

    /**
     * Picked down to a region with nothing under it.
     */
    private boolean isComplete() {
        // Walks down the picks. A missing pick before any leaf means the address is incomplete.
        for (int i = 0; i < LEVEL_COUNT; i++) {
            if (mSelected[i] == null) {
                return false;
            }
            // A pick with no children ends the address here. A province without cities is complete
            // on its own.
            if (mSelected[i].getChildren().isEmpty()) {
                return true;
            }
        }
        // All three levels are picked, and the last is treated as the end.
        return true;
    }

    private TextView createText(Context context, String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    private View createLine(Context context) {
        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        line.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private int dp(int value) {
        // Scaled by the display density and truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Inner class, so each row reads the outer mSelected and mLevel to mark the current pick.
     */
    private class RegionAdapter extends BaseAdapter {

        private final List<AddressBean> mItems = new ArrayList<>();

        /**
         * The items are copied, so the list shows a snapshot until the next call. A null list
         * empties it.
         */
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
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = createText(parent.getContext(), "", 14, COLOR_TEXT);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(dp(16), 0, dp(16), 0);
                textView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            }
            AddressBean bean = getItem(position);
            textView.setText(bean.getName());
            // An identity match with the current level's pick gets the selected colour. A recycled
            // row is recoloured every time.
            textView.setTextColor(bean == mSelected[mLevel] ? COLOR_SELECTED : COLOR_TEXT);
            return textView;
        }
    }
}
