/*
 * Binds each ProfessionalDataBean row to a rounded card: the bean's type, value and unit fill
 * three text views, but the bar in CustomProfessionalView is driven by two readings from the
 * MotionData singleton, the complete instant and the last instant, not by the bean. The bean's
 * type string picks which pair of metrics is read and which fixed divisor scales them.
 * BaseQuickAdapter calls convert once per bound row, so each bar shows MotionData as it was when
 * that row was last bound.
 */
package app.sport.rowing.professional;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.base.ext.UIKt;
import com.garvefen.mobi.motionData.MotionData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.ProfessionalDataBean;
import com.jalmezo.sport.ui.widget.rowing.CustomProfessionalView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own: row text comes from the list passed in and all live figures are read
 * from MotionData.
 */
public final class ProfessionalDataAdapter extends BaseQuickAdapter<ProfessionalDataBean, BaseViewHolder> {

    public ProfessionalDataAdapter(List<ProfessionalDataBean> data) {
        // Every row inflates this one item layout, which must contain the constraint_layout,
        // custom_professional_view, tvType, tvValue and tvUnit ids that convert looks up.
        super(R.layout.sport_professional_date_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ProfessionalDataBean item) {
        ConstraintLayout view = holder.getView(R.id.constraint_layout);
        CustomProfessionalView customProfessionalView = holder.getView(R.id.custom_professional_view);
        // The background is rebuilt on every bind as a rounded shape with radius argument 5 in the
        // black_05 colour.
        view.setBackground(UIKt.radiusShape(view.getContext(),
                Integer.valueOf(5),
                R.color.black_05));
        holder.setText(R.id.tvType,item.getType());
        holder.setText(R.id.tvValue,item.getValue());
        holder.setText(R.id.tvUnit,item.getUnit());
        // Types are compared with localized string resources, so a bean's type must hold the exact
        // label for the current locale. A type that matches no branch leaves the bar's progress
        // untouched.
        String type = item.getType();
        // Each metric is scaled by its own fixed maximum before being shown.
        if (Intrinsics.areEqual(type,customProfessionalView.getContext().getString(R.string.peak_force))) {
            // For example, a max force of 125 in the complete instant gives 125 / 250 = 0.5, and a
            // reading above 250 gives a value over 1.
            customProfessionalView.setProgress((float) (MotionData.INSTANCE.getCompleteInstant().getMaxF()/250f),(float) (MotionData.INSTANCE.getLastInstant().getMaxF()/250f));
        } else if (Intrinsics.areEqual(type,customProfessionalView.getContext().getString(R.string.avg_force))) {
            customProfessionalView.setProgress((float) (MotionData.INSTANCE.getCompleteInstant().getAvgF()/250f),(float) (MotionData.INSTANCE.getLastInstant().getAvgF()/250f));
        } else if (Intrinsics.areEqual(type,customProfessionalView.getContext().getString(R.string.drive))) {
            // Drive and recovery both divide by 3, so a pull time of 1.5 becomes 0.5.
            customProfessionalView.setProgress((float) (MotionData.INSTANCE.getCompleteInstant().getPullTime()/3f),(float) (MotionData.INSTANCE.getLastInstant().getPullTime()/3f));
        } else if (Intrinsics.areEqual(type,customProfessionalView.getContext().getString(R.string.recovery))) {
            customProfessionalView.setProgress((float) (MotionData.INSTANCE.getCompleteInstant().getBackTime()/3f),(float) (MotionData.INSTANCE.getLastInstant().getBackTime()/3f));
        } else if (Intrinsics.areEqual(type,customProfessionalView.getContext().getString(R.string.power))) {
            // Power divides by 200, so a power of 100 gives 0.5.
            customProfessionalView.setProgress((float) (MotionData.INSTANCE.getCompleteInstant().getPower()/200f),(float) (MotionData.INSTANCE.getLastInstant().getPower()/200f));
        } else if (Intrinsics.areEqual(type,customProfessionalView.getContext().getString(R.string.stroke_length))) {
            customProfessionalView.setProgress((float) (MotionData.INSTANCE.getCompleteInstant().getPullLength()/150f),(float) (MotionData.INSTANCE.getLastInstant().getPullLength()/150f));
        } else if (Intrinsics.areEqual(type,customProfessionalView.getContext().getString(R.string.distance_stroke))) {
            // Stroke distance divides by 20, so 10 gives 0.5.
            customProfessionalView.setProgress((float) (MotionData.INSTANCE.getCompleteInstant().getStrokeDistance()/20f),(float) (MotionData.INSTANCE.getLastInstant().getStrokeDistance()/20f));
        } else if (Intrinsics.areEqual(type,customProfessionalView.getContext().getString(R.string.watt))) {
            // The watt row is fed stroke energy divided by 500, so 250 maps to 0.5.
            customProfessionalView.setProgress((float) (MotionData.INSTANCE.getCompleteInstant().getStrokeEnergy()/500f),(float) (MotionData.INSTANCE.getLastInstant().getStrokeEnergy()/500f));
        }
    }
}
