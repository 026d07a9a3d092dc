// Stand-in for the MRichEditor library (not served): text blocks and pictures edited in order, turned into an html page.
package com.hdl.mricheditor.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class MRichEditor extends LinearLayout {
	private static final String TAG = "MRichEditor";
	/** The activity gets the chosen picture back under this code and hands its Uri to insertImg(Uri). */
	private static final int REQUEST_PICK_IMAGE = 1221;
	/** The activity gets the camera's answer back under this code and hands it to insertImg(Intent). */
	private static final int REQUEST_TAKE_PHOTO = 12321;

	private final LinearLayout content;
	private final List<String> imgPaths = new ArrayList<>();
	private String serverImgDir = "";
	private String htmlTitle = "";
	private String htmlStr;
	private OnClickListener previewListener;

	public MRichEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);

		ScrollView scroll = new ScrollView(context);
		content = new LinearLayout(context);
		content.setOrientation(VERTICAL);
		scroll.addView(content, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addTextBlock();

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.addView(barButton("图片", new OnClickListener() {
			@Override
			public void onClick(View v) {
				startForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE);
			}
		}), barParams());
		bar.addView(barButton("拍照", new OnClickListener() {
			@Override
			public void onClick(View v) {
				startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
			}
		}), barParams());
		bar.addView(barButton("预览", new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (previewListener != null) {
					previewListener.onClick(v);
				}
			}
		}), barParams());
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Where the pictures will be found once uploaded; the html points its img tags there. */
	public void setServerImgDir(String serverImgDir) {
		String dir = serverImgDir == null ? "" : serverImgDir;
		while (dir.endsWith("/")) {
			dir = dir.substring(0, dir.length() - 1);
		}
		this.serverImgDir = dir;
	}

	public void setOnPreviewBtnClickListener(OnClickListener listener) {
		this.previewListener = listener;
	}

	public void setHtmlTitle(String title) {
		this.htmlTitle = title == null ? "" : title;
	}

	/** Builds the page from the blocks as they stand (text as paragraphs, pictures by file name under the server dir) and keeps it. */
	public String createHtmlStr() {
		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">")
				.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
				.append("<title>").append(TextUtils.htmlEncode(htmlTitle)).append("</title></head><body>");
		for (int i = 0; i < content.getChildCount(); i++) {
			View block = content.getChildAt(i);
			if (block instanceof EditText) {
				String text = ((EditText) block).getText().toString();
				if (text.trim().length() > 0) {
					html.append("<p>").append(TextUtils.htmlEncode(text).replace("\n", "<br/>")).append("</p>");
				}
			} else if (block instanceof ImageView && block.getTag() instanceof String) {
				String name = new File((String) block.getTag()).getName();
				String src = serverImgDir.length() > 0 ? serverImgDir + "/" + name : name;
				html.append("<img src=\"").append(TextUtils.htmlEncode(src)).append("\" style=\"max-width:100%\"/>");
			}
		}
		html.append("</body></html>");
		htmlStr = html.toString();
		return htmlStr;
	}

	/** The page made by the last createHtmlStr(), made now if there was none. */
	public String getHtmlStr() {
		return htmlStr != null ? htmlStr : createHtmlStr();
	}

	/** The local paths of the pictures in the text, in order. */
	public List<String> getImgPath() {
		return new ArrayList<>(imgPaths);
	}

	/** Writes the page to the given path; null when it cannot be written. */
	public File getHtmlFile(String path) {
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		Writer out = null;
		try {
			out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			out.write(getHtmlStr());
			return file;
		} catch (IOException e) {
			Log.e(TAG, "cannot write " + path, e);
			return null;
		} finally {
			closeQuietly(out);
		}
	}

	/** A picture chosen from the gallery. */
	public void insertImg(Uri uri) {
		if (uri == null) {
			return;
		}
		String path = null;
		if ("file".equals(uri.getScheme())) {
			path = uri.getPath();
		} else if ("content".equals(uri.getScheme())) {
			path = queryDataPath(uri);
			if (path == null || !new File(path).isFile()) {
				path = copyToCache(uri);
			}
		}
		if (path != null) {
			insertImagePath(path);
		}
	}

	/** The camera's answer: a picture Uri, or else the thumbnail bitmap, which is saved to a file first. */
	public void insertImg(Intent data) {
		if (data == null) {
			return;
		}
		if (data.getData() != null) {
			insertImg(data.getData());
			return;
		}
		Object bitmap = data.getExtras() != null ? data.getExtras().get("data") : null;
		if (bitmap instanceof Bitmap) {
			File file = newCacheFile();
			OutputStream out = null;
			try {
				out = new FileOutputStream(file);
				((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
				insertImagePath(file.getPath());
			} catch (IOException e) {
				Log.e(TAG, "cannot save the photo", e);
			} finally {
				closeQuietly(out);
			}
		}
	}

	private void insertImagePath(String path) {
		imgPaths.add(path);
		ImageView image = new ImageView(getContext());
		image.setTag(path);
		image.setAdjustViewBounds(true);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		content.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Glide.with(getContext()).load(new File(path)).into(image);
		addTextBlock().requestFocus();
	}

	private EditText addTextBlock() {
		EditText text = new EditText(getContext());
		text.setHint("请输入内容");
		text.setGravity(Gravity.TOP | Gravity.START);
		text.setBackground(null);
		content.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return text;
	}

	private Button barButton(String label, OnClickListener listener) {
		Button button = new Button(getContext());
		button.setText(label);
		button.setOnClickListener(listener);
		return button;
	}

	private static LayoutParams barParams() {
		return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
	}

	private void startForResult(Intent intent, int requestCode) {
		Context context = getContext();
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		if (!(context instanceof Activity)) {
			return;
		}
		try {
			((Activity) context).startActivityForResult(intent, requestCode);
		} catch (android.content.ActivityNotFoundException | SecurityException e) {
			Log.w(TAG, "cannot start " + intent.getAction(), e);
		}
	}

	private String queryDataPath(Uri uri) {
		Cursor cursor = null;
		try {
			cursor = getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (RuntimeException e) {
			Log.w(TAG, "no file path for " + uri);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	private String copyToCache(Uri uri) {
		File file = newCacheFile();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContext().getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return file.getPath();
		} catch (IOException | RuntimeException e) {
			Log.e(TAG, "cannot read " + uri, e);
			return null;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	private File newCacheFile() {
		File dir = getContext().getExternalCacheDir();
		if (dir == null) {
			dir = getContext().getCacheDir();
		}
		return new File(dir, "mre_" + System.currentTimeMillis() + ".jpg");
	}

	private static void closeQuietly(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
