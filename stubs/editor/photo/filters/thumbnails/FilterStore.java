// Stand-in for the photo-filter library's thumbnail store (not served).
package editor.photo.filters.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class FilterStore {
    private static final List<FilterItem> items = new ArrayList<>();

    public static void clearItems() {
        items.clear();
    }

    public static void addItem(FilterItem item) {
        items.add(item);
    }

    /** Applies each item's filter to its own copy of its thumbnail and returns the items. */
    public static List<FilterItem> processItems(Context context) {
        for (FilterItem item : items) {
            item.bitmap = item.filter.processFilter(item.bitmap.copy(Bitmap.Config.ARGB_8888, true));
        }
        return new ArrayList<>(items);
    }
}
