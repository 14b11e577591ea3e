/*
 * Drives the main calculator screen through the inherited start, press, display and idle helpers
 * and the activity field. It covers the memory keys, hardware key codes, the slide-up menu and its
 * background choice, auto-repeat on a held delete key, touches on the display, and fonts and text
 * size. Each test calls start itself, so a setting written before that call, as in menuAndThemes,
 * is what the new activity reads. Some tests read the activity's own fields (menuLayout,
 * mbMenuOpened, delayMillis) to reach state the screen does not show.
 */
package com.talribex.calcoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.talribex.calcoid.common.SettingsStore;
import com.talribex.calcoid.common.TypefaceCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

public class MainScreenTest extends AppTestBase {

	/**
	 * The memory indicator's text: "M" while memory holds a nonzero value, "" otherwise, as
	 * memoryKeys shows.
	 */
	private String memory() {
		return ((TextView) activity.findViewById(R.id.Scienific_Activity_txtMemoryTop)).getText().toString();
	}

	private void key(final int keyCode) {
		// Calls onKeyDown directly, skipping the window's dispatch, so only the activity's own key
		// handling is exercised.
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle();
	}

	/** Runs the menu's slide animation to its end, as drawing frames would. */
	private void settle() {
		// Precondition: a slide must have been started, as by the fling. Otherwise getAnimation
		// gives null.
		final Animation slide = activity.menuLayout.getAnimation();
		// The first call at time 0 fixes the animation's start time.
		slide.getTransformation(0, new Transformation());
		// The second call at start plus computeDurationHint reaches the end, which fires the end
		// listener. Idling then runs anything that listener posted.
		slide.getTransformation(slide.computeDurationHint(), new Transformation());
		idle();
	}

	@Test
	public void memoryKeys() {
		start();
		// 7+8=15 goes into memory.
		press("7", "+", "8", "=", "M+");
		assertEquals("M", memory());
		// C clears only the display: MR still recalls 15.0.
		press("C", "MR");
		assertEquals("15.0", display());
		// 15 + 15 - 15 leaves 15 in memory, so the indicator stays.
		press("M+", "M-");
		assertEquals("M", memory());
		// 15 - 15 is 0, and a zero memory already blanks the indicator, before any MC.
		press("M-");
		assertEquals("", memory());
		press("M+", "MC");
		assertEquals("", memory());
		// After MC, MR recalls zero.
		press("C", "MR");
		assertEquals("0.0", display());
	}

