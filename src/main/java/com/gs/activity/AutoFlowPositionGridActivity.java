/*
 * Lets the user pick one position from a server-supplied list and save it to their profile.
 * onCreate titles the shared grid layout, wires the back text and the save button to onClick, then
 * getData fetches rows through HttpDataModel.listPosition and shows one tag per row in the
 * AutoFlowLayout. A tap stores that row in identifyContentCode. saveData sends the stored id
 * through HttpDataModel.udpateUserInfo and finishes the activity on success. Saving with no tag
 * tapped yet only shows a toast.
 */
package com.gs.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendUserDetail;
import com.gs.beans.PositionCode;
import com.gs.beans.PositionContentCode;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;
import java.util.List;

public class AutoFlowPositionGridActivity extends BaseActivity implements View.OnClickListener {

    private Button mAddButton;

    private AutoFlowLayout mFlowLayout;

    private LayoutInflater mLayoutInflater;

    private TextView actionbar_tv_left;

    private TextView actionbar_tv_title;

    /**
     * Holds the selected position row; it is null until a tag is tapped, and each later tap
     * overwrites it.
     */
    private PositionContentCode identifyContentCode;

    private LoadingProgress mLoading;

    /**
     * Feeds the adapter. getView and the item listener both read it by position, so its order must
     * match the tags on screen.
     */
    List<PositionContentCode> identifyContentCodeList = new ArrayList<PositionContentCode>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_grid);
        mAddButton = (Button) findViewById(R.id.bt_add);
        mAddButton.setOnClickListener(this);
        actionbar_tv_left = (TextView) findViewById(R.id.actionbar_tv_left);
        actionbar_tv_title = (TextView) findViewById(com.go.chatlib.R.id.actionbar_tv_title);
        // Same layout as the identity picker; only this title, the data source and the saved field
        // differ.
        actionbar_tv_title.setText("职务");
        actionbar_tv_left.setOnClickListener(this);
        mLayoutInflater = LayoutInflater.from(this);
        mFlowLayout = (AutoFlowLayout) findViewById(R.id.afl_cotent);
        mLoading = new LoadingProgress(this);
        // Runs last in onCreate because the response callback relies on mFlowLayout and
        // mLayoutInflater being set.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_tv_left:
                finish();
                break;
            case R.id.bt_add:
                saveData();
                break;
            default:
                break;
        }
    }

    private void getData() {
        HttpDataModel.listPosition(new ResponseCallback<PositionCode>() {
            @Override
            public void onSuccess(PositionCode entity) {
                // Clearing first makes each response replace the rows rather than add to them.
                identifyContentCodeList.clear();
                identifyContentCodeList.addAll(entity.getRows());
                // An empty result leaves the layout without an adapter or tap listener, so no
                // choice can be made and saving reports nothing selected.
                if (identifyContentCodeList != null && !identifyContentCodeList.isEmpty()) {
                    mFlowLayout.setAdapter(new FlowAdapter(identifyContentCodeList) {
                        @Override
                        public View getView(int position) {
                            // A new grid_item view is inflated without a parent for every tag,
                            // labelled with the position name of its row.
                            View view = mLayoutInflater.inflate(R.layout.grid_item, null);
                            TextView tv_attr_tag = (TextView) view.findViewById(R.id.tv_attr_tag);
                            tv_attr_tag.setText(identifyContentCodeList.get(position).getPositionName());
                            return view;
                        }
                    });
                    mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            // Only remembers the row; the server is contacted only when the save
                            // button is tapped.
                            identifyContentCode = identifyContentCodeList.get(position);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String code) {

            }

        });
    }

    private void saveData() {
        // Checked before showing the loading dialog, so a missing choice shows only the toast.
        if (identifyContentCode == null) {
            ToastUtils.showToast(this, "未选择职务");
            return;
        }
        if (mLoading != null) {
            mLoading.show();
        }

        // The id is turned into text by string concatenation, so 12 becomes "12". It is passed as
        // the fourth argument, while all the other arguments stay null.
        HttpDataModel.udpateUserInfo(null, null, null, identifyContentCode.getId() + "", null, null, null, new ResponseCallback<FriendUserDetail>() {
            @Override
            public void onSuccess(FriendUserDetail entity) {
                if (mLoading.isShowing()) {
                    if (mLoading != null) {
                        mLoading.dismiss();
                    }
                }
                // Success shows the confirmation toast and closes the picker.
                ToastUtils.showToast(AutoFlowPositionGridActivity.this,"保存成功");
                AutoFlowPositionGridActivity.this.finish();
            }
            @Override
            public void onFailure(String code) {
                if (mLoading != null && mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                // The failure code is shown directly as the toast text, and the screen stays open
                // so the user can save again.
                ToastUtils.showToast(AutoFlowPositionGridActivity.this, code);
            }
        });
    }
}
