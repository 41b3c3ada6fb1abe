/*
 * Click listener for one user row in a RoomUserAdapter, built with the adapter, the row's
 * BaseViewHolder and a NewRoomBean.User. Tag 0 passes the holder's adapter position and the user
 * to the adapter's onKickOutClick callback, and tag 1 passes them to onAvatarClick; if the
 * callback is null, the click is dropped.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.data.api.response.NewRoomBean;

import app.sport.competition.RoomUserAdapter;
import kotlin.jvm.functions.Function2;

public final class NewRoomUserClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object target;
    public final Object user;
    public final int tag;

    public NewRoomUserClickListener(int tag, Object target, Object holder, Object user) {
        this.tag = tag;
        this.target = target;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag != 0) {
            if (tag == 1) {
                Function2 onAvatarClick = ((RoomUserAdapter) this.target).onAvatarClick;
                if (onAvatarClick != null) {
                    Object result = onAvatarClick.invoke(Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()), (NewRoomBean.User) this.user);
                }
            } else {
                throw null;
            }
        } else {
            Function2 onKickOutClick = ((RoomUserAdapter) this.target).onKickOutClick;
            if (onKickOutClick != null) {
                // getAdapterPosition is read when the row is clicked, so the position reflects any
                // rows inserted or removed since the listener was bound.
                Object result = onKickOutClick.invoke(Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()), (NewRoomBean.User) this.user);
            }
        }
    }
}
