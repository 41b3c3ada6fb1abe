/*
 * Binds SettingDetailsBean rows of a settings list. A selected row gets a black title, a visible
 * check mark and a fully opaque icon; other rows get a lighter title, no check mark and, unless
 * they are type 1, a faded icon. The icon is loaded with Glide from the item's icon value, and a
 * null description switches the row to a single title line.
 */
package k.a.a.a.user;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvefen.base.ext.ViewExtendsKt;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.SettingDetailsBean;

import org.jetbrains.annotations.NotNull;

public final class SettingDetailAdapter extends BaseQuickAdapter<SettingDetailsBean, BaseViewHolder> {

    public SettingDetailAdapter() {
        super(R.layout.spotr_setting_detail_item,null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull SettingDetailsBean item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDesTitle = holder.getView(R.id.tv_des_title);
        TextView tvDes = holder.getView(R.id.tv_des);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        ImageView ivSelected = holder.getView(R.id.iv_selected);
        if (item.getSelected()) {
            /*当前选中*/
            tvTitle.setTextColor(Color.BLACK);
            ViewExtendsKt.visible(ivSelected);
            ivIcon.setAlpha(1f);
        } else {
            /*可选*/
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_03));
            ViewExtendsKt.gone(ivSelected);
            // Unselected type-1 icons are not faded; their alpha is left as it is.
            if (item.getType() != 1) {
                ivIcon.setAlpha(0.3f);
            }
        }
        // Type 5 rows never show the check mark, even when selected.
        if (item.getType() == 5) {
            ViewExtendsKt.gone(ivSelected);
        }
        Glide.with(getContext()).load(item.getIcon()).into(ivIcon);
        // A null description uses the single tv_title view; any non-null description, even an
        // empty one, uses the tv_des_title and tv_des pair.
        if (item.getDes() == null) {
            tvTitle.setText(item.getTitle());
            ViewExtendsKt.visible(tvTitle);
            ViewExtendsKt.gone(tvDesTitle);
            ViewExtendsKt.gone(tvDes);
        } else {
            ViewExtendsKt.gone(tvTitle);
            ViewExtendsKt.visible(tvDesTitle);
            ViewExtendsKt.visible(tvDes);
            tvDesTitle.setText(item.getTitle());
            tvDes.setText(item.getDes());
        }
    }
}
