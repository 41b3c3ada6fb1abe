/*
 * Forwards tab selection changes to InviteMemberDialog.updateTabStyle, so the host dialog restyles
 * its tabs as the selection moves.
 */
package app.sport.competition;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
  public TabSelectionListener(InviteMemberDialog host) {
    this.host = host;
  }

  /**
   * Reselection needs no restyle, because the tab already has the selected style from
   * onTabSelected.
   */
  @Override
  public void onTabReselected(TabLayout.Tab tab) {}

  /**
   * onTabSelected applies the selected style and onTabUnselected the unselected one. onTabReselected does nothing.
   */
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    InviteMemberDialog.updateTabStyle(host, tab, true);
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    InviteMemberDialog.updateTabStyle(host, tab, false);
  }

  public final InviteMemberDialog host;
}
