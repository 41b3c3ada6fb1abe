/*
 * Binds each scenery item's title and image URL into a row and passes row clicks to the supplied
 * callback with that item.
 */
package app.sport.realscene

import android.widget.ImageView
import com.garvefen.base.ext.loadImageUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.RealSceneRes

class RealSceneAdapter(private val mCb:(RealSceneRes.Sceneries)->Unit) :BaseQuickAdapter<RealSceneRes.Sceneries,BaseViewHolder>(R.layout.item_real_scene_layout){
    override fun convert(holder: BaseViewHolder, item: RealSceneRes.Sceneries) {
        holder.setText(R.id.tvTitle,item.title)
        holder.getView<ImageView>(R.id.ivBk).loadImageUrl(item.imageUrl)
        // The listener is reset on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            mCb.invoke(item)
        }
    }
}
