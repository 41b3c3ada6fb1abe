/*
 * Moves the detail activity's ViewPager2 to a fixed page, with animation, when run.
 */
package app.game;

import androidx.viewpager2.widget.ViewPager2;

import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.game.GameDetailActivity;

/**
 * Smoothly scrolls the detail pager to the given page.
 */
public final class GameDetailPageRunnable implements Runnable{
  public final GameDetailActivity activity;
  public final int position;

  public GameDetailPageRunnable(GameDetailActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  /**
   * ViewPager2 clamps position to its item range and does nothing while it has no items.
   */
  @Override
  public final void run() {
    ((ViewPager2) this.activity._$_findCachedViewById(R.id.viewPager)).setCurrentItem(this.position, true);
  }
}
