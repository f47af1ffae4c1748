// Stand-in for the photo-filter library's thumbnail item (not served).
package editor.photo.filters.thumbnails;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class FilterItem {
    public Bitmap bitmap;
    public String name;
    /** An item given no filter (the "Normal" one) keeps this filter, which changes nothing. */
    public Filter filter = new Filter();
}
