/*
 * Builds a wide popup window whose list of mode choices depends on the device type and sport mode
 * read from MotionStateMachine. The constructor inflates the layout and fills items. It marks the
 * entry at checkedIndex as checked and hands the list to a RowingViewModeAdapter, whose taps go to
 * ItemClickHandler. ItemClickHandler reads listener.callback, so listener must be set before a
 * type 1 item is tapped. Device type and sport mode are read only during construction, so a popup
 * never updates its list afterwards.
 */
package app.sport.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

import com.garvefen.base.data.SportMode;
import com.garvefen.base.ext.UIKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.garvefen.database.db.DeviceType;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.TopPopupItemBean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TopStatusPopup extends PopupWindow {
    public View view;
    /**
     * Must be non-null before a type 1 item is tapped, or ItemClickHandler throws
     * UninitializedPropertyAccessException. It is not set inside this class, so the caller assigns
     * it after construction.
     */
    public ListenerHolder listener;
    public Context context;
    /**
     * Position in items to mark as checked. Any value outside 0..items.size()-1, for example -1,
     * leaves every item unchecked.
     */
    public int checkedIndex;
    /**
     * Filled only in the constructor. The adapter is built over this same list, so adapter
     * positions equal indexes here.
     */
    public final List<TopPopupItemBean> items = new ArrayList<>();

    public TopStatusPopup(Context ctx,int checkedIndex) {
        super(ctx);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.context = ctx;
        this.checkedIndex = checkedIndex;
        LayoutInflater from = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        View inflate = from.inflate(R.layout.sport_play_top_status_popup_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026tatus_popup_layout, null)");
        this.view = inflate;
        setContentView(inflate);
        // Width is the app screen width plus the status-height value from UIKt. Clipping is
        // disabled just below so the window may extend past the screen edge by that amount.
        setWidth(ScreenUtils.getAppScreenWidth()+UIKt.getGetStatusHeight());
        // -2 is WRAP_CONTENT, so the height follows the inflated content.
        setHeight(-2);
        setClippingEnabled(false);
        setAnimationStyle(android.R.style.Animation_Dialog);
        // A non-null background together with the focusable and outside-touchable settings below
        // lets a tap outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(ctx.getColor(R.color.transparent)));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        View contentView = this.view;
        if (contentView != null) {
            ((LinearLayout) contentView.findViewById(R.id.topStatusLayout)).setBackground(UIKt.radiusShape(ctx, 10, R.color.color_window_bg));
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

            boolean hasChild = false;
            // Rowing machine: SCENE and EASE fall through to WORKOUT's break and add nothing,
            // leaving hasChild false. Every other mode adds three type 1 items (brief, elaborated,
            // scenery), which ItemClickHandler forwards to the callback.
            if (MotionStateMachine.INSTANCE.getDeviceType() == DeviceType.ROWING_MACHINE.getDeviceTypeIndex()) {
                switch (MotionStateMachine.INSTANCE.getSportMode()) {
                    case SCENE: {
                    }
                    case EASE: {
                    }
                    case WORKOUT: {
                        break;
                    }
                    default: {
                        List<TopPopupItemBean> list = this.items;
                        Context context = this.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String string = context.getString(R.string.brief);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.brief)");
                        list.add(new TopPopupItemBean(1, string, R.drawable.sport_ic_icon_sport_yd_01_1, false));
                        List<TopPopupItemBean> list2 = this.items;
                        Context context2 = this.context;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String string2 = context2.getString(R.string.elaborated);
                        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.elaborated)");
                        list2.add(new TopPopupItemBean(1, string2, R.drawable.sport_ic_icon_sport_yd_01_2, false));
                        List<TopPopupItemBean> list3 = this.items;
                        Context context3 = this.context;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String string3 = context3.getString(R.string.scenery);
                        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.scenery)");
                        list3.add(new TopPopupItemBean(1, string3, R.drawable.sport_ic_icon_sport_yd_01_3, false));
                        hasChild = true;
                        break;
                    }
                }
            } else if (MotionStateMachine.INSTANCE.getDeviceType() == DeviceType.BIKE.getDeviceTypeIndex()) {
                // Bike gets a single type 3 item. ItemClickHandler only calls back for type 1, so
                // tapping it just closes the popup. Any other device type adds nothing and leaves
                // hasChild false.
                List<TopPopupItemBean> list4 = this.items;
                Context context4 = this.context;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String string4 = context4.getString(R.string.brief);
                Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.brief)");
            list4.add(new TopPopupItemBean(3, string4, R.drawable.sport_ic_icon_sport_yd_01_1, false));
            hasChild = true;
            }

            // Only a non-empty list gets a layout manager and adapter; otherwise the RecyclerView
            // is hidden and stays without an adapter.
            if (hasChild){
                View view = this.view;
                if (view != null) {
                    RecyclerView recycleView = (RecyclerView)view.findViewById(R.id.recycleView);
                    Intrinsics.checkNotNullExpressionValue(recycleView, "view.recycleView");
                    Context context5 = this.context;
                    if (context5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    recycleView.setLayoutManager(new LinearLayoutManager(context5, 1, false));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // Sets each item's checked flag to whether its index equals checkedIndex. For
                // example, checkedIndex 1 with the three rowing items checks only elaborated.
                Iterator it = this.items.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int index2 = index + 1;
                    // index can only turn negative after int overflow; the check turns that into
                    // an exception rather than a wrong flag.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else {
                        ((TopPopupItemBean) next).setChecked(this.checkedIndex == index);
                        index = index2;
                    }
                }
                final RowingViewModeAdapter adapter = new RowingViewModeAdapter(this.items);

                View view2 = this.view;
                if (view2 != null) {
                    RecyclerView recycleView2 = (RecyclerView)view2.findViewById(R.id.recycleView);
                    Intrinsics.checkNotNullExpressionValue(recycleView2, "view.recycleView");
                    recycleView2.setAdapter(adapter);
                    // The handler receives this popup and the adapter, so it can read the tapped
                    // item's type and then dismiss.
                    adapter.setOnItemClickListener(new ItemClickHandler(this, adapter));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            }
            else {
                View view = this.view;
                if (view != null) {
                    RecyclerView recycleView = (RecyclerView)view.findViewById(R.id.recycleView);
                    Intrinsics.checkNotNullExpressionValue(recycleView, "view.recycleView");
                    ViewExtendsKt.invisible(recycleView);
                }else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            }
        // Perspective choice is only shown on the rowing machine in SCENE, EASE and WORKOUT modes
        if ((MotionStateMachine.INSTANCE.getDeviceType() == DeviceType.ROWING_MACHINE.getDeviceTypeIndex()) &&
                (MotionStateMachine.INSTANCE.getSportMode() == SportMode.SCENE
                        || MotionStateMachine.INSTANCE.getSportMode() == SportMode.EASE
                        || MotionStateMachine.INSTANCE.getSportMode() == SportMode.WORKOUT
       )){
            View view = this.view;
            if (view != null) {
                TextView tvChoosePerspective = (TextView)view.findViewById(R.id.tvChoosePerspective);
                Intrinsics.checkNotNullExpressionValue(tvChoosePerspective, "view.tvChoosePerspective");
                ViewExtendsKt.visible(tvChoosePerspective);
            }else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }else {
            View view = this.view;
            if (view != null) {
                TextView tvChoosePerspective = (TextView)view.findViewById(R.id.tvChoosePerspective);
                Intrinsics.checkNotNullExpressionValue(tvChoosePerspective, "view.tvChoosePerspective");
                ViewExtendsKt.gone(tvChoosePerspective);
            }else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }

        // Tapping the mode row closes the popup without calling the callback.
        View view = this.view;
        if (view != null) {
            ((LinearLayout) view.findViewById(R.id.topStatusModeLayout)).setOnClickListener(new DismissClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    /**
     * Holds the selection callback that ItemClickHandler invokes with the tapped item's index.
     */
    public final class ListenerHolder {
        public Function1<? super Integer, Unit> callback;
    }
}
