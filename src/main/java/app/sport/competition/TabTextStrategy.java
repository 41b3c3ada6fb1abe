/*
 * Gives each invite-dialog tab a custom view inflated from a shared layout and labelled with the
 * host's title at the same position.
 */
package app.sport.competition;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalmezo.sport.R;

import java.util.Objects;

public final class TabTextStrategy implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
  public TabTextStrategy(InviteMemberDialog host) {
    this.host = host;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    View customView =
        LayoutInflater.from(host.getActivity()).inflate(R.layout.sport_invite_text_style_dialog, null);
    Objects.requireNonNull(customView);
    View tabTextView = customView.findViewById(R.id.tabText);
    ((TextView) tabTextView).setText(host.titles.get(position));
    // Set the tab's custom view and refresh it
    tab.setCustomView(customView);
  }

  public final InviteMemberDialog host;
}
