/*
 * Builds a Fresco image request for a uri and attaches it to a SimpleDraweeView through a new
 * controller. The picker adapter calls it for every cell it draws.
 */
package com.lanmelia.multiple_images_selector.utilities;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

public class DraweeUtils {

    /**
     * Every call replaces the view's controller with one built for this uri, using fixed 200 by
     * 200 arguments.
     */
    public static void showThumb(Uri uri, SimpleDraweeView simpleDraweeView) {

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Lets the pipeline show a local thumbnail preview before the full decode, where one
        // exists.
        requestBuilder.setLocalThumbnailPreviewsEnabled(true);
        // Asks the pipeline to decode a downsized bitmap near 200 by 200 instead of the full
        // photo.
        requestBuilder.setResizeOptions(new ResizeOptions(200, 200));

        ImageRequest request = requestBuilder.build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(request);
        controllerBuilder.setAutoPlayAnimations(true);
        // Passing the current controller lets the builder reuse it for recycled cells instead of
        // allocating a new one.
        controllerBuilder.setOldController(simpleDraweeView.getController());
        controllerBuilder.setControllerListener(new BaseControllerListener());
        simpleDraweeView.setController(controllerBuilder.build());
    }
}
