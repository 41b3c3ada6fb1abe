/*
 * Calendar grid adapter. Each cell shows its day number, marked selected on sport days. Its
 * background drawable's level is set to 1 for a sport day and 0 otherwise.
 */
package k.a.a.a.user;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.SportDateDayBean;

public final class SportDayAdapter extends BaseQuickAdapter<SportDateDayBean, BaseViewHolder> {
    public SportDayAdapter() {
        super(R.layout.sport_user_item_day, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SportDateDayBean sportDateDayBean) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_day_of_mouth);
        // Cleared first, so a recycled cell whose day is -1 shows no leftover number.
        textView.setText("");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_bg);
        // -1 marks a cell without a day
        if (sportDateDayBean.getDay() != -1) {
            textView.setText(String.valueOf(sportDateDayBean.getDay()));
            // For example, day 12 with isSport true shows "12" in the selected state.
            textView.setSelected(sportDateDayBean.isSport());
        }
        // The level is set in both branches, so a reused cell loses the previous day's mark;
        // isSport is checked even for a -1 cell.
        if (sportDateDayBean.isSport()) {
            Drawable drawable = imageView.getDrawable();
            drawable.setLevel(1);
            return;
        }
        Drawable drawable2 = imageView.getDrawable();
        drawable2.setLevel(0);
    }
}
