/*
 * Builds a title-less dialog from R.layout.dialogmain with a transparent window and wires its
 * three controls. The close image and the remind text each get a listener carrying the type code,
 * which picks what happens to the host activity after dismissal; the submit text opens the store.
 * show() displays it and then turns off cancelling.
 */
package com.belberel.naturephotoframes.smile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belberel.naturephotoframes.R;

public class RateDialog {
    Dialog dialog;
    Context context;
    /**
     * Action code handed to both code-taking listeners: 1 and 3 select a follow-up call on the
     * host, other values just dismiss.
     */
    private int type;
    private TextView submitButton, remindButton;
    private ImageView cancelButton;

    public RateDialog(Context context, int type) {
        this.type = type;
        this.context = context;
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogmain);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelButton = (ImageView) dialog.findViewById(R.id.btnCacncel);
        submitButton = (TextView) dialog.findViewById(R.id.btnSubmit);
        remindButton = (TextView) dialog.findViewById(R.id.remindme);
        cancelButton.setOnClickListener(new DialogActionListener(this, this.type));
        submitButton.setOnClickListener(new RateAppListener(this));
        remindButton.setOnClickListener(new RemindClickListener(this, this.type));
    }

    public void show() {
        dialog.show();
        dialog.setCancelable(false);
    }
}
