/*
 * Builds seller accounts and published products for the promotion tests. Where the app has a call,
 * it uses that call; otherwise it writes straight into the backend's store. newSeller and member
 * change account fields under the store's lock, and member then has the app reload its user.
 * publish saves through the publishing call, then reads the seller's list back and returns the
 * server's own row.
 */
package com.gs.activity;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.models.ComItemCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.TestBackend;

import stubserver.Account;
import stubserver.Store;

import static org.junit.Assert.assertNull;

/** Sellers and their products for the promotion tests, made through the app's own calls. */
final class Seller {
	private Seller() {
	}

	/**
	 * A new user, logged in, who has passed the real-name check and opened a shop (the jobs that grant those
	 * belong to other issues, so the account is marked here), as publishing a product requires.
	 */
	static User newSeller(String phone) {
		User u = TestBackend.newUser(phone);
		Store store = TestBackend.server().store();
		// The flags are set under the store's lock, the same lock the chat tests hold when they
		// read the store.
		synchronized (store) {
			Account a = store.userByToken(u.getToken());
			a.identityAuthenticationType = 1;
			a.openShop = 1;
		}
		return u;
	}

	/**
	 * Makes the logged-in user a member of the level (membership is bought in another issue's job) and lets
	 * the app read its account again, as it does on resuming.
	 */
	static void member(User u, int vip) {
		Store store = TestBackend.server().store();
		synchronized (store) {
			store.userByToken(u.getToken()).vip = vip;
		}
		// The reload isn't finished when this returns, so the wait polls until the app's user
		// reports the new level.
		User.getUser().updateUserInfo();
		TestBackend.await(() -> User.getUser().getVip() == vip);
	}

	/** Publishes a product with the publishing screen's call and returns its row of the seller's list (SaleManagerFragment). */
	static CommodityItemInfo publish(String title, String images) {
		CommodityItemInfo c = new CommodityItemInfo();
		c.setTitle(title);
		c.setImage(images);
		c.setCid("10010101");
		c.setBusinessAddress("山东省潍坊市寿光市");
		c.setStatus(1);
		c.setSpecifications("一级果");
		c.setBatchPrice(3.5);
		c.setBatchNum("100");
		c.setBatchUnit("斤");
		c.setItemDesc("产地直发");
		c.setFreightTemplateEnum("FREE_SHIPPING");
		Answer<Boolean> saved = new Answer<>();
		JDDataModel.addCommdodity(c, 1, saved);
		// The save must finish and succeed before the list is read, or the new row could be
		// absent.
		saved.await();
		assertNull(saved.failure);
		Answer<ComItemCode> list = new Answer<>();
		JDDataModel.commodity_mer_List(1, 50, 1, list);
		list.await();
		// Rows are matched by exact title, so a seller's titles must be unique. The first match
		// wins, and a product not among the rows returned fails the test.
		for (CommodityItemInfo row : list.value.getRows()) {
			if (row.getTitle().equals(title)) {
				return row;
			}
		}
		throw new AssertionError("published product not listed: " + title);
	}
}
