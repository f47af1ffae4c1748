/*
 * Rearranges which picked image shows in which slot of the multi-image frame, one arrangement per
 * click. sourceActivity selects the layout by image count, 2, 3 or 4. Any other value only hides
 * the sticker menu and gallery. Each layout keeps its place in its own page counter
 * (framesSwapped, threeState, fourState), reading the counter and then advancing it, so the
 * arrangements repeat in a fixed cycle. The two- and three-image branches set URIs from imagePaths
 * directly, while the four-image branch hands index lists to setFrameImages.
 */
package com.belberel.naturephotoframes;

import android.net.Uri;
import android.view.View;

class ImageEditCycleLayoutClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditCycleLayoutClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        page.recycleLayout.setVisibility(View.GONE);
        page.stickerMenuOpen = false;
        page.galleryView.setVisibility(View.GONE);
        // imagePaths must hold at least as many entries as the layout's image count, or the get
        // calls below throw.
        if (page.sourceActivity == 2) {
            // The flag toggles on every click, so the two images alternate between original and
            // swapped order.
            if (page.framesSwapped) {
                page.twoImage1.setImageURI(Uri.parse(page.imagePaths.get(0)));
                page.twoImage2.setImageURI(Uri.parse(page.imagePaths.get(1)));
                page.framesSwapped = false;
            } else {
                page.twoImage1.setImageURI(Uri.parse(page.imagePaths.get(1)));
                page.twoImage2.setImageURI(Uri.parse(page.imagePaths.get(0)));
                page.framesSwapped = true;
            }
        } else if (page.sourceActivity == 3) {
            // threeState steps 0, 1, 2, 3, 4, and the else branch restores original order and sets
            // 0, giving a cycle of five. For example, from state 0 the three slots show paths 1, 2
            // and 0. Any value other than 0 to 3 lands in the restore branch.
            if (page.threeState == 0) {
                page.threeImage1.setImageURI(Uri.parse(page.imagePaths.get(1)));
                page.threeImage2.setImageURI(Uri.parse(page.imagePaths.get(2)));
                page.threeImage3.setImageURI(Uri.parse(page.imagePaths.get(0)));
                page.threeState = 1;
            } else if (page.threeState == 1) {
                page.threeImage1.setImageURI(Uri.parse(page.imagePaths.get(2)));
                page.threeImage2.setImageURI(Uri.parse(page.imagePaths.get(0)));
                page.threeImage3.setImageURI(Uri.parse(page.imagePaths.get(1)));
                page.threeState = 2;
            } else if (page.threeState == 2) {
                page.threeImage1.setImageURI(Uri.parse(page.imagePaths.get(2)));
                page.threeImage2.setImageURI(Uri.parse(page.imagePaths.get(1)));
                page.threeImage3.setImageURI(Uri.parse(page.imagePaths.get(0)));
                page.threeState = 3;
            } else if (page.threeState == 3) {
                page.threeImage1.setImageURI(Uri.parse(page.imagePaths.get(1)));
                page.threeImage2.setImageURI(Uri.parse(page.imagePaths.get(0)));
                page.threeImage3.setImageURI(Uri.parse(page.imagePaths.get(2)));
                page.threeState = 4;
            } else {
                page.threeImage1.setImageURI(Uri.parse(page.imagePaths.get(0)));
                page.threeImage2.setImageURI(Uri.parse(page.imagePaths.get(1)));
                page.threeImage3.setImageURI(Uri.parse(page.imagePaths.get(2)));
                page.threeState = 0;
            }
        } else if (page.sourceActivity == 4) {
            // fourState steps 0 through 9 and then restarts, a cycle of ten. The ten index tuples
            // are distinct orderings of 0 to 3, so no arrangement repeats within one cycle.
            if (page.fourState == 0) {
                page.setFrameImages(3, 0, 1, 2);
                page.fourState = 1;
            } else if (page.fourState == 1) {
                page.setFrameImages(2, 3, 0, 1);
                page.fourState = 2;
            } else if (page.fourState == 2) {
                page.setFrameImages(1, 2, 3, 0);
                page.fourState = 3;
            } else if (page.fourState == 3) {
                page.setFrameImages(3, 1, 2, 0);
                page.fourState = 4;
            } else if (page.fourState == 4) {
                page.setFrameImages(3, 2, 1, 0);
                page.fourState = 5;
            } else if (page.fourState == 5) {
                page.setFrameImages(2, 1, 0, 3);
                page.fourState = 6;
            } else if (page.fourState == 6) {
                page.setFrameImages(2, 0, 1, 3);
                page.fourState = 7;
            } else if (page.fourState == 7) {
                page.setFrameImages(1, 0, 2, 3);
                page.fourState = 8;
            } else if (page.fourState == 8) {
                page.setFrameImages(1, 2, 0, 3);
                page.fourState = 9;
            } else {
                // Reached when fourState is 9 or any value not matched above. It restores the
                // order 0, 1, 2, 3 and restarts the cycle.
                page.setFrameImages(0, 1, 2, 3);
                page.fourState = 0;
            }
        }
    }
}
