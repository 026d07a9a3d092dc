// Replacement backend (stand-in for the app's server): static catalogues — categories and units, identities, positions, pay methods, customer-service ids.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class Catalogue implements Area {
	private Store store;

	@Override
	public void register(BackendServer server) {
		store = server.store();
		server.route("gategory", this::category);
		server.route("listvategorybyname", this::categoriesByName);
		server.route("catlist", this::catList);
		server.route("units", this::units);
		server.route("recommbyparentid", this::recommended);
		server.route("listidentify", this::identities);
		server.route("position", this::positions);
		server.route("paylist", this::payList);
		server.route("customerservice", this::customerService);
	}

	static Store.Named find(List<Store.Named> list, long id) {
		for (Store.Named n : list) {
			if (n.id == id && n.status == 1) {
				return n;
			}
		}
		return null;
	}

	private Store.Category node(Request req, String key) {
		long id = req.longParam(key, 0);
		Store.Category c = store.categories.get(id);
		if (c == null) {
			throw Fail.bad("分类不存在");
		}
		return c;
	}

	/** GategoryListInfo2 shape; categoryId = the first-level ancestor (the one /units is asked for). */
	private static JSONObject level2(Store.Category c) {
		return Json.obj(
				"id", String.valueOf(c.id),
				"parentId", String.valueOf(c.parentId),
				"categoryId", String.valueOf(c.topId),
				"name", c.name,
				"status", 1,
				"sortOrder", c.sortOrder,
				"isParent", !c.children.isEmpty(),
				"typeLayer", c.typeLayer);
	}

	/** GategoryListInfo shape: the node with its children in "list". */
	private static JSONObject level1(Store.Category c) {
		JSONArray list = Json.arr();
		for (Store.Category k : c.children) {
			list.add(level2(k));
		}
		return Json.obj(
				"id", String.valueOf(c.id),
				"parentId", String.valueOf(c.parentId),
				"name", c.name,
				"status", 1,
				"sortOrder", c.sortOrder,
				"isParent", !c.children.isEmpty(),
				"typeLayer", c.typeLayer,
				"icon", c.icon,
				"list", list);
	}

	/** categoryId (1 = root) → its children, each with its own children in "list" ([GategoryListInfo]). */
	private Object category(Request req) {
		Store.Category c = node(req, "categoryId");
		JSONArray out = Json.arr();
		for (Store.Category k : c.children) {
			out.add(level1(k));
		}
		return out;
	}

	/** name → the categories whose name contains it, deepest first ([GategoryListInfo2]). */
	private Object categoriesByName(Request req) {
		String name = req.opt("name");
		JSONArray leaves = Json.arr();
		JSONArray inner = Json.arr();
		if (!name.isEmpty()) {
			for (Store.Category c : store.categories.values()) {
				if (c != store.categoryRoot && c.name.contains(name)) {
					(c.children.isEmpty() ? leaves : inner).add(level2(c));
				}
			}
		}
		leaves.addAll(inner);
		return leaves;
	}

	/** The first-level categories as CatListParser elements (MyShopActivity reads get(0)). */
	private Object catList(Request req) {
		JSONArray out = Json.arr();
		for (Store.Category c : store.categoryRoot.children) {
			out.add(Json.obj(
					"id", String.valueOf(c.id),
					"parentId", String.valueOf(c.parentId),
					"name", c.name,
					"status", 1,
					"sortOrder", c.sortOrder,
					"isParent", !c.children.isEmpty(),
					"icon", c.icon));
		}
		return out;
	}

	/** categoryId (first-level id; "" or unknown → the default units) → [GategoryUnit]. */
	private Object units(Request req) {
		String cid = req.opt("categoryId");
		List<String> names = store.units.get(cid);
		if (names == null) {
			names = store.units.get("default");
			cid = "";
		}
		JSONArray out = Json.arr();
		int i = 0;
		for (String n : names) {
			i++;
			out.add(Json.obj(
					"id", cid.isEmpty() ? String.valueOf(i) : cid + "-" + i,
					"cid", cid,
					"unitId", String.valueOf(i),
					"status", 1,
					"created", "",
					"unitName", n));
		}
		return out;
	}

	/** parentId → the recommended categories below it ([GategoryCommInfo]). */
	private Object recommended(Request req) {
		Store.Category c = node(req, "parentId");
		JSONArray out = Json.arr();
		collectRecommended(c, out);
		return out;
	}

	private void collectRecommended(Store.Category c, JSONArray out) {
		for (Store.Category k : c.children) {
			if (!k.recommend.isEmpty()) {
				Store.Category top = store.categories.get(k.topId);
				out.add(Json.obj(
						"id", String.valueOf(k.id),
						"categoryId", k.id,
						"recommendName", k.name,
						"recommendSeasonal", k.recommend,
						"icon", top == null ? "" : top.icon));
			}
			collectRecommended(k, out);
		}
	}

	/** [{id, typename, status}] (offered entries only). */
	private Object identities(Request req) {
		JSONArray out = Json.arr();
		for (Store.Named n : store.identities) {
			if (n.status == 1) {
				out.add(Json.obj("id", n.id, "typename", n.name, "status", n.status));
			}
		}
		return out;
	}

	/** [{id, positionName, status}] (offered entries only). */
	private Object positions(Request req) {
		JSONArray out = Json.arr();
		for (Store.Named n : store.positions) {
			if (n.status == 1) {
				out.add(Json.obj("id", n.id, "positionName", n.name, "status", n.status));
			}
		}
		return out;
	}

	/** [PayListInfo] (offered methods only). */
	private Object payList(Request req) {
		JSONArray out = Json.arr();
		for (Store.PayMethod p : store.payMethods) {
			if (p.status == 1) {
				out.add(Json.obj("id", p.id, "remarks", p.remarks, "paymentType", p.paymentType, "status", p.status,
						"image", p.image, "isdefalutpay", p.isDefault));
			}
		}
		return out;
	}

	/** The customer-service accounts: [{id, username, image}] (the app opens a chat with user_id = id). */
	private Object customerService(Request req) {
		JSONArray out = Json.arr();
		for (Account a : store.serviceAccounts()) {
			out.add(Json.obj("id", String.valueOf(a.id), "username", a.displayName(), "image", a.image));
		}
		return out;
	}
}