	@Test
	public void hardwareKeyboard() {
		start();
		key(KeyEvent.KEYCODE_1);
		key(KeyEvent.KEYCODE_2);
		key(KeyEvent.KEYCODE_PLUS);
		key(KeyEvent.KEYCODE_3);
		key(KeyEvent.KEYCODE_EQUALS);
		// 12+3=15.
		assertEquals("15.0", display());
		key(KeyEvent.KEYCODE_C);
		key(KeyEvent.KEYCODE_9);
		key(KeyEvent.KEYCODE_PERIOD);
		key(KeyEvent.KEYCODE_5);
		key(KeyEvent.KEYCODE_SLASH);
		key(KeyEvent.KEYCODE_2);
		key(KeyEvent.KEYCODE_MINUS);
		// The minus key evaluates the pending 9.5÷2 and shows 4.75 before taking the new operator.
		assertEquals("4.75", display());

		// Keys that the calculator has no use for, such as volume, go on to the system.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		key(KeyEvent.KEYCODE_MENU);
		assertTrue(activity.mbMenuOpened);
		// The first BACK only closes the open menu. Only a second BACK, with the menu closed,
		// finishes the activity.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(activity.mbMenuOpened);
		assertFalse(activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuAndThemes() {
		SettingsStore.putInt(RuntimeEnvironment.getApplication(), "background", 5);
		start();
		// getCreatedFromResId tells which resource the background was inflated from. Setting 5
		// maps to background5.
		assertEquals(R.drawable.background5, shadowOf(activity.findViewById(R.id.Scienific_Activity_relMain).getBackground()).getCreatedFromResId());

		key(KeyEvent.KEYCODE_MENU);
		assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
		press("Background");
		assertEquals(View.GONE, activity.backgroundButton.getVisibility());
		assertEquals(View.VISIBLE, activity.backgroundScroll.getVisibility());
		activity.findViewById(R.id.scientific_activity_imgBg1).performClick();
		// The first tile saves 1 and maps to R.drawable.background, which has no number suffix.
		assertEquals(1, SettingsStore.getInt(activity, "background", 0));
		assertEquals(R.drawable.background, shadowOf(activity.findViewById(R.id.Scienific_Activity_relMain).getBackground()).getCreatedFromResId());

		// A downward fling on the menu closes it, and it is back on its first page.
		final long t = SystemClock.uptimeMillis();
		// A downward drag from y=5 to y=200 within 20 ms, fed to the menu layout itself.
		for (final MotionEvent e : new MotionEvent[] { MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 5, 0),
				MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 60, 0),
				MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 200, 0) })
			activity.menuLayout.dispatchTouchEvent(e);
		// The flag clears at once, while the slide is still running. Visibility and page only
		// change once settle ends it.
		assertFalse(activity.mbMenuOpened);
		settle();
		assertEquals(View.GONE, activity.menuLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.backgroundButton.getVisibility());
		assertEquals(View.GONE, activity.backgroundScroll.getVisibility());

		// A fresh activity reads the stored choice of 1.
		start();
		assertEquals(R.drawable.background, shadowOf(activity.findViewById(R.id.Scienific_Activity_relMain).getBackground()).getCreatedFromResId());
	}

	@Test
	public void holdingDeleteKeepsDeletingUntilReleased() {
		start();
		press("1", "2", "3", "4", "5");
		final View delete = activity.findViewById(R.id.Scienific_Activity_btnDelete);
		// The long click deletes one digit at once, 12345 to 1234. Each further delayMillis
		// deletes another.
		delete.performLongClick();
		assertEquals("1234", display());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.delayMillis));
		assertEquals("123", display());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.delayMillis));
		assertEquals("12", display());
		// Releasing stops the repeat: a whole second of idling then deletes nothing.
		delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("12", display());
	}

	@Test
	public void touchingTheDisplayOpensNoKeyboard() {
		start();
		final View display = activity.findViewById(R.id.Scienific_Activity_edtCalc);
		display.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		display.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
		idle();
		final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The tap must not raise the soft keyboard, so only the calculator's keys type into the
		// display.
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "xhdpi")
	public void widgetsUseTheLayoutsFontAndTheDisplayShrinksToFit() {
		start();
		final Button seven = (Button) Launch.find(activity.getWindow().getDecorView(), "7");
		// assertSame needs TypefaceCache.load to return the one cached instance for a path.
		assertSame(TypefaceCache.load("fonts/DejaVuSans.ttf", activity), seven.getTypeface());
		final TextView display = activity.findViewById(R.id.Scienific_Activity_edtCalc);
		assertSame(seven.getTypeface(), display.getTypeface());

		final float size = display.getTextSize();
		// Twenty digits make the display shrink its text below the starting size.
		press("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
		assertTrue(display.getTextSize() < size);

		// The one-argument size is in sp, as for any TextView: 20sp is 40 pixels here.
		display.setTextSize(20f);
		assertEquals(39, display.getTextSize(), 0);

		// The layout's singleLine holds: a longer number still fits on one line.
		press("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
		// The measured width of the text must fit inside the display's width less its compound
		// paddings, that is, on one line.
		assertTrue(display.getPaint().measureText(display()) <= display.getWidth() - display.getCompoundPaddingLeft() - display.getCompoundPaddingRight());
	}
}
