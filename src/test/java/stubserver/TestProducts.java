package stubserver;

/** For tests outside this package: puts a product on sale for a seller (the products area is package-private). */
public final class TestProducts {
	private TestProducts() {
	}

	/** A new on-sale product of the seller; returns its id. */
	public static long add(Store store, long sellerId, String title, double price, String unit, String batchNum) {
		Products.Product p = store.part(Products.Data.class).add(store.users.get(sellerId), title, 0, price, unit);
		p.batchNum = batchNum;
		p.businessAddress = "山东省烟台市栖霞市";
		return p.id;
	}
}
