/*
 * List adapter for the area picker. Each row shows an AreaBean's area name. The selected area gets
 * black text and a visible check image; other rows get the black_03 color and a hidden image.
 */
package k.a.a.a.user;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvefen.base.ext.ViewExtendsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.AreaBean;

public final class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
    public AreaAdapter(Context context) {
        // Starts with a null data list, so the adapter is empty until items are supplied.
        super(R.layout.language_item, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AreaBean areaBean) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_language);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_selected);
        textView.setText(areaBean.getArea());
        // Both branches set the text color and the image visibility, because a recycled row may
        // still carry the other state.
        if (areaBean.getSelected()) {
            // opaque black
            textView.setTextColor(-16777216);
            ViewExtendsKt.visible(imageView);
            return;
        }
        Context context = getContext();
        int black_03 = R.color.black_03;
        textView.setTextColor(ContextCompat.getColor(context, black_03));
        ViewExtendsKt.gone(imageView);
    }
}
