/*
 * Runs the home screen: it loads a banner, wires six click listeners, and schedules a daily alarm
 * when the preference flag asks for one. Each of the three navigation layouts stores a code in
 * targetScreen. Above KitKat it asks for storage permission first and onRequestPermissionsResult
 * resumes; otherwise showAdThenOpen runs at once. showAdThenOpen counts navigations in the static
 * adCounter, shared with MainScreen, and loads an interstitial when the count reaches adnumber
 * before opening the chosen screen.
 */
package com.belberel.naturephotoframes;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belberel.naturephotoframes.Notification.Notification_receiver;
import com.belberel.naturephotoframes.smile.AppPrefs;
import com.belberel.naturephotoframes.smile.RateDialog;

import java.util.Calendar;

public class MainActivity extends Activity {
    /**
     * Static, so the count outlives any one activity instance in the process, and
     * MainScreen.openImageEditor reads and resets the same value; it starts at 0.
     */
    public static int adCounter;
    private AppPrefs ratingHelper;
    /**
     * Codes 2, 3 and 4 pick SecondActivity, Save1 and MainScreen. The click listeners set it
     * before asking permission, so the later permission callback still knows where to go.
     */
    int targetScreen;
    LinearLayout startLayout;
    LinearLayout viewFilesLayout;
    LinearLayout collageLayout;
    ImageView moreImage;
    ImageView shareImage;
    ImageView rateImage;
    com.facebook.ads.InterstitialAd interstitialAd;
    com.facebook.ads.AdView bannerAd;

    // every "adnumber"-th navigation also loads an interstitial
    final void showAdThenOpen() {
        // adnumber must parse as an int or parseInt throws. With adnumber 3 the counter goes 0, 1,
        // 2, 3 over three navigations with no ad; the fourth sees 3, loads an ad and resets to 1,
        // and after that every third navigation loads one.
        if (adCounter == Integer.parseInt(getString(R.string.adnumber))) {
            loadInterstitialAd();
            // The screen opens without waiting for the ad; InterstitialAdListener calls show
            // later, when loading finishes.
            openTargetScreen();
            adCounter = 1;
            return;
        }
        adCounter++;
        openTargetScreen();
    }

    private void loadBannerAd() {
        this.bannerAd = new com.facebook.ads.AdView(getApplicationContext(), getResources().getString(R.string.banneraplacementid), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.setAdListener(new BannerAdListener(this));
        this.bannerAd.loadAd();
    }

    private void openTargetScreen() {
        // Any other value opens nothing. Codes 3 and 4 also apply the slide_left animations.
        if (this.targetScreen == 2) {
            startActivity(new Intent(this, SecondActivity.class));
        }
        if (this.targetScreen == 3) {
            startActivity(new Intent(this, Save1.class));
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
        if (this.targetScreen == 4) {
            startActivity(new Intent(this, MainScreen.class));
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }

    }

    private void loadInterstitialAd() {
        // The previous interstitial is destroyed before being replaced, so only the newest one
        // stays referenced.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), getResources().getString(R.string.intertitialaplacementid));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        this.interstitialAd.loadAd();
    }

    private void scheduleDailyNotification() {
        // Sets the flag onCreate checks, so the alarm is scheduled only when that flag reads true.
        this.ratingHelper.setNotificationLaunched(false);
        // first alarm at 06:01:10, then repeated every day
        Calendar cal = Calendar.getInstance();
        // The date stays today, so a time already past fires at once.
        cal.set(Calendar.HOUR_OF_DAY, 6);
        cal.set(Calendar.MINUTE, 1);
        cal.set(Calendar.SECOND, 10);
        Intent intent = new Intent(getApplicationContext(), Notification_receiver.class);
        // "text" carries today's day number.
        intent.putExtra("text", cal.get(Calendar.DAY_OF_MONTH));
        // Reusing request code 100 with FLAG_UPDATE_CURRENT replaces the stored extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    final void requestStoragePermission() {
        // Request code 1 sends the answer to the grant check in onRequestPermissionsResult.
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!this.ratingHelper.isRated()) {
            closeActivity();
        } else {
            new RateDialog(this, 1).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main1);
        // Must follow setContentView, since loadBannerAd looks up banner_container in the inflated
        // layout.
        loadBannerAd();
        this.startLayout = (LinearLayout) findViewById(R.id.start);
        this.collageLayout = (LinearLayout) findViewById(R.id.collgue);
        this.viewFilesLayout = (LinearLayout) findViewById(R.id.viewfiles);
        this.moreImage = (ImageView) findViewById(R.id.more);
        this.shareImage = (ImageView) findViewById(R.id.share_main);
        this.rateImage = (ImageView) findViewById(R.id.rate_main);
        this.ratingHelper = new AppPrefs(this);
        if (this.ratingHelper.isNotificationLaunched()) {
            scheduleDailyNotification();
        }
        // The three layouts navigate through the permission path; the three image buttons get
        // their own listeners.
        this.startLayout.setOnClickListener(new SecondScreenClickListener(this));
        this.collageLayout.setOnClickListener(new MainScreenClickListener(this));
        this.viewFilesLayout.setOnClickListener(new Save1ClickListener(this));
        this.moreImage.setOnClickListener(new MoreClickListener(this));
        this.shareImage.setOnClickListener(new ShareClickListener(this));
        this.rateImage.setOnClickListener(new RateClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed before super.onDestroy. bannerAd is also set to null, while
        // interstitialAd keeps its reference.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 asks again for WRITE_EXTERNAL_STORAGE under code 1, so that answer comes back
        // through the code 1 branch.
        if (requestCode != 1) {
            if (requestCode == 2) {
                android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Also reached when grantResults is empty, as for a cancelled request.
            Toast.makeText(this, "Permission denied ", Toast.LENGTH_SHORT).show();
        } else {
            // Read permission was granted, so navigation continues to the screen stored in
            // targetScreen.
            showAdThenOpen();
        }
    }
}
