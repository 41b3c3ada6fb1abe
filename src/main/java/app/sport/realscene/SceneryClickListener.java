/*
 * Click handler bound to one scenery item: a click forwards that item to the adapter's
 * clickCallback.
 */
package app.sport.realscene;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.data.api.response.RealSceneRes;

public final class SceneryClickListener implements View.OnClickListener {
    public final RealSceneRes.Sceneries scenery;
    public final SceneryAdapter onClickAction;

    @Override
    public final void onClick(View view) {
        // clickCallback is read at click time, so a callback set after binding is the one invoked.
        this.onClickAction.clickCallback.invoke(this.scenery);
    }

    /**
     * The view holder argument is taken but not stored; only the item and the adapter are kept.
     */
    public SceneryClickListener(RealSceneRes.Sceneries scenery, SceneryAdapter onClickAction, BaseViewHolder holder) {
        this.scenery = scenery;
        this.onClickAction = onClickAction;
    }
}
