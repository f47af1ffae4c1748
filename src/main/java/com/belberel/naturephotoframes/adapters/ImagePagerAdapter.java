/*
 * Feeds a ViewPager from one of two sources chosen by mode. With mode 2 it loads image files
 * through Glide. Any other mode shows drawable resource ids and attaches a tap handler to each
 * page. Each constructor fills only one array, so mode 2 needs the File[] constructor and other
 * modes need the int[] one, or getCount and instantiateItem read a null array. Each page view is
 * added to the container and returned as its own key, which isViewFromObject compares by identity
 * and destroyItem removes.
 */
package com.belberel.naturephotoframes.adapters;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belberel.naturephotoframes.R;
import com.belberel.naturephotoframes.Save1;

import java.io.File;

public class ImagePagerAdapter extends PagerAdapter {
    int mode;

    private LayoutInflater inflater;
    Context context;

    private File[] files;

    private int[] images;

    public ImagePagerAdapter(Context context, int[] images, int mode) {
        this.context = context;
        this.images = images;
        this.mode = mode;
    }

    public ImagePagerAdapter(Save1 save1, File[] files, int mode) {
        this.context = save1;
        this.files = files;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return this.mode == 2 ? this.files.length : this.images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate;
        if (this.mode == 2) {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflate = this.inflater.inflate(R.layout.saveviewpager, null);
            Glide.with(this.context).load(this.files[i]).into((ImageView) inflate.findViewById(R.id.image1));
        } else {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflate = this.inflater.inflate(R.layout.viewpagerlist, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
            imageView.setImageResource(this.images[i]);
            // The listener is attached in every non-file mode, but it acts only when the mode is
            // 3.
            imageView.setOnClickListener(new ImagePagerClickListener(this, i));
        }
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
