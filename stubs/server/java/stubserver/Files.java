// Replacement backend (stand-in for the app's server): uploads — every upload endpoint stores its file parts and answers their relative paths (served back by GET /files/<path>).
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class Files implements Area {
	/** Upload endpoints answering ["user/…", …] (ImgURlParser). */
	private static final String[] UPLOADS = {"upload_pic", "headupload", "upload_realname", "upload_blc",
			"screenad_image", "upload_file", "upload_friendcircle_pic", "upload_incidental_img",
			"upload__refunds_img", "uploa_voucher", "upimgtopurchase", "quoteupimg", "evaluupload"};
	/** Fields every request carries (JDRequestParams); not kept with a file. */
	private static final String[] COMMON = {"token", "deviceBrand", "deviceModel", "systemVersion", "platform",
			"appVersionName"};
	private static final Pattern EXT = Pattern.compile("^[a-z0-9]{1,5}$");

	private Store store;

	@Override
	public void register(BackendServer server) {
		store = server.store();
		for (String name : UPLOADS) {
			server.route(name, this::upload);
		}
	}

	/**
	 * Stores every file part (uploadFile, uploadFile0..n, in the order sent) under a new path starting
	 * with "user/" (the app treats such paths as already uploaded) → the paths. headupload also makes
	 * the first one the caller's avatar.
	 */
	private Object upload(Request req) {
		Account u = req.user();
		if (req.files.isEmpty()) {
			throw Fail.bad("请选择要上传的文件");
		}
		Map<String, String> fields = new LinkedHashMap<>(req.params);
		for (String k : COMMON) {
			fields.remove(k);
		}
		long now = store.now();
		String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date(now));
		JSONArray paths = Json.arr();
		for (Request.Part p : req.files) {
			String ext = extension(p);
			String path = "user/" + day + "/" + store.randomString(16, Store.HEX) + ext;
			store.files.put(path, new Store.StoredFile(path, p.bytes, Data.contentType(path), p.filename, u.id,
					req.name, fields, now));
			paths.add(path);
		}
		if (req.name.equals("headupload")) {
			u.image = paths.getString(0);
			u.updated = now;
		}
		return new Reply("上传成功", paths);
	}

	/** ".ext" from the file name, else from the content's first bytes. */
	private static String extension(Request.Part p) {
		String n = p.filename == null ? "" : p.filename.toLowerCase(Locale.ROOT);
		int dot = n.lastIndexOf('.');
		if (dot >= 0 && EXT.matcher(n.substring(dot + 1)).matches()) {
			return n.substring(dot);
		}
		byte[] b = p.bytes;
		if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
			return ".jpg";
		}
		if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
			return ".png";
		}
		if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
			return ".gif";
		}
		if (b.length > 12 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
			return ".mp4";
		}
		if (b.length > 6 && b[0] == '#' && b[1] == '!' && b[2] == 'A' && b[3] == 'M' && b[4] == 'R') {
			return ".amr";
		}
		return ".dat";
	}
}
