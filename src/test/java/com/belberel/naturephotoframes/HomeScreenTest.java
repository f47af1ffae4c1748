/*
 * Exercises MainActivity's home screen under Robolectric: the tile taps and storage permission
 * results, the share, rate and more buttons, the back-press dialogs, the daily reminder alarm and
 * ConfirmDialog. Each test builds a fresh activity with start. Outcomes are read from Robolectric
 * shadows: the next started intent, the latest dialog or toast, and the scheduled alarm.
 */
package com.belberel.naturephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belberel.naturephotoframes.smile.AppPrefs;
import com.belberel.naturephotoframes.smile.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Permission list passed back to onRequestPermissionsResult. Grant results use 0 for granted
     * and -1 for denied, as PackageManager defines them.
     */
    private static final String[] READ = {"android.permission.READ_EXTERNAL_STORAGE"};

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the dialog the click opened, taken as the most recent one Robolectric recorded.
     */
    private Dialog tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeShowsTilesAndButtonsEachWithAWord() {
        MainActivity a = start();
        for (int id : new int[]{R.id.start, R.id.collgue, R.id.viewfiles, R.id.more, R.id.share_main, R.id.rate_main}) {
            View v = a.findViewById(id);
            assertTrue(v.isShown());
            // A tile is a group whose second child is its label; for a plain button, the label is
            // the second child of its parent.
            ViewGroup g = v instanceof ViewGroup ? (ViewGroup) v : (ViewGroup) v.getParent();
            assertTrue(((TextView) g.getChildAt(1)).getText().length() > 0);
        }
    }

    @Test
    public void grantedTilesOpenTheirScreensAndEveryThirdLoadsAnAd() {
        MainActivity a = start();
        // Static and shared across tests, so it is reset here. After three grants it reads 3, and
        // the fourth grant loads the interstitial and leaves it at 1.
        MainActivity.adCounter = 0;
        int[] tiles = {R.id.start, R.id.collgue, R.id.viewfiles};
        Class<?>[] screens = {SecondActivity.class, MainScreen.class, Save1.class};
        for (int i = 0; i < 3; i++) {
            a.findViewById(tiles[i]).performClick();
            // Each tile first asks for storage permission with request code 1, and its screen
            // opens only once the grant arrives.
            assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
            a.onRequestPermissionsResult(1, READ, new int[]{0});
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(a.interstitialAd);
        a.findViewById(R.id.viewfiles).performClick();
        a.onRequestPermissionsResult(1, READ, new int[]{0});
        assertNotNull(a.interstitialAd);
        assertEquals(Save1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, MainActivity.adCounter);
    }

    @Test
    public void deniedPermissionToastsAndOpensNothing() {
        MainActivity a = start();
        a.findViewById(R.id.start).performClick();
        a.onRequestPermissionsResult(1, READ, new int[]{-1});
        assertEquals("Permission denied ", ShadowToast.getTextOfLatestToast());
        // the only start is the permission request itself
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareOffersStoreLinkInChooser() {
        MainActivity a = start();
        a.findViewById(R.id.share_main).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the store link as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.belberel.naturephotoframes",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateSubmitStoresRatedAndOpensMarket() {
        MainActivity a = start();
        Dialog d = tap(a, R.id.rate_main);
        d.findViewById(R.id.btnSubmit).performClick();
        assertFalse(d.isShowing());
        // AppPrefs: isRated() is true until the user went to rate.
        assertFalse(new AppPrefs(a).isRated());
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateCloseAndRemindOnlyDismiss() {
        MainActivity a = start();
        // Both buttons must close the rating dialog without leaving the app or changing the rated
        // flag.
        for (int id : new int[]{R.id.btnCacncel, R.id.remindme}) {
            Dialog d = tap(a, R.id.rate_main);
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
        }
        assertFalse(a.isFinishing());
        assertTrue(new AppPrefs(a).isRated());
    }

    @Test
    public void moreOpensPublisherSearch() {
        MainActivity a = start();
        a.findViewById(R.id.more).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://search?q=pub:" + Uri.encode(a.getString(R.string.publisher_name)), i.getDataString());
    }

    @Test
    public void backWhileNotRatedAsksThenCloseOrRemindLeaves() {
        // A fresh activity is built for each button because the first pass finishes the one
        // before.
        for (int id : new int[]{R.id.btnCacncel, R.id.remindme}) {
            MainActivity a = start();
            a.onBackPressed();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertFalse(a.isFinishing());
            d.findViewById(id).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void backAfterRatingLeavesAtOnce() {
        MainActivity a = start();
        // Puts the flag into the rated state, so back must finish at once and no dialog is ever
        // recorded.
        new AppPrefs(a).setRated(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstLaunchSchedulesDailyReminderOnlyOnce() {
        MainActivity a = start();
        AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // Only the time of day of the trigger is checked, not its date.
        assertEquals("6:1:10", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE) + ":" + at.get(Calendar.SECOND));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(100, shadowOf(alarm.operation).getRequestCode());
        assertFalse(new AppPrefs(a).isNotificationLaunched());

        // Firing the alarm and idling the main looper lets its pending intent run and post the
        // notification before it is read.
        shadowOf(am).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals(a.getString(R.string.app_name), n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // With the alarm cancelled, a second start must not schedule it again, so scheduling
        // happens only on the first launch.
        am.cancel(alarm.operation);
        start();
        assertNull(shadowOf(am).peekNextScheduledAlarm());
    }

    @Test
    public void confirmDialogOkLeavesCloseAndCancelStay() {
        MainActivity a = start();
        // ok comes last because it finishes the activity; close and cancel only dismiss the
        // dialog.
        for (int id : new int[]{R.id.btnCacncel, R.id.cancel, R.id.ok}) {
            new ConfirmDialog(a).show();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
            assertEquals(id == R.id.ok, a.isFinishing());
        }
    }
}
