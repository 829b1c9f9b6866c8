/*
 * Tests of the options menu items, picked by ids 1 to 5, and of the back key. Covered are saving a
 * JPEG of the map without the location layer, sharing a JPEG from a temp folder that destroy
 * empties, centring on the last fix, switching between map and satellite, the help dialog, and the
 * quit dialog. Any AsyncTask an item starts runs on a paused executor, so menu can run it and then
 * deliver its results.
 */
package org.ixrilor.gps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	/**
	 * Holds submitted AsyncTask work until runAll, so a task runs at a point the test chooses.
	 */
	private final PausedExecutorService mTasks = new PausedExecutorService();

	/**
	 * Picks the menu item and lets its task run.
	 */
	void menu(Screen s, int item) {
		// Set before the click, so the task the item starts lands on this executor.
		ShadowPausedAsyncTask.overrideExecutor(mTasks);
		shadowOf(s.activity).clickMenuItem(item);
		mTasks.runAll();
		// Idling afterwards delivers the task results and any toast posted to the main looper.
		Screen.idle();
	}

	/**
	 * JPEG compression shifts colours, so each of red, green and blue may differ by up to 23;
	 * alpha is ignored.
	 */
	static boolean near(int expected, int actual) {
		return Math.abs(Color.red(expected) - Color.red(actual)) < 24 && Math.abs(Color.green(expected) - Color.green(actual)) < 24
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
	}

	@Test
	public void saveWritesAJpegOfTheMapWithoutTheLocationLayer() throws Exception {
		// A brush line from 0,0 to 40,0, with the GPS left standing at 40,0.
		Screen s = PaintTest.paint(40, 0);
		int ground = s.draw().getPixel(1, 1);
		menu(s, 1);
		assertEquals("Picture saved in gps-art", ShadowToast.getTextOfLatestToast());
		File dir = new File(Environment.getExternalStorageDirectory(), "gps-art");
		File[] saved = dir.listFiles();
		assertEquals(1, saved.length);
		// The name must carry a group of 8 digits and a group of 6 digits.
		assertTrue(saved[0].getName().matches("gps-art_\\d{8}-\\d{6}\\.jpg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		Point line = s.at(20, 0);
		// The point 10 pixels south of the fix lies on the location icon.
		Point icon = s.at(40, 10);
		assertTrue(near(PaintTest.PURPLE, jpeg.getPixel(line.x, line.y)));
		// The JPEG shows ground where the live map shows the icon, so the location layer is left
		// out of the picture.
		assertTrue(near(ground, jpeg.getPixel(icon.x, icon.y)));
		assertEquals(PaintTest.ICON, s.draw().getPixel(icon.x, icon.y));

		// A plain file with the folder's name makes the next save fail, which must show the
		// failure toast.
		assertTrue(saved[0].delete() && dir.delete() && dir.createNewFile());
		menu(s, 1);
		assertEquals("The picture could not be saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheJpegFromTheTempFolderThatDestroyEmpties() {
		Screen s = new Screen();
		s.fixAt(0, 0);
		menu(s, 2);
		File temp = new File(Environment.getExternalStorageDirectory(), "gps-art/temp");
		File[] shared = temp.listFiles();
		assertEquals(1, shared.length);
		Intent chooser = shadowOf(s.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The stream is a file Uri built from the temp file's absolute path.
		assertEquals(Uri.parse("file://" + shared[0].getAbsolutePath()), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Destroy must empty the temp folder; list() returning an array shows the folder itself is
		// kept.
		s.controller.pause().stop().destroy();
		assertEquals(0, temp.list().length);
	}

	@Test
	public void myLocationMovesTheMapToTheFix() {
		Screen s = new Screen();
		menu(s, 3);
		// With no fix yet, the item only shows a toast.
		assertEquals("GPS not ready", ShadowToast.getTextOfLatestToast());
		s.fixAt(0, 0);
		s.fixAt(100, 0);
		// Fixes alone do not move the map; only the menu item centres it on the latest fix.
		assertEquals(new GeoPoint(0, 0), s.map.getMapCenter());
		menu(s, 3);
		assertEquals(Screen.geo(100, 0), s.map.getMapCenter());
	}

	@Test
	public void mapOrSatelliteSwitchesTheModeNamedByTheItem() {
		Screen s = new Screen();
		// The menu is built and prepared by hand so that its item titles can be read.
		RoboMenu items = new RoboMenu(s.activity);
		s.activity.onCreateOptionsMenu(items);
		s.activity.onPrepareOptionsMenu(items);
		// The item names the mode it switches to, not the current mode.
		assertEquals("Satellite", items.findItem(4).getTitle().toString());
		int ground = s.draw().getPixel(1, 1);

		menu(s, 4);
		s.activity.onPrepareOptionsMenu(items);
		assertTrue(s.map.isSatellite());
		assertEquals("Map", items.findItem(4).getTitle().toString());
		// The corner pixel changes once the satellite mode draws.
		assertTrue(ground != s.draw().getPixel(1, 1));
	}

	@Test
	public void helpShowsHowToUseTheApp() {
		Screen s = new Screen();
		menu(s, 5);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("How to use GPS Map Draw", shadowOf(d).getTitle().toString());
		assertEquals(s.activity.getString(R.string.gps_draw_paint_how_to),
				((TextView) d.findViewById(R.id.paint_tool_how_to)).getText().toString());
	}

	@Test
	public void backAsksToDownloadOrCloses() {
		Screen s = new Screen();
		// Only a key-down is sent, and that alone opens the quit dialog.
		s.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d instanceof org.ixrilor.gps.dialog.QuitDialog);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		Intent market = shadowOf(s.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The positive button opens a market link instead of closing the app.
		assertEquals("market", market.getData().getScheme());

		s.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.idle();
		// The negative button finishes the activity.
		assertTrue(s.activity.isFinishing());
	}
}
