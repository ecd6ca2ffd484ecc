/*
 * Runs the app's launcher activity under Robolectric with an AdServer giving three ads. The
 * launcher activity is resolved from the manifest, not named in code. After the AsyncTasks finish,
 * it prints every visible text on the screen and on any dialog shown over it. It then draws the
 * decor view into a bitmap and writes target/home.png.
 */
package com.tordenix.ipkomenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.AdServer;

/**
 * Starts the app (README: mvn -q test -Dtest=StartApp): the manifest's launcher activity, with the
 * ad server stand-in up; prints the texts on the screen and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Three ads, so the home banner has pages to load before the screen is read.
		AdServer adServer = new AdServer(3);
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			// Asks the package manager which activity answers MAIN/LAUNCHER for this package, so
			// the test follows the manifest.
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
			launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
			@SuppressWarnings("unchecked")
			Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
			// setup drives the activity through create, start, post-create, resume and visible, so
			// the views are laid out and have a size.
			Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
			// Lets the ad download tasks finish and post their results before anything is read.
			AppTestSupport.finishAsyncTasks();

			View root = AppTestSupport.root(activity);
			List<String> texts = new ArrayList<String>();
			AppTestSupport.collectTexts(root, texts);
			System.out.println("Screen of " + info.activityInfo.name + ":");
			for (String text : texts)
				System.out.println("  " + text);
			// Only a dialog that is still showing is printed; a dismissed one is skipped.
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				texts.clear();
				AppTestSupport.collectTexts(dialog.getWindow().getDecorView(), texts);
				System.out.println("Dialog over it:");
				for (String text : texts)
					System.out.println("  " + text);
			}

			// Sized from the laid-out root; this needs setup to have measured it, since a zero
			// size would make createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File("target/home.png");
			FileOutputStream out = new FileOutputStream(png);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("Saved " + png.getAbsolutePath());
		} finally {
			// Stopped in finally, so a failing step still frees the server for later tests.
			adServer.stop();
		}
	}
}
