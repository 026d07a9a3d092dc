package com.gs.fragment;

import android.support.v7.widget.RecyclerView;

import com.gs.activity.MainActivity;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFeedTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.server();
	}

	@Test
	public void buyTab_listsTheServersProducts() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RecyclerView list = main.findViewById(R.id.comm_recycler);
		TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
		assertTrue(list.getAdapter().getItemCount() >= 6);
		TestBackend.screenshot(main, "products-home");
	}
}
