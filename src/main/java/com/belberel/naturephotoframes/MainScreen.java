/*
 * Runs the collage picker: three tabs hold the 2, 3 and 4 frame grid fragments.
 * startImageSelection records the chosen frame position and image count, then opens
 * ImagesSelectorActivity for a result. onActivityResult accepts the returned paths only when their
 * number equals that count, and openImageEditor passes paths, position and count to ImageEditPage.
 * That step shares MainActivity.adCounter and loads an interstitial when the count reaches
 * adnumber. onDestroy releases both ads.
 */
package com.belberel.naturephotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belberel.naturephotoframes.fragments.TwoFramesGridFragment;
import com.belberel.naturephotoframes.fragments.FourFramesGridFragment;
import com.belberel.naturephotoframes.fragments.ThreeFramesGridFragment;
import com.lanmelia.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class MainScreen extends android.support.v7.app.AppCompatActivity {
    public ViewPager viewPager;
    TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    FrameData selection;
    /**
     * Position and count are kept from startImageSelection until onActivityResult, which needs
     * them to check and forward the pick.
     */
    private int selectedPosition;
    private int collageCount;
    com.facebook.ads.InterstitialAd interstitialAd;
    com.facebook.ads.AdView bannerAd;
    /**
     * Cleared before each pick, then replaced by the selector's result list rather than filled in
     * place.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();

    class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists. addFragment appends to both, so index i gives
         * tab i its page and its label.
         */
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private void addFragment(android.support.v4.app.Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        private TabPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every page as gone, so the pager
            // instantiates its pages again.
            return POSITION_NONE;
        }
    }

    private void loadBannerAd() {
        this.bannerAd = new com.facebook.ads.AdView(getApplicationContext(), getResources().getString(R.string.banneraplacementid), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.setAdListener(new BannerScreenAdListener(this));
        this.bannerAd.loadAd();
    }

    private void loadInterstitialAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), getResources().getString(R.string.intertitialaplacementid));
        this.interstitialAd.setAdListener(new InterstitialScreenAdListener(this));
        this.interstitialAd.loadAd();
    }

    public void startImageSelection(int selectedPosition, int collageCount) {
        this.selectedPosition = selectedPosition;
        this.collageCount = collageCount;
        this.selection = new FrameData();
        this.selectedImages.clear();
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // The selector gets a maximum of collageCount images, a minimum size of 100000 and no
        // camera entry.
        intent.putExtra("selector_max_image_number", collageCount);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", false);
        // Passes the list just cleared, so no image starts out preselected.
        intent.putStringArrayListExtra("selector_initial_selected_list", this.selectedImages);
        // Request code 732 must match the check in onActivityResult.
        startActivityForResult(intent, 732);
    }

    public void openImageEditor() {
        // Same counting rule as MainActivity.showAdThenOpen. Both branches start the same editor
        // intent, carrying the paths, the tab position and collageCount under whichactivity; only
        // the first also loads an interstitial and resets the counter to 1.
        if (MainActivity.adCounter == Integer.parseInt(getString(R.string.adnumber))) {
            loadInterstitialAd();
            Intent i = new Intent(this, ImageEditPage.class);
            i.putExtra("array_list", this.selectedImages);
            i.putExtra("position", this.selectedPosition);
            i.putExtra("whichactivity", this.collageCount);
            startActivity(i);
            MainActivity.adCounter = 1;
        } else {
            MainActivity.adCounter++;
            Intent i2 = new Intent(this, ImageEditPage.class);
            i2.putExtra("array_list", this.selectedImages);
            i2.putExtra("position", this.selectedPosition);
            i2.putExtra("whichactivity", this.collageCount);
            startActivity(i2);
        }
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves selectedImages unchanged and opens nothing.
        if (requestCode == 732 && resultCode == RESULT_OK) {
            // The count must match collageCount exactly, and any collageCount other than 2 or 3 is
            // checked against 4. For example, collageCount 3 with 2 images picked shows the toast
            // and opens no editor.
            this.selectedImages = data.getStringArrayListExtra("selector_results");
            if (this.collageCount == 2) {
                if (this.selectedImages.size() != 2) {
                    Toast.makeText(this, "Minimum Select  " + this.collageCount + "  images", Toast.LENGTH_SHORT).show();
                } else {
                    openImageEditor();
                }
            } else if (this.collageCount == 3) {
                if (this.selectedImages.size() != 3) {
                    Toast.makeText(this, "Minimum Select  " + this.collageCount + "  images", Toast.LENGTH_SHORT).show();
                } else {
                    openImageEditor();
                }
            } else if (this.selectedImages.size() != 4) {
                Toast.makeText(this, "Minimum Select  " + this.collageCount + "  images", Toast.LENGTH_SHORT).show();
            } else {
                openImageEditor();
            }
        }
        // super runs for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainscrren);
        loadBannerAd();
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        this.pagerAdapter.addFragment(new TwoFramesGridFragment(), "2 Collages");
        this.pagerAdapter.addFragment(new ThreeFramesGridFragment(), "3 Collages");
        this.pagerAdapter.addFragment(new FourFramesGridFragment(), "4 Collages");
        this.viewPager.setAdapter(this.pagerAdapter);
        // With only three pages, a limit of 3 keeps every tab's fragment alive while swiping.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from getPageTitle, so it runs after the adapter is
        // set.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
