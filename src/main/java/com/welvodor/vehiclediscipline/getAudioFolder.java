/*
 * Makes sure a cache folder named after the package exists and returns its path with a trailing
 * slash.
 */
package com.welvodor.vehiclediscipline;

import android.content.Context;

import java.io.File;

public class getAudioFolder {

	static String folderPath;

	public static String getFolderPath(Context context) {
		try {
			File dir = new File(context.getExternalCacheDir(),
					context.getPackageName() + "/");
			if (!dir.exists()) {
				dir.mkdirs();
				folderPath = dir.getAbsolutePath();
			} else {
				if (dir.exists())
					folderPath = dir.getAbsolutePath();
			}
		} catch (Exception e) {
		}

		// On an exception, folderPath keeps its last value; if none was ever set, this returns
		// "null/".
		return folderPath + "/";
	}

}
