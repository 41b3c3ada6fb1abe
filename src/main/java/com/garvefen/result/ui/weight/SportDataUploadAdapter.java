/*
 * Binds each SportUpload record into one list row that shows the duration through
 * hourMinuteSecond, the end time as the record holds it, and a description plus an icon chosen by
 * the record's mode. The description is a mode-specific string resource filled with the converted
 * distance and the current distance unit. Any mode value not listed in the chain falls back to the
 * free-mode text, with the same icon that mode 10 uses.
 */
package com.garvefen.result.ui.weight;

import android.widget.ImageView;
import android.widget.TextView;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.UIKt;
import com.garvefen.mobi.sportstatemachine.data.SportUpload;
import com.garvefen.result.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Every item is inflated from one row layout, so the list has a single view type and convert does
 * all per-item work.
 */
public final class SportDataUploadAdapter extends BaseQuickAdapter<SportUpload,BaseViewHolder> {
    /**
     * The layout resource goes to the base adapter, which inflates it for each row; the list is
     * handed on as the adapter's data.
     */
    public SportDataUploadAdapter(List<SportUpload> data) {
        super(R.layout.result_sport_data_item_layout,data);
    }

    /**
     * Called by the base adapter each time a row is bound, possibly onto a recycled view. Every
     * branch below sets both the description and the icon, so nothing from the item the view
     * showed before stays visible.
     */
    @Override
    public void convert(BaseViewHolder holder, SportUpload item) {
        // The raw duration goes straight to hourMinuteSecond, and the end time on the next line is
        // shown with no formatting.
        holder.setText(R.id.text_sport_time, ExtKt.hourMinuteSecond(item.getDuration()));
        holder.setText(R.id.text_time, item.getEndTime());
        // The distance is converted by convertDistance and then passed to UIKt.format with 2 as
        // its second argument. Every description string below takes this value and the unit label
        // as its two format arguments.
        String distance = UIKt.format(com.jalmezo.base.ext.ExtKt.convertDistance(item.getDistance()), 2);
        // The unit label is read from the adapter's context on every bind, so a unit change shows
        // on the next bind without rebuilding the adapter.
        String unitDistance = com.jalmezo.base.ext.ExtKt.getUnitDistance(getContext());
        // Mode codes: 2 workout, 3 competition, 4 adventure, 5 course, 6 smart, 7 game, 8 live, 10 scene
        if (item.getMode() == 2) {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.training_m, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_08);
        } else if (item.getMode() == 3) {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.racing, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_04);
        } else if (item.getMode() == 4) {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.adventure_mode, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_05);
        } else if (item.getMode() == 5) {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.course_mode, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_10);
        } else if (item.getMode() == 6) {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.intelligent_control_mode, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_06);
        } else if (item.getMode() == 7) {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.game_mode, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_03);
        } else if (item.getMode() == 8) {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.course_mode, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_10);
        } else if (item.getMode() == 10) {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.scene_mode, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_11);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.text_des)).setText(((TextView) holder.itemView.findViewById(R.id.text_des)).getContext().getString(R.string.free_mode, distance, unitDistance));
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_bslist_11);
        }
    }
}
