/*
 * Dialog that lets the user pick a number on a RulerView between minValue and maxValue. The
 * constructor copies its settings from a Builder. setupViews pushes range, start value and step
 * into the ruler, shows or hides the optional tip title and content, and fills in the value, unit
 * and title texts. The ruler listener and the cancel and confirm listeners all receive this
 * dialog. Views are found through a per-instance id cache that onDestroyView clears.
 */
package app.sport.controls;

import android.view.View;
import android.widget.TextView;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.RulerView;

import java.util.HashMap;

import app.dialog.BaseDialog2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DismissWithCallbackClickListener;

public final class RulerDialog extends BaseDialog2 {
    /**
     * These defaults equal Builder's, so the no-argument constructor yields the same values either
     * way.
     */
    public String unit = "kg";
    public String title = "";
    public float minValue = 50f;
    public float maxValue = 100f;
    public float value = 60f;
    public float step = 1f;
    public String tipTitle;//提示标题
    public String tipContent;//提示内容

    /**
     * Stays null unless Builder.setAction was called.
     */
    public Function1<? super Float, Unit> valueChangeCallback;//数值变化

    /**
     * Maps view id to the View found for it; created lazily on the first lookup.
     */
    public HashMap _$_findViewCache;

    /** For the system's recreation only, after which the dialog closes (BaseDialog2). */
    public RulerDialog() {
        this(new Builder());
    }

    /**
     * Copies every Builder field one by one, so reassigning a Builder field afterwards does not
     * change this dialog.
     */
    public RulerDialog(Builder build) {
        Intrinsics.checkNotNullParameter(build, "build");
        this.unit = build.unit;
        this.title = build.title;
        this.tipTitle = build.tipTitle;
        this.tipContent = build.tipContent;
        this.minValue = build.minValue;
        this.maxValue = build.maxValue;
        this.value = build.value;
        this.step = build.step;
        this.valueChangeCallback = build.valueChangeCallback;
    }

    @Override
    public Object getLayout() {
        return R.layout.fitness_dialog_with_ruler_layout;
    }

    @Override
    public void setupViews() {
        ((RulerView) _$_findCachedViewById(R.id.ruler_select)).configure(this.minValue, this.maxValue, this.value, RulerView.RulerMode.SmallScale, this.step);
        ((RulerView) _$_findCachedViewById(R.id.ruler_select)).setOnValueChangeListener(new WeightRulerListener(this));
        // A null tip title hides its TextView. Any non-null value, even an empty string, makes it
        // visible with that text.
        String str = this.tipTitle;
        if (str == null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.text_tip_title);
            Intrinsics.checkNotNullExpressionValue(textView, "text_tip_title");
            ViewExtendsKt.gone(textView);
        } else {
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_tip_title);
            Intrinsics.checkNotNullExpressionValue(textView2, "text_tip_title");
            ViewExtendsKt.visible(textView2);
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_tip_title);
            Intrinsics.checkNotNullExpressionValue(textView3, "text_tip_title");
            textView3.setText(str);
        }
        // Same rule for the tip content: null hides it, anything else is shown.
        String str2 = this.tipContent;
        if (str2 == null) {
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_tip_content);
            Intrinsics.checkNotNullExpressionValue(textView4, "text_tip_content");
            ViewExtendsKt.gone(textView4);
        } else {
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.text_tip_content);
            Intrinsics.checkNotNullExpressionValue(textView5, "text_tip_content");
            ViewExtendsKt.visible(textView5);
            TextView textView6 = (TextView) _$_findCachedViewById(R.id.text_tip_content);
            Intrinsics.checkNotNullExpressionValue(textView6, "text_tip_content");
            textView6.setText(str2);
        }
        TextView textView7 = (TextView) _$_findCachedViewById(R.id.text_selected_weight);
        Intrinsics.checkNotNullExpressionValue(textView7, "text_selected_weight");
        // The format argument is 0 only when step is exactly 100, else 1. For example, value 60
        // with step 1 passes 1, while step 100 passes 0.
        textView7.setText(ExtKt.format(this.value, this.step == 100.0f ? 0 : 1));
        TextView textView8 = (TextView) _$_findCachedViewById(R.id.text_dialog_unit);
        Intrinsics.checkNotNullExpressionValue(textView8, "text_dialog_unit");
        textView8.setText(this.unit);
        TextView textView9 = (TextView) _$_findCachedViewById(R.id.text_title);
        Intrinsics.checkNotNullExpressionValue(textView9, "text_title");
        textView9.setText(this.title);
        ((TextView) _$_findCachedViewById(R.id.text_cancel)).setOnClickListener(new DismissWithCallbackClickListener(0, this));
        ((TextView) _$_findCachedViewById(R.id.text_confirm)).setOnClickListener(new DismissWithCallbackClickListener(1, this));
    }

    /**
     * Only unit, title and action have chaining setters. Range, value, step and tip texts stay at
     * the defaults unless the public fields are written directly before the Builder is passed in.
     */
    public static final class Builder {
        public String unit = "kg";
        public String title = "";
        public float minValue = 50f;
        public float maxValue = 100f;
        public float value = 60f;
        public float step = 1f;
        public String tipTitle;//提示标题
        public String tipContent;//提示内容
        public Function1<? super Float, Unit> valueChangeCallback = null;

        /**
         * checkNotNullParameter rejects a null action, and returning this lets calls be chained.
         */
        public final Builder setAction(Function1<? super Float, Unit> function1) {
            Intrinsics.checkNotNullParameter(function1, "action");
            this.valueChangeCallback = function1;
            return this;
        }

        public final Builder setUnit(String str) {
            Intrinsics.checkNotNullParameter(str, "unit");
            this.unit = str;
            return this;
        }

        public final Builder setTitle(String str) {
            Intrinsics.checkNotNullParameter(str, "title");
            this.title = str;
            return this;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached View for id i, otherwise finds it under getView() and caches it. A null
     * result is also stored, and because get then returns null, the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Without a root view nothing is cached and null is returned, so callers here that cast
        // and use the result need setupViews to run after the view exists.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is destroyed, so a later lookup on a recreated view cannot return
        // Views from the old hierarchy.
        _$_clearFindViewByIdCache();
    }
}
