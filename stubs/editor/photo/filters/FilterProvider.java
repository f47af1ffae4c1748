// Stand-in for the photo-filter library's filter pack (not served): a handful of named filters.
package editor.photo.filters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterProvider {
    public static List<Filter> getFilters(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Bright", 40, 1f, 1f, 0));
        filters.add(new Filter("Vivid", 0, 1.3f, 1.6f, 0));
        filters.add(new Filter("Mono", 0, 1.1f, 0f, 0));
        filters.add(new Filter("Warm", 10, 1f, 1.1f, 0x40FF8000));
        filters.add(new Filter("Cool", 0, 1f, 0.9f, 0x400060FF));
        filters.add(new Filter("Fade", 20, 0.7f, 0.6f, 0));
        return filters;
    }
}
