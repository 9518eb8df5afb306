/*
 * Keeps the main screen styled for the selected ViewPager page: its dot turns white while the rest
 * go grey, and the banner, toolbar and item backgrounds take that page's entries from the
 * activity's resource arrays, indexed by position. Scroll callbacks do nothing.
 */
package com.zenravik.sleepmusic.rainsound;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.global.state.SoundRegistry;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // a page was selected: highlight its dot and restyle the screen for it
    @Override
    public void onPageSelected(int position) {
        // position must be below pageCount and within each resource array, or the indexing below
        // throws.
        for (int i = 0; i < this.activity.pageCount; i++) {
            this.activity.dots[i].setTextColor(this.activity.getResources().getColor(android.R.color.darker_gray));
        }
        this.activity.dots[position].setTextColor(Color.WHITE);
        this.activity.bannerLayout.setBackgroundResource(this.activity.coverImages[position]);
        this.activity.toolbar.setBackgroundResource(this.activity.colorIds[position]);
        this.activity.itemLayout.setBackgroundResource(this.activity.shapeIds[position]);
        this.activity.setupToolbar(this.activity.toolbar);
        SoundRegistry.currentPage = MainActivity.viewPager.getCurrentItem();

    }


}
