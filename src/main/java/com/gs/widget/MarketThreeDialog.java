/*
 * Keeps a stack of levels, each a list of Entry rows, and showLevel mirrors the last level into
 * the ArrayAdapter. mLevels and mPath grow and shrink together, with mPath always one entry
 * shorter. A row tap goes to onEntryClick, which either pushes a node's children as a new level or
 * builds the address text from mPath and reports it. The back button pops one level; a final pick
 * resets to the top before dismissing. The top level is built with its single all-markets row
 * before the network load appends the server's regions to it.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.MarketListInfo;
import com.renvalor.nc.R;
import com.gs.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for picking a wholesale market from the server's market tree (region, then
 * market). The tree is loaded once, when the dialog is built. The top level starts with
 * "全部批发市场" (code "001"), and each region level starts with "全部" + the region name, which
 * picks the whole region by its code. Picking a node without children reports it and closes the
 * sheet.
 */
public class MarketThreeDialog extends Dialog implements View.OnClickListener {

    static final String ALL_MARKET_NAME = "全部批发市场";
    static final String ALL_MARKET_CODE = "001";

    private Context mContext;
    private TextView mBackTv;
    private TextView mTitleTv;
    private ListView mListView;
    private ArrayAdapter<String> mAdapter;
    private SelectAddressStrListener mListener;

    /**
     * The levels opened so far; the last one is on screen.
     */
    private final List<List<Entry>> mLevels = new ArrayList<>();
    /**
     * Names of the regions opened, one per level below the top.
     */
    private final List<String> mPath = new ArrayList<>();

    public MarketThreeDialog(Context context) {
        super(context, R.style.ActionAddressDialog);
        mContext = context;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example: a screen 1920 pixels tall gives a sheet 1152 pixels tall.
        attributes.height = (int) (dm.heightPixels * 0.6f);
        getWindow().setAttributes(attributes);
        // initView must run first, because the load callback appends to mLevels.get(0), which
        // initView creates.
        initView();
        loadMarkets();
    }

    private void initView() {
        View rootView = View.inflate(mContext, R.layout.dialog_market_three, null);
        mBackTv = (TextView) rootView.findViewById(R.id.market_back_tv);
        mTitleTv = (TextView) rootView.findViewById(R.id.market_title_tv);
        ImageView closeIv = (ImageView) rootView.findViewById(R.id.market_close_iv);
        mListView = (ListView) rootView.findViewById(R.id.market_lv);
        mBackTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the current level directly, since showLevel fills the
                // adapter from that level in the same order.
                onEntryClick(currentLevel().get(position));
            }
        });
        // The all-markets row has no node, so tapping it always reports code "001" at once.
        List<Entry> top = new ArrayList<>();
        top.add(new Entry(ALL_MARKET_NAME, ALL_MARKET_CODE, null, false));
        mLevels.add(top);
        showLevel();
        setContentView(rootView);
    }

    private void loadMarkets() {
        JDDataModel.getAllMaket(new ResponseCallback<ArrayList<MarketListInfo>>() {
            @Override
            public void onSuccess(ArrayList<MarketListInfo> result) {
                // Server rows go after the all-markets row. If a region is already open, showLevel
                // keeps showing it, and the new rows appear once the user goes back. A failed load
                // leaves only the all-markets row.
                List<Entry> top = mLevels.get(0);
                for (MarketListInfo info : result) {
                    top.add(new Entry(info.getMarketName(), info.getMarketCode(), info, false));
                }
                showLevel();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    private List<Entry> currentLevel() {
        return mLevels.get(mLevels.size() - 1);
    }

    private void onEntryClick(Entry entry) {
        // A node opens as a new level only when it has children. The "全部" row carries the same
        // node but is flagged wholeRegion, so tapping it reports the region instead of opening it
        // again.
        if (entry.node != null && !entry.wholeRegion && !entry.node.getSecondMarketList().isEmpty()) {
            List<Entry> level = new ArrayList<>();
            // The first row of every opened level picks the whole region by the region's own code.
            level.add(new Entry("全部" + entry.name, entry.code, entry.node, true));
            for (MarketListInfo child : entry.node.getSecondMarketList()) {
                level.add(new Entry(child.getMarketName(), child.getMarketCode(), child, false));
            }
            // mPath and mLevels are pushed together so that back can pop one of each.
            mPath.add(entry.name);
            mLevels.add(level);
            showLevel();
            return;
        }
        // The address text is the opened regions followed by the market, e.g. "山东省 寿光市场";
        // picking a whole region gives just the regions, e.g. "山东省".
        StringBuilder address = new StringBuilder();
        for (String name : mPath) {
            if (address.length() > 0) {
                address.append(" ");
            }
            address.append(name);
        }
        if (!entry.wholeRegion) {
            if (address.length() > 0) {
                address.append(" ");
            }
            address.append(entry.name);
        }
        if (mListener != null) {
            // The code is the region's code for a "全部" row, or the market's own code otherwise.
            mListener.onAddress(address.toString(), entry.code, entry.name);
        }
        // Resetting before dismiss makes the sheet reopen at the top level with the default title.
        backToTop();
        dismiss();
    }

    private void backToTop() {
        // The top level is kept because it holds the loaded server rows, which are never fetched
        // again.
        while (mLevels.size() > 1) {
            mLevels.remove(mLevels.size() - 1);
        }
        mPath.clear();
        showLevel();
    }

    private void showLevel() {
        mAdapter.clear();
        for (Entry entry : currentLevel()) {
            mAdapter.add(entry.name);
        }
        mAdapter.notifyDataSetChanged();
        // INVISIBLE rather than GONE keeps the back button's space in the layout on the top level.
        mBackTv.setVisibility(mLevels.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        // The title is the last region opened, or "选择市场" on the top level.
        mTitleTv.setText(mPath.isEmpty() ? "选择市场" : mPath.get(mPath.size() - 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.market_back_tv) {
            // On the top level back does nothing, so mPath is never popped while empty.
            if (mLevels.size() > 1) {
                mLevels.remove(mLevels.size() - 1);
                mPath.remove(mPath.size() - 1);
                showLevel();
            }
        } else if (v.getId() == R.id.market_close_iv) {
            dismiss();
        }
    }

    /**
     * The listener is kept until replaced; MarkSituationActivity sets a new one before each show.
     */
    public void setOnAddressListener(SelectAddressStrListener listener) {
        mListener = listener;
    }

    /**
     * One row of a level: a market or region of the tree, or the "全部" row of a level.
     */
    private static class Entry {
        final String name;
        final String code;
        /**
         * Null only for the top all-markets row, which has nothing to open.
         */
        final MarketListInfo node;
        /**
         * True for a level's "全部" row, which shares its region's node and code but reports instead
         * of opening.
         */
        final boolean wholeRegion;

        Entry(String name, String code, MarketListInfo node, boolean wholeRegion) {
            this.name = name;
            this.code = code;
            this.node = node;
            this.wholeRegion = wholeRegion;
        }
    }

    public interface SelectAddressStrListener {
        /**
         * @param addrStr text for the address field
         * @param code    market code of the pick ("001" for all markets)
         * @param name    name of the row picked
         */
        void onAddress(String addrStr, String code, String name);
    }
}
