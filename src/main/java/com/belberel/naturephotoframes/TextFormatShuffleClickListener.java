/*
 * Fills the input field with the next preset from texts on each click and puts the cursor after
 * its last character. It copies the shown text into activity.text, which the confirm and back
 * buttons return, so a shuffled preset can be confirmed without typing. texts must be non-empty,
 * since the reset branch reads texts[0].
 */
package com.belberel.naturephotoframes;

import android.view.View;

class TextFormatShuffleClickListener implements View.OnClickListener {
    final TextFormat1 activity;

    TextFormatShuffleClickListener(TextFormat1 activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // Below the length, the click shows texts[shuffleIndex] and advances the index. With three
        // texts, clicks show 0, 1 and 2. At index 3 the click wraps to 0, shows texts[0] and
        // advances to 1.
        if (activity.shuffleIndex < activity.texts.length) {
            System.out.println("valjdfkds" + activity.texts.length);
            activity.inputText.setText(activity.texts[activity.shuffleIndex]);
            activity.cursor = activity.inputText.length();
            // Selecting at the text length puts the cursor at the end, and cursor keeps that
            // position on the activity.
            activity.inputText.setSelection(activity.cursor);
            activity.text = activity.inputText.getText().toString();
            activity.shuffleIndex++;

        } else if (activity.shuffleIndex == activity.texts.length) {
            System.out.println("dnjfkdnskfnvnf" + activity.shuffleIndex);
            // The index resets before it is read, so texts[texts.length] is never read in this
            // branch.
            activity.shuffleIndex = 0;
            activity.inputText.setText(activity.texts[activity.shuffleIndex]);
            activity.cursor = activity.inputText.length();
            activity.inputText.setSelection(activity.cursor);
            activity.text = activity.inputText.getText().toString();
            activity.shuffleIndex++;


        } else {
            // Reached only when shuffleIndex is above texts.length.
            System.out.println("shuffle_value" + activity.shuffleIndex);
            activity.inputText.setText(activity.texts[activity.shuffleIndex]);
            activity.cursor = activity.inputText.length();
            activity.inputText.setSelection(activity.cursor);
            activity.text = activity.inputText.getText().toString();
            activity.shuffleIndex++;

            System.out.println("shuffle_value2" + activity.shuffleIndex);

        }

    }
}
