/*
 * Shows a three-column staggered grid of ad configuration entries for one date. The date comes
 * from the fragment arguments and is sent with the fixed type DFFE_TYPE to getAdEffecivenum, and
 * the returned list is handed to the adapter. When the user picks something in the adapter,
 * onSelectClick wraps the date and entries in an ADDateEventbusInfo and posts it on the default
 * EventBus. onCreateView must run getArgument before the request, because the request reads
 * mDataStr. It must also run initView before the request, because the success callback uses
 * mAdapter.
 */
package com.gs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.ADDateEventbusInfo;
import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.nc.R;
import com.gs.adapter.AdDateAdapter;
import com.gs.core.DateSelectListener;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ADdataFragment extends Fragment implements MyItemClickListener, DateSelectListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecycerView;
    private AdDateAdapter mAdapter;
    private String mDataStr;
    /**
     * Overwritten with the newest instance on every getInstant call; the fragment itself never
     * reads it.
     */
    private static ADdataFragment n_fragment;
    /**
     * Sent as the type argument with every ad request this fragment makes.
     */
    private static final String DFFE_TYPE = "HOME_AD";
    /**
     * The same key is written by getInstant and read by getArgument, so the two must stay in step.
     */
    public static final String TYPE_KEY = "type_key";

    /**
     * Each call builds a new fragment and stores the date string in its arguments, so the value
     * survives fragment re-creation.
     */
    public static Fragment getInstant(String dataType) {
        n_fragment = new ADdataFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, dataType);
        n_fragment.setArguments(bundle);
        return n_fragment;
    }

    /**
     * If the arguments or the key are missing, mDataStr stays null, and null is then logged and
     * sent as the request date.
     */
    private void getArgument() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(TYPE_KEY)) {
            mDataStr = bundle.getString(TYPE_KEY);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ad_data, container, false);
        ButterKnife.bind(this, v);
        // Arguments are read and the adapter is built before the request is made, since the
        // callback uses both mDataStr and mAdapter.
        getArgument();
        initView();
        Log.i("ADdataFragment", " mDataStr ========= " + mDataStr);
        getItemChagerPrice(mDataStr);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * data recyclerview view solve
     */
    private void initView() {
        mAdapter = new AdDateAdapter();
        // Three columns, laid out vertically; item heights may differ per column.
        mRecycerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecycerView.setHasFixedSize(true);
        mRecycerView.setItemAnimator(new DefaultItemAnimator());
        mRecycerView.setAdapter(mAdapter);
        // Registers this fragment so the adapter's selections arrive in onSelectClick.
        mAdapter.setOnSelectListener(this);
    }

    /**
     * On success the list and the current mDataStr go to the adapter's updata; on failure nothing
     * happens, so the grid stays as it was.
     */
    private void getItemChagerPrice(String adDate) {
        JDDataModel.getAdEffecivenum(adDate, DFFE_TYPE, new ResponseCallback<ArrayList<AdConfigInfo>>() {
            @Override public void onSuccess(ArrayList<AdConfigInfo> data) {
                mAdapter.updata(data, mDataStr);
            }

            @Override public void onFailure(String s) {

            }
        });
    }

    @Override public void onItemClick(View view, int position) {

    }

    /**
     * Subscribers to ADDateEventbusInfo on the default EventBus receive the chosen date and its
     * entries.
     */
    @Override
    public void onSelectClick(String date, List<AdConfigInfo> adconfiginfo) {
        ADDateEventbusInfo info = new ADDateEventbusInfo();
        info.setmDate(date);
        info.setAdConfigInfos(adconfiginfo);
        EventBus.getDefault().post(info);
    }
}
