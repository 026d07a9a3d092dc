/*
 * Turns the "data" array of a response into a list of AccountMaInfo, one entry for each object
 * element. It records "status" and "msg" on the parser, and it also keeps the list so
 * getAccountMaInos can hand it out later.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.AccountMaInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmountMaParser implements Parser<ArrayList<AccountMaInfo> > {

    private int mStatus;
    private String mMsg;

    private ArrayList<AccountMaInfo> accountMaInos;

    @Override
    public ArrayList<AccountMaInfo> parse(JSONObject response) {

        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // A new list is made on every call, so entries from an earlier parse never carry over.
        accountMaInos = new ArrayList<>();
        try {
            // If "data" is missing or is not an array, getJSONArray throws. The catch then leaves
            // the list empty, so the caller gets an empty list instead of null.
            JSONArray jsonArray = response.getJSONArray("data");
            if (jsonArray!=null) {
                int len = jsonArray.length();
                for(int i=0; i < len; i++){
                    // Elements that are not objects give null here and are skipped. For example,
                    // [{..}, 5, {..}] yields two entries.
                    JSONObject obj = jsonArray.optJSONObject(i);

                    if (obj!=null){
                        accountMaInos.add(new AccountMaInfo(obj));
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountMaInos;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public ArrayList<AccountMaInfo> getAccountMaInos() {
        return accountMaInos;
    }

    public void setAccountMaInos(ArrayList<AccountMaInfo> accountMaInos) {
        this.accountMaInos = accountMaInos;
    }
}
