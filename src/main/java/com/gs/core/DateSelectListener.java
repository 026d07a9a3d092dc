/*
 * Callback that receives a chosen date string together with its AdConfigInfo list.
 */
package com.gs.core;

import com.renvalor.model.info.AdConfigInfo;

import java.util.List;

public interface DateSelectListener {
    void onSelectClick(String date, List<AdConfigInfo> reportDetails);
}
