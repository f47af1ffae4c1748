package com.lanmelia.multiple_images_selector.b;

import android.net.Uri;

import c.b.e.d.e_2;

import com.facebook.drawee.a.a.f_2;
import com.facebook.drawee.view.SimpleDraweeView;

public class a_2 {

    /**
     * Every call replaces the view's controller with one built for this uri, using fixed 200 by
     * 200 arguments.
     */
    public static void a(Uri uri, SimpleDraweeView simpleDraweeView) {

        c.b.e.m.c_2 requestBuilder = c.b.e.m.c_2.a(uri);
        requestBuilder.a(true);
        requestBuilder.a(new e_2(200, 200));

        c.b.e.m.b_2 request = requestBuilder.a();

        com.facebook.drawee.c.e_2 controllerBuilder = com.facebook.drawee.a.a.c_2.a();
        controllerBuilder.b(request);
        ((f_2) controllerBuilder).a(true);
        ((f_2) controllerBuilder).a_6(simpleDraweeView.getController());
        ((f_2) controllerBuilder).a(new com.facebook.drawee.c.f_2());
        simpleDraweeView.setController(((f_2) controllerBuilder).build());
    }
}
