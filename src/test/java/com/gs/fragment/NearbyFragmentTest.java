package com.gs.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gs.util.Infomation;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J26: nearby people, ordered by their distance from the device's place. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Test
	public void peopleWithAPlace_nearestFirst() {
		try {
			registerAt("13090000412", "87.70", "43.85");
			registerAt("13090000411", "87.62", "43.80");
			registerAt("13090000413", "", "");
		} finally {
			Constant.CUR_LON = "";
			Constant.CUR_LAT = "";
		}
		Infomation.p_Longitude = 87.60;
		Infomation.p_Latitude = 43.80;

		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NearbyFragment.getInstant()).commitNow();
		RecyclerView people = host.findViewById(R.id.buy_bill_recyclerview);
		TestBackend.await(() -> people.getChildCount() > 1);
		assertEquals("用户0411", name(people, 0));
		assertEquals("距离1.61公里", ((TextView) people.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());
		assertEquals("用户0412", name(people, 1));
	}

	private static void registerAt(String phone, String lon, String lat) {
		Constant.CUR_LON = lon;
		Constant.CUR_LAT = lat;
		TestBackend.newUser(phone);
	}

	private static String name(RecyclerView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.txt_user_name)).getText().toString();
	}
}
