/*
 * Runs the app's start-up end to end under Robolectric on a 1280×800 landscape tablet screen with
 * native graphics. The replacement server answers as the HTTP proxy, the launcher activity is
 * resolved from the manifest and built, and the activity it starts is built as MainActivity. Each
 * screen is drawn to a PNG under target/.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import weatherservice.ReplacementServer;

/**
 * Starts the app as a user does, with Robolectric as its host: the service replacement answers
 * for the app's hosts, the launcher intent opens SplashActivity, and its load opens MainActivity.
 * A PNG of each screen reached is written to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land")
public class StartApp {

	@Test
	public void start() throws Exception {
		ReplacementServer server = ReplacementServer.startAsProxy(new File("stubs/data"));
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			// Resolving the launcher intent finds the entry activity the package declares instead
			// of naming a class.
			ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
			launcher.setClassName(found.activityInfo.packageName, found.activityInfo.name)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// asSubclass fails fast with ClassCastException if the resolved class is not an
			// Activity.
			final Activity splash = Robolectric.buildActivity(
					Class.forName(found.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
			screenshot(splash, "splash");

			AppTest.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
			Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
					.setup().get();
			// A fixed three-second wait gives images served by the replacement time to load before
			// drawing.
			long imagesLoaded = System.currentTimeMillis() + 3000;
			AppTest.waitUntil(() -> System.currentTimeMillis() > imagesLoaded);
			screenshot(main, "main");
		} finally {
			// Stopping in finally also clears the proxy properties when any step throws.
			server.stop();
		}
	}

	private static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view's laid-out size sets the bitmap size; a zero width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must exist, or FileOutputStream throws.
		File file = new File("target/screen-" + name + ".png");
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
	}
}
