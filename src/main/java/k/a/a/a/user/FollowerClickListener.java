/*
 * Click handler for a follower row's follow button: it hides the button at once and passes the
 * user's id to the adapter's selectListener, if one is set.
 */
package k.a.a.a.user;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvefen.base.ext.ViewExtendsKt;
import com.jalmezo.sport.data.api.response.FollowingItem;

public final class FollowerClickListener implements View.OnClickListener {
    public final FollowerAdapter adapter;
    public final RelativeLayout loveLayout;
    public final FollowingItem item;

    @Override
    public final void onClick(View view) {
        // Hidden before the callback runs, so the button is already gone even if the callback
        // throws.
        ViewExtendsKt.gone(this.loveLayout);
        // Looked up on each click, so a listener assigned after binding still receives the tap.
        FollowerAdapter.FollowerSelectListener listener = this.adapter.selectListener;
        if (listener != null) {
            listener.onFollowerSelected(this.item.getId());
        }
    }

    public FollowerClickListener(FollowerAdapter adapter, RelativeLayout loveLayout, FollowingItem item) {
        this.adapter = adapter;
        this.loveLayout = loveLayout;
        this.item = item;
    }
}
