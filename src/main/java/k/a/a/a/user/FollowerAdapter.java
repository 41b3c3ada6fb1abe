/*
 * Load-more adapter for follower rows. Each row binds the avatar and nickname and shows a follow
 * button only for users not yet followed, unless hideFollow hides it on every row. A tap on the
 * button goes to FollowerClickListener, which reports the user's id through selectListener.
 */
package k.a.a.a.user;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.FollowingItem;

public final class FollowerAdapter extends BaseQuickAdapter<FollowingItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Optional; while it is null, a tap only hides the button.
     */
    public FollowerSelectListener selectListener;
    /**
     * Read at bind time, so changing it takes effect only when rows are bound again.
     */
    public boolean hideFollow;

    public interface FollowerSelectListener {
        void onFollowerSelected(String str);
    }

    public FollowerAdapter() {
        super(R.layout.sport_item_follower, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FollowingItem followingItem) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_avatar);
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.rv_love);
        NormalExtendsKt.loadImageUrl(imageView, followingItem.getAvatar(), true);
        baseViewHolder.setText(R.id.tv_nick_name, followingItem.getNickname());
        // Both branches set visibility because row views are reused.
        if (followingItem.is_following()) {
            ViewExtendsKt.gone(relativeLayout);
        } else {
            ViewExtendsKt.visible(relativeLayout);
        }
        if (this.hideFollow) {
            ViewExtendsKt.gone(relativeLayout);
        }
        // A new listener per bind ties the tap to the item shown now, not to one bound earlier to
        // this reused row.
        relativeLayout.setOnClickListener(new FollowerClickListener(this, relativeLayout, followingItem));
    }
}
