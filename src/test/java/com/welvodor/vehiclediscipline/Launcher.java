package com.welvodor.vehiclediscipline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LicenceServerStandIn;

/**
 * Starts the app in its host here, Robolectric: the licence-server stand-in, then the launcher
 * activity named in the manifest, following each activity that it starts and printing what each
 * screen and dialog shows. Run with: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		LicenceServerStandIn.start();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first activity in this package that answers MAIN with LAUNCHER, as the manifest
		// declares.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Intent intent = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		// The loop ends when a screen starts no other activity.
		while (intent != null) {
			Activity activity = Screens.open(intent);
			print(activity);
			// Gives delayed starts, such as the splash's, and server replies time to run before
			// the dialog is read.
			Screens.settle(2500);
			Dialog dialog = Screens.dialog();
			if (dialog != null) {
				System.out.println("== dialog");
				for (String line : Screens.texts(dialog)) {
					System.out.println(line);
				}
			}
			// This is null when nothing was started, which ends the loop.
			intent = Screens.nextStarted();
		}
		LicenceServerStandIn.stop();
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		for (String line : Screens.texts(activity)) {
			System.out.println(line);
		}
	}
}
