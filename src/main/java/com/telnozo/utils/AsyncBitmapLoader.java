/*
 * Loads bitmaps by URL in three tiers: an in-memory map of soft references, a cache directory with
 * one file per URL named by its MD5 plus the URL's extension, and a download on a thread pool. On
 * a miss, loadBitmap builds a Handler on the calling thread, submits a BitmapLoader and returns
 * null. The worker fetches and decodes the image, records it in the map, posts it to that Handler
 * and then saves it to disk. The map is locked on itself because workers write it while callers
 * read it.
 */
package com.telnozo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.widget.ImageView;

import com.telnozo.log.log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class AsyncBitmapLoader {
	
	/**
	 * Soft references let the garbage collector free bitmaps under memory pressure, so an entry
	 * can exist while get() returns null.
	 */
	private HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
	private ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
	/**
	 * Ends with a slash after construction, because file names are appended to it directly.
	 */
	private String cacheFilePath;
	
	private class BitmapLoader implements Runnable {
		private Handler handler;
		private String imageURL = null;
		
		public BitmapLoader(Handler handler, String imageURL) {
			this.imageURL = imageURL;
			this.handler = handler;
		}
		
		@Override
		public void run() {
			InputStream stream = HttpUtils.getStreamFromURL(imageURL);
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			// A failed decode is stored too, so the key exists with a null bitmap and later calls
			// skip the disk lookup and download again.
			synchronized (imageCache) {
				imageCache.put(imageURL, new SoftReference<Bitmap>(bitmap));
			}
			// Sent before the null check, so the caller's callback runs even on failure and
			// receives null.
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
			if(bitmap == null) {
				return;
			}
			
			File file = new File(cacheFilePath);
			if(!file.exists()) {
				file.mkdirs();
			}
			// The extension is taken from the last dot and keeps the dot, so for pic.png the file
			// is the MD5 of the URL followed by .png, the same name loadBitmap searches for.
			String extension = imageURL.substring(imageURL.lastIndexOf("."));
			if(extension == null) {
				extension = ".jpg";
			}
			String filename = MD5.Md5(imageURL) + extension;
			File cacheFile = new File(cacheFilePath + filename);
			if(!cacheFile.exists()) {
				try {
					cacheFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(cacheFile);
				// Saved as JPEG at quality 100 whatever the extension says.
				bitmap.compress(CompressFormat.JPEG, 100, fos);
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean cacheContains(String imageURL) {
		synchronized (imageCache) {
			return imageCache.containsKey(imageURL);
		}
	}

	private SoftReference<Bitmap> cacheGet(String imageURL) {
		synchronized (imageCache) {
			return imageCache.get(imageURL);
		}
	}

	public interface ImageCallBack {
		public void imageLoad(ImageView imageView, Bitmap bitmap);
	}
	
	public interface ImageCallBack2 {
		public void imageLoad(Bitmap bitmap);
	}
	
	/**
	 * A null path falls back to async_image_cache under external storage, and the directory is
	 * created if it is missing.
	 */
	public AsyncBitmapLoader(String cacheFilePath) {
		if(cacheFilePath != null) {
			if(cacheFilePath.endsWith("/")) {
				this.cacheFilePath = cacheFilePath;
			} else {
				this.cacheFilePath = cacheFilePath + "/";
			}
		} else {
			this.cacheFilePath = Environment.getExternalStorageDirectory() + "/async_image_cache/";
		}
		File file = new File(this.cacheFilePath);
		if(!file.exists()) {
			file.mkdirs();
		}
	}
	
	public AsyncBitmapLoader() {
		this(Environment.getExternalStorageDirectory() + "/async_image_cache/");
	}
	
	public AsyncBitmapLoader(Context context) {
		this(Utility.getApplicationCacheDirectory(context) + "/async_image_cache/");
	}

	public Bitmap loadBitmap(final ImageView imageView, final String imageURL, int deflaultResource, final ImageCallBack imageCallBack) {
		// A live bitmap in memory is returned at once, and the callback runs synchronously on the
		// calling thread.
		if (cacheContains(imageURL)) {//先从内存map集合来取
			SoftReference<Bitmap> softReference = cacheGet(imageURL);
			final Bitmap bitmap = softReference.get();
			if (bitmap != null) {
				imageCallBack.imageLoad(imageView, bitmap);
			return bitmap;
			}
		} else {
			String extension = imageURL.substring(imageURL.lastIndexOf("."));
			if(extension == null) {
				extension = ".jpg";
			}
			String filename = MD5.Md5(imageURL) + extension;
			File file = new File(cacheFilePath + filename);
			log.e("cache: "+file.getAbsolutePath());
			// Looks for the exact file name in the directory listing, so i stays below the length
			// only on a match.
			File[] fileList = file.getParentFile().listFiles();
			int i=0;
			while(i < fileList.length) {
				if(filename.equals(fileList[i].getName())) {
					break;
				}
				i++;
			}
			if(i < fileList.length) {
				Bitmap bitmap = null;
				try {
					bitmap = BitmapFactory.decodeFile(cacheFilePath + filename);
				} catch(OutOfMemoryError error) {
					error.printStackTrace();
				}
				imageCallBack.imageLoad(imageView, bitmap);
				return bitmap;
			}
		}
		
		Callback callback = new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				imageCallBack.imageLoad(imageView, (Bitmap) msg.obj);
				return false;
			}
		};
		// A Handler built without a Looper argument binds to the calling thread's Looper, so this
		// method must run on a Looper thread, and the callback runs there.
		Handler handler = new Handler(callback);
		imageView.setImageResource(deflaultResource);
		Future<?> future = threadPool.submit(new BitmapLoader(handler, imageURL));
		log.i("result: "+future);
		return null;
	}
	
	/**
	 * Same lookup without a view. The callback may be null, and a disk hit returns the decoded
	 * bitmap without calling it.
	 */
	public Bitmap loadBitmap(final String imageURL, final ImageCallBack2 imageCallBack) {
		if (cacheContains(imageURL)) {//先从内存map集合来取
			SoftReference<Bitmap> softReference = cacheGet(imageURL);
			Bitmap bitmap = softReference.get();
			if (bitmap != null) {
				if(imageCallBack != null) {
					imageCallBack.imageLoad(bitmap);
				}
			return bitmap;
			}
		} else {
			String extension = imageURL.substring(imageURL.lastIndexOf("."));
			if(extension == null) {
				extension = ".jpg";
			}
			String filename = MD5.Md5(imageURL) + extension;
			File file = new File(cacheFilePath);
			File[] fileList = file.listFiles();
			int i=0;
			while(i < fileList.length) {
				if(filename.equals(fileList[i].getName())) {
					break;
				}
				i++;
			}
			if(i < fileList.length) {
				return BitmapFactory.decodeFile(cacheFilePath + filename);
			}
		}
		
		
		Callback callback = new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if(imageCallBack != null) {
					imageCallBack.imageLoad((Bitmap) msg.obj);
				}
				return false;
			}
		};
		Handler handler = new Handler(callback);
		threadPool.submit(new BitmapLoader(handler, imageURL));
		return null;
	}
	
}
