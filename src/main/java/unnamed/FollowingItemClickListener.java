/*
 * Click listener for one row of a BuddyListAdapter, holding the adapter, the row's BaseViewHolder
 * and its FollowingItem. Tag 0 forwards to the adapter's onAvatarClick callback and tag 1 to
 * onInviteClick, each with the holder's current adapter position and the item; if the callback is
 * unset, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.data.api.response.FollowingItem;

import app.sport.competition.BuddyListAdapter;
import kotlin.jvm.functions.Function2;

public final class FollowingItemClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final Object target;
    public final int tag;

    public FollowingItemClickListener(int tag, Object target, Object holder, Object item) {
        this.tag = tag;
        this.target = target;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag != 0) {
            if (tag == 1) {
                // The callback is read at click time, not at construction, so a callback assigned
                // to the adapter later still receives clicks.
                Function2 onInviteClick = ((BuddyListAdapter) this.target).onInviteClick;
                if (onInviteClick != null) {
                    Object result = onInviteClick.invoke(Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()), (FollowingItem) this.item);
                }
            } else {
                throw null;
            }
        } else {
            Function2 onAvatarClick = ((BuddyListAdapter) this.target).onAvatarClick;
            if (onAvatarClick != null) {
                Object result = onAvatarClick.invoke(Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()), (FollowingItem) this.item);
            }
        }
    }
}
