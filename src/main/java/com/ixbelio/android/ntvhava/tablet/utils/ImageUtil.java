/*
 * Downloads an image URL into memory and decodes it into a Bitmap, and also copies streams.
 * getImageBitmap reads the URL through copy into a byte array, then decodes it, and on any failure
 * it logs and returns null. CopyStream is a separate public copy that uses fixed 1024-byte chunks
 * and catches any exception itself.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImageUtil {
	
	private static final String TAG = "NTVHAVA";
	
	public static Bitmap getImageBitmap(URL url) {
		Bitmap bm = null;
		InputStream is = null;
		BufferedOutputStream bos = null;
		try {
			is = new BufferedInputStream(url.openStream());
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bos = new BufferedOutputStream(baos);
			copy(is, bos);
			// bos buffers its writes, so without this flush toByteArray could miss the last bytes.
			bos.flush();
			byte[] imageData = baos.toByteArray();
			// decodeByteArray returns null for bytes it cannot decode, so bm is null both for that
			// case and for a failed download.
			bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
		} catch (Exception e) {
			Log.e(TAG, "Could not load Bitmap from: " + url);
		} finally {
			// Both streams are closed even after an exception. closeStream skips a null stream,
			// which is what happens when openStream itself failed.
			ImageUtil.closeStream(is);
			ImageUtil.closeStream(bos);
		}
		return bm;
	}

	/**
	 * Close errors are logged rather than thrown, so one failing close cannot skip the other close
	 * or replace the result.
	 */
	private static void closeStream(Closeable is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				Log.e(TAG, "Could not close stream", e);
			}
		}
	}

	/**
	 * A read or write error reaches the caller, so a broken download gives no image rather than
	 * the bytes that arrived.
	 */
	private static void copy(InputStream src, OutputStream dest) throws IOException {
		try {
			// available() may be 0; a zero-length buffer would never reach end of stream
			byte[] b = new byte[Math.max(src.available(), 1024)];
			int read = src.read(b);
			while(read != -1){
				dest.write(b,0,read);
				read = src.read(b);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	public static void CopyStream(InputStream is, OutputStream os)
	{
	    final int buffer_size=1024;
	    try
	    {
	        byte[] bytes=new byte[buffer_size];
	        for(;;)
	        {
	          int count=is.read(bytes, 0, buffer_size);
	          // A count of -1 marks end of stream. Any other count can be below buffer_size, so
	          // only count bytes are written.
	          if(count==-1)
	              break;
	          os.write(bytes, 0, count);
	        }
	    }
	    catch(Exception ex){}
	}
	
	
	
	
	
	
	
	
}
