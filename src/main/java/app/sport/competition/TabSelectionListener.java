package app.sport.competition;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.d {
  public TabSelectionListener(InviteMemberDialog host) {
    this.host = host;
  }

  @Override
  public void a(TabLayout.g tab) {}

  /**
   * b applies the selected style and c the unselected one. a does nothing.
   */
  @Override
  public void b(TabLayout.g tab) {
    InviteMemberDialog.updateTabStyle(host, tab, true);
  }

  @Override
  public void c(TabLayout.g tab) {
    InviteMemberDialog.updateTabStyle(host, tab, false);
  }

  public final InviteMemberDialog host;
}
