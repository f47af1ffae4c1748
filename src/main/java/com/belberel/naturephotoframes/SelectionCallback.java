package com.belberel.naturephotoframes;

/**
 * The text style pickers' choices, each given the position picked in its list.
 */
public interface SelectionCallback {
    void onTextureSelected(int i);

    void onTextColorSelected(int i);

    void onFontSelected(int i);

    void onShadowColorSelected(int i);
}
