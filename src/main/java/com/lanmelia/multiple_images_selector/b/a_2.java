package com.lanmelia.multiple_images_selector.b;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

public class a_2 {

    /**
     * Every call replaces the view's controller with one built for this uri, using fixed 200 by
     * 200 arguments.
     */
    public static void a(Uri uri, SimpleDraweeView simpleDraweeView) {

        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
        requestBuilder.setLocalThumbnailPreviewsEnabled(true);
        requestBuilder.setResizeOptions(new ResizeOptions(200, 200));

        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();

        com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(request);
        ((PipelineDraweeControllerBuilder) controllerBuilder).setAutoPlayAnimations(true);
        ((PipelineDraweeControllerBuilder) controllerBuilder).setOldController(simpleDraweeView.getController());
        ((PipelineDraweeControllerBuilder) controllerBuilder).setControllerListener(new com.facebook.drawee.controller.BaseControllerListener());
        simpleDraweeView.setController(((PipelineDraweeControllerBuilder) controllerBuilder).build());
    }
}
