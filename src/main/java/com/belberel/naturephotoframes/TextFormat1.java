/*
 * Reads the launch intent's data and extras into fields and loads the quote array. It then wires
 * the text field and the confirm, back and shuffle buttons to separate listener classes, each of
 * which takes this activity and works on its package fields. The quote list's adapter gets this
 * activity and the same array, so any position the adapter reports indexes texts directly.
 */
package com.belberel.naturephotoframes;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.belberel.naturephotoframes.adapters.TextQuoteAdapter;

/**
 * The text entry screen opened by a double tap on a text sticker. The text is typed, picked from
 * the quotes or shuffled through them; confirm returns it with result 102, back returns 103.
 */
public class TextFormat1 extends Activity {
    /**
     * Kept in step with inputText by TextFormatTextWatcher.
     */
    String text = "";
    EditText inputText;
    String[] texts;
    int shuffleIndex;
    int cursor;
    // Taken from the launching intent and handed back with the result.
    Uri dataUri;
    int value;
    int id;
    boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_format1);
        dataUri = getIntent().getData();
        // Missing extras default to 0 and false.
        value = getIntent().getIntExtra("value", 0);
        id = getIntent().getIntExtra("ID", 0);
        flag = getIntent().getBooleanExtra("boolean", false);
        // One array backs both the list and onQuoteClicked, so list positions index it.
        texts = getResources().getStringArray(R.array.quotes);

        inputText = (EditText) findViewById(R.id.input_text);
        inputText.addTextChangedListener(new TextFormatTextWatcher(this));
        findViewById(R.id.confirm).setOnClickListener(new TextFormatConfirmClickListener(this));
        findViewById(R.id.back).setOnClickListener(new TextFormatBackClickListener(this));
        findViewById(R.id.shuffle).setOnClickListener(new TextFormatShuffleClickListener(this));
        RecyclerView quoteList = (RecyclerView) findViewById(R.id.quote_list);
        quoteList.setLayoutManager(new LinearLayoutManager(this));
        quoteList.setAdapter(new TextQuoteAdapter(this, texts));
    }

    /**
     * Puts the quote in the field with the cursor at its end.
     */
    public void onQuoteClicked(int position) {
        inputText.setText(texts[position]);
        // This is the length of the new text, so the cursor goes to its end.
        cursor = inputText.length();
        inputText.setSelection(cursor);
        // setText has already run the watcher; this assigns text the same way directly.
        text = inputText.getText().toString();
    }
}
