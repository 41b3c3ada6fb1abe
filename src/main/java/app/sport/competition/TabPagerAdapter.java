/*
 * Supplies the invite dialog's pager with pages taken straight from the host dialog's fragments
 * list, indexed by position.
 */
package app.sport.competition;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
  public TabPagerAdapter(InviteMemberDialog host, Fragment fragment) {
    super(fragment);
    this.host = host;
  }

  @Override
  public int getItemCount() {
    // Read on every call, so the page count follows the list's current size.
    return host.fragments.size();
  }

  @Override
  public Fragment createFragment(int position) {
    return host.fragments.get(position);
  }

  public final InviteMemberDialog host;
}
