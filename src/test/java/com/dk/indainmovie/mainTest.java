/*
 * Robolectric tests that run main and the screens it opens on the main looper. start sets an
 * activity up and advances the looper 100 ms so the 5 ms layout poll can raise activity_create.
 * opens clicks a button and starts whatever intent main recorded. The tests cover the start
 * screen's sizes and button colours, the three screen buttons, the store links with their web
 * fallback, and the Back-key rate prompt with its marker file.
 */
package com.dk.indainmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
	private static <T extends Activity> T start(ActivityController<T> controller) {
		T activity = controller.setup().get();
		// Robolectric's paused looper runs postDelayed work only when its clock moves, so 100 ms
		// lets WaitForLayout's 5 ms retries and the create and resume events finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return activity;
	}

	private static main start() {
		return start(Robolectric.buildActivity(main.class));
	}

	private static int color(Button button) {
		// getCurrent picks the state drawable that matches the button's present state; the cast
		// expects kuler's colour drawables to be GradientDrawables.
		return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
	}

	@Test
	public void startScreenShowsTitleIconAndStyledButtonsAtTheBottom() {
		main activity = start();
		assertEquals(activity.getString(R.string.app_name), activity._lbltitle.getObject().getText().toString());
		assertNotNull(activity._imgicon.getObject().getDrawable());
		// LS_first scaled the 320dp-wide gradient (rate 0.3) before main sized its height from it
		double scale = 1 + 0.3 * ((activity.layout.getWidth() + activity.layout.getHeight()) / (800 * Common.Density) - 1);
		// For example, at Density 1 on a 480x800 layout the scale is 1 + 0.3 * (1280 / 800 - 1) =
		// 1.18, so the gradient is (int) 377.6 = 377 px wide and the expected height is 377 / 2 =
		// 188.
		assertEquals((int) (320 * Common.Density * scale) / 2, activity._imggradient.getObject().getHeight());
		Button start = activity._btnstart.getObject(), more = activity._btnmoreapps.getObject();
		assertEquals(activity.layout.getHeight() - (int) main._btn_spacing, more.getBottom());
		assertTrue(start.getBottom() < more.getTop());
		assertEquals(main._btn_color, color(start));
		start.setPressed(true);
		assertEquals(main._btn_pressed_color, color(start));
	}

	private static <T extends Activity> T opens(View button, Class<T> screen) {
		button.performClick();
		// main.mostCurrent is the start screen that handled the click, and getNextStartedActivity
		// returns and removes the next intent it recorded.
		Intent intent = shadowOf(main.mostCurrent).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(Robolectric.buildActivity(screen, intent));
	}

	@Test
	public void startOpensBonghanhWithItsLayout() {
		bonghanh screen = opens(start()._btnstart.getObject(), bonghanh.class);
		assertEquals(screen, bonghanh.mostCurrent);
		// _activity is only set in afterFirstLayout, so this proves the layout poll reached it.
		assertNotNull(screen._activity);
	}

	@Test
	public void foodButtonOpensFood() {
		food screen = opens(start().foodButton.getObject(), food.class);
		assertNotNull(screen._activity);
	}

	@Test
	public void readerOpensBookreaderWithItsLayout() {
		bookreader screen = opens(start().readerButton.getObject(), bookreader.class);
		assertNotNull(screen._activity);
	}

	/** Makes VIEW intents on addresses other than this one fail, as on a phone without the store. */
	private static Intent onlyWeb(Activity activity, String address) {
		// With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
		// that no registered activity resolves; only the returned web intent is then registered.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		return web;
	}

	@Test
	public void moreAppsOpensTheStoreOrElseTheWeb() {
		main activity = start();
		activity._btnmoreapps.getObject().performClick();
		assertEquals("market://search?q=pub:" + main.developerId, shadowOf(activity).getNextStartedActivity().getDataString());
		Intent web = onlyWeb(activity, "http://play.google.com/store/apps/developer?id=" + main.developerId);
		activity._btnmoreapps.getObject().performClick();
		// Once market links cannot resolve, the click falls back to the developer page on the web.
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	/** Presses Back, then the prompt's button, or runs the given step while the prompt waits. */
	private static void back(main activity, Runnable whilePrompting) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Queued after the Back press so that it is dispatched by the message loop Msgbox2 runs
		// while the prompt is open; the click dismisses the dialog and ends that loop.
		new Handler(Looper.getMainLooper()).post(whilePrompting);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void back(main activity, int button) {
		back(activity, () -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	private static File marker() {
		return new File(Common.File.getDirInternal(), main.appDataDir + "/" + main.folderName + "/" + main.fileName);
	}

	@Test
	public void ratePromptStaysOnCancelOrLeavingAndClosesOnNo() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class);
		main activity = start(controller);
		// The neutral button is DialogResponse.CANCEL, which leaves the app open.
		back(activity, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(activity.isFinishing());
		// Pausing from inside the prompt's loop must close the dialog without finishing the
		// activity.
		back(activity, controller::pause);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isFinishing());
		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		back(activity, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		// Choosing No finishes without writing the marker or opening the store.
		assertFalse(marker().exists());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rateYesWritesTheMarkerAndRatesThenBackAsksToExit() {
		main activity = start();
		back(activity, DialogInterface.BUTTON_POSITIVE);
		assertTrue(marker().exists());
		// Yes also starts the market page for this package before finishing.
		assertEquals("market://details?id=com.dk.indainmovie", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
		main again = start();
		// With the marker present, Back asks about exiting instead: No stays and Yes finishes.
		back(again, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(again.isFinishing());
		back(again, DialogInterface.BUTTON_POSITIVE);
		assertTrue(again.isFinishing());
	}

	@Test
	public void rateAppFallsBackToTheWeb() throws Exception {
		main activity = start();
		Intent web = onlyWeb(activity, "http://play.google.com/store/apps/details?id=com.dk.indainmovie");
		// Called directly with the running screen's BA; the market intent fails to resolve, so the
		// web intent follows.
		kuler._rateapp(activity.activityBA, "com.dk.indainmovie");
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}
}
