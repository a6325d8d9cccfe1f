/*
 * Moves the effects banner pager forward one page on each run.
 */
package app.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Runnable for carousel auto swipe
 */
 public class EffectsCarouselRunnable implements Runnable {
    public final Effects_list effects;

    public EffectsCarouselRunnable(Effects_list effects) {
        this.effects = effects;
    }

    @Override public void run() {
        if (effects.currentPage == effects.bannerItems.size()) {
            effects.currentPage = 0;
        }
        // The post-increment shows currentPage and then advances it. With three banners the pages
        // go 0, 1, 2, and then the counter resets to 0.
        effects.viewPager.setCurrentItem(effects.currentPage++, true);
    }
}
