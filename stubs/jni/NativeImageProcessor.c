/*
 * Stand-in for the photo-filter library's native NativeImageProcessor (not served): the per-pixel
 * arithmetic behind com.zomato.photofilters.imageprocessors.Filter, on ARGB int[] pixels in place.
 * Alpha is kept; each colour channel is clamped to 0..255.
 */
#include <jni.h>

static int clamp(int v) {
    return v < 0 ? 0 : (v > 255 ? 255 : v);
}

#define FOR_EACH_PIXEL(BODY)                                            \
    jint len = (*env)->GetArrayLength(env, pixels);                     \
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);          \
    for (jint i = 0; i < len; i++) {                                    \
        int a = (px[i] >> 24) & 0xFF, r = (px[i] >> 16) & 0xFF;         \
        int g = (px[i] >> 8) & 0xFF, b = px[i] & 0xFF;                  \
        BODY                                                            \
        px[i] = (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b); \
    }                                                                   \
    (*env)->ReleaseIntArrayElements(env, pixels, px, 0);

/* Adds value to each channel. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_Filter_doBrightness(
        JNIEnv *env, jclass cls, jintArray pixels, jint value) {
    FOR_EACH_PIXEL(r += value; g += value; b += value;)
}

/* Stretches each channel about the middle grey 128 by value. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_Filter_doContrast(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat value) {
    FOR_EACH_PIXEL(r = (int) ((r - 128) * value + 128.5f);
                   g = (int) ((g - 128) * value + 128.5f);
                   b = (int) ((b - 128) * value + 128.5f);)
}

/* Scales each channel's distance from the pixel's grey (Rec. 601 luma) by value; 0 gives grey. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_Filter_doSaturation(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat value) {
    FOR_EACH_PIXEL(float grey = 0.299f * r + 0.587f * g + 0.114f * b;
                   r = (int) (grey + (r - grey) * value + 0.5f);
                   g = (int) (grey + (g - grey) * value + 0.5f);
                   b = (int) (grey + (b - grey) * value + 0.5f);)
}

/* Blends the colour argb over each pixel with argb's alpha as the weight. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_Filter_doColorOverlay(
        JNIEnv *env, jclass cls, jintArray pixels, jint argb) {
    int w = (argb >> 24) & 0xFF;
    int orr = (argb >> 16) & 0xFF, og = (argb >> 8) & 0xFF, ob = argb & 0xFF;
    FOR_EACH_PIXEL(r = (r * (255 - w) + orr * w + 127) / 255;
                   g = (g * (255 - w) + og * w + 127) / 255;
                   b = (b * (255 - w) + ob * w + 127) / 255;)
}
