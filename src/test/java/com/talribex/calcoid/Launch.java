/*
 * Only the keys system property steers the run, so with none set it just starts the app and saves
 * the screen. Drawing into the bitmap gives real pixels only because of the native graphics mode.
 * The lookup in find is shared: MainScreenTest uses it to get a button by its label.
 */
package com.talribex.calcoid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does (its application, then its launcher activity), presses the keys
 * given in -Dkeys (by the text on them, image keys by their description; a shown dialog's buttons
 * too), prints the display and the memory indicator after each, and saves target/screen.png.
 * Run: mvn -q test -Dtest=Launch -Dkeys="7 + 8 ="
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		// The launcher activity comes from the manifest's MAIN and LAUNCHER entry, not a class
		// named here. The package manager gives null when there is none, and getComponent would
		// then throw.
		final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup takes the activity through create, start, resume and visible, so its window and
		// views exist before any key is looked up.
		final Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		final TextView display = activity.findViewById(R.id.Scienific_Activity_edtCalc);
		final TextView memory = activity.findViewById(R.id.Scienific_Activity_txtMemoryTop);
		System.out.println("started " + activity.getClass().getSimpleName() + " in " + context.getClass().getSimpleName());

		// The trim keeps a leading space from yielding an empty first token. An unset or blank
		// property still splits to a single "", which the next check skips. Example: " 7 +"
		// becomes ["7", "+"].
		for (final String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (key.isEmpty())
				continue;
			// The activity's window is searched first, so a label found in both resolves to the
			// activity's key. The latest dialog may already be dismissed, which isShowing rules
			// out.
			final Dialog dialog = ShadowDialog.getLatestDialog();
			View view = find(activity.getWindow().getDecorView(), key);
			if (view == null && dialog != null && dialog.isShowing())
				view = find(dialog.getWindow().getDecorView(), key);
			if (view == null) {
				System.out.println(key + "\tno such key");
				continue;
			}
			view.performClick();
			// The click runs its listener at once. Idling then runs whatever the app posted to the
			// main thread, so the printed display is settled.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(key + "\tdisplay: " + display.getText() + "\tmemory: " + memory.getText());
		}

		final View screen = activity.getWindow().getDecorView();
		// The decor view's laid-out size. A width or height of zero would make createBitmap throw.
		final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// A relative path, resolved against the working directory, which under Maven is the module
		// root holding target.
		final File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to " + png.getAbsolutePath());
	}

	/** The shown view whose text or description is the key. */
	static View find(final View view, final String key) {
		// A hidden or gone group prunes its whole subtree, even children that report VISIBLE
		// themselves.
		if (view.getVisibility() != View.VISIBLE)
			return null;
		// Depth-first in child order, and the first match wins. A group is never returned itself,
		// even a clickable one with a description.
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				final View found = find(group.getChildAt(i), key);
				if (found != null)
					return found;
			}
			return null;
		}
		// A TextView, buttons included, is matched by its text only. A TextView with empty text
		// does not fall back to its description.
		final CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
		// The match is exact and case-sensitive. Views that are not clickable are passed over, so
		// a caption that happens to equal a key is not pressed.
		return view.isClickable() && text != null && key.contentEquals(text) ? view : null;
	}
}
