/*
 * Loads the region tree for the pickers from an asset and builds it into AddressBean trees.
 * getAddress loads and caches it lazily under the class lock. load reads the asset and parses it,
 * and turns any read or parse error into a null result. parse builds provinces, cities and
 * districts in that nesting, with districts as leaves.
 */
package com.renvalor.addresspickerlib;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Region data for the address pickers, read from the asset region.json: an array of provinces
 * {"name", "city":[{"name", "area":["district", …]}]}. The file is parsed once; every call returns
 * a new list of the same province beans, so a caller may clear its own list.
 */
public class DataHelper {

    private static final String TAG = "DataHelper";
    private static final String REGION_FILE = "region.json";

    /**
     * Null until a load succeeds; once set, it is never reloaded.
     */
    private static List<AddressBean> sProvinces;

    private DataHelper() {
    }

    public static List<AddressBean> getAddress(Context context) {
        // The class lock lets only one caller load, and the others then see the cached list.
        synchronized (DataHelper.class) {
            if (sProvinces == null) {
                sProvinces = load(context);
            }
            // After a failed load, each call gets a new empty list and the next call retries.
            return sProvinces == null ? new ArrayList<AddressBean>() : new ArrayList<>(sProvinces);
        }
    }

    private static List<AddressBean> load(Context context) {
        try {
            // A missing asset or malformed JSON anywhere fails the whole load. Nothing partial is
            // kept.
            return parse(readAsset(context, REGION_FILE));
        } catch (IOException | JSONException e) {
            Log.e(TAG, "cannot read " + REGION_FILE + ": " + e.getMessage());
            // Not cached as loaded, so a later call tries again.
            return null;
        }
    }

    private static List<AddressBean> parse(String json) throws JSONException {
        // The top level must be a JSON array, or this throws.
        JSONArray provinces = new JSONArray(json);
        List<AddressBean> result = new ArrayList<>(provinces.length());
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            // A missing "city" array gives a province with no children. The picker then treats the
            // province as a complete address on its own.
            JSONArray cities = province.optJSONArray("city");
            List<AddressBean> cityBeans = new ArrayList<>();
            if (cities != null) {
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    JSONArray areas = city.optJSONArray("area");
                    List<AddressBean> areaBeans = new ArrayList<>();
                    if (areas != null) {
                        for (int k = 0; k < areas.length(); k++) {
                            // Districts are plain strings and become leaves with no children.
                            areaBeans.add(new AddressBean(areas.getString(k), null));
                        }
                    }
                    // getString throws when "name" is missing, which aborts the whole parse.
                    cityBeans.add(new AddressBean(city.getString("name"), areaBeans));
                }
            }
            result.add(new AddressBean(province.getString("name"), cityBeans));
        }
        // Read-only, so the shared cached list cannot be changed through the copies getAddress
        // hands out.
        return Collections.unmodifiableList(result);
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Bytes are gathered first and decoded once as UTF-8, so a multi-byte character split
            // across two reads is not broken.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
