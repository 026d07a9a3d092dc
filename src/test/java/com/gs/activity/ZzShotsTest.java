package com.gs.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotsTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	static void settle() {
		long end = System.currentTimeMillis() + 1500;
		TestBackend.await(() -> System.currentTimeMillis() > end);
	}

	@Test
	public void shots() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), FruitRegionActivity.class);
		i.putExtra("gategory_id", "1002");
		i.putExtra("gategory_name", "水果");
		FruitRegionActivity a = Robolectric.buildActivity(FruitRegionActivity.class, i).setup().get();
		RecyclerView list = a.findViewById(R.id.fruit_recycler_view);
		TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
		settle();
		TestBackend.screenshot(a, "p-fruit");

		Intent m = new Intent(RuntimeEnvironment.getApplication(), ProductSecondSortActivity.class);
		m.putExtra("gategory_id", "1002");
		m.putExtra("gategory_name", "水果");
		m.putExtra("i_type", 2);
		ProductSecondSortActivity s = Robolectric.buildActivity(ProductSecondSortActivity.class, m).setup().get();
		ListView g = s.findViewById(R.id.product_list);
		TestBackend.await(() -> g.getAdapter() != null);
		settle();
		TestBackend.screenshot(s, "p-second");
	}
}
