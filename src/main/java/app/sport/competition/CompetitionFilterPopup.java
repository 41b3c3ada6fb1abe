/*
 * Builds a dropdown that lists distance filters for the current device type and tracks which one
 * is chosen. The constructor inflates the layout, reads the device type from the stored
 * preference, fills items once and hands them to FilterPopAdapter. PopupItemClickListener writes
 * the tapped entry back into distance, reports the index and label to onItemSelected, then
 * dismisses the popup. Each 4-argument showAsDropDown call copies distance into the adapter's
 * selection, so the highlighted row matches the last pick.
 */
package app.sport.competition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.database.db.DeviceType;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompetitionFilterPopup extends PopupWindow {
    public final FilterPopAdapter adapter = new FilterPopAdapter();
    public final Context context;
    /**
     * Label of the selected filter; seeded from the constructor argument and replaced by
     * PopupItemClickListener on each tap.
     */
    public String distance;
    public final List<String> items = new ArrayList();
    public View contentView;
    /**
     * Optional callback set by the owner; it receives the tapped position and its label before the
     * popup closes, and a null value means taps only update distance and dismiss.
     */
    public Function2<? super Integer, ? super String, Unit> onItemSelected;
    public RecyclerView recyclerView;

    public CompetitionFilterPopup(Context ctx, String rice) {
        super(ctx);
        this.context = ctx;
        this.distance = rice;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View popupView = inflater.inflate(R.layout.sport_competition_pop_item, (ViewGroup) null);
        this.contentView = popupView;
        setContentView(popupView);
        setWidth(com.garvefen.base.util.ScreenUtils.dip2px(100.0f));
        // Height wraps the list content (-2 is WRAP_CONTENT); the popup takes no focus, and
        // outside touches are allowed so a tap elsewhere can close it.
        setHeight(-2);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(ctx, R.drawable.shape_gray_radius_4));
        setAnimationStyle(16973826);
        View view = this.contentView;
        View findViewById = view.findViewById(R.id.rv_competition_filter);
        RecyclerView filterList = (RecyclerView) findViewById;
        this.recyclerView = filterList;
        filterList.setAdapter(this.adapter);
        filterList.setLayoutManager(new LinearLayoutManager(filterList.getContext()));
        // Chooses the string array by the raw device type number: 0 rowing machine, 1 bike, 2
        // elliptical machine, 3 treadmill, and any other value falls back to the rowing machine
        // list, so a stored type of 3 loads sport_treadmill.
        int deviceType = ExtKt.getPreference().getDeviceType();
        DeviceType rowingMachine = DeviceType.ROWING_MACHINE;
        List<String> list = null;
        if (deviceType == 0) {
            String[] stringArray = ctx.getResources().getStringArray(R.array.sport_rowing_machine);
            list = kotlin.collections.ArraysKt.toList(stringArray);
        } else {
            DeviceType bike = DeviceType.BIKE;
            if (deviceType == 1) {
                String[] stringArray = ctx.getResources().getStringArray(R.array.sport_bicycle);
                list = kotlin.collections.ArraysKt.toList(stringArray);
            } else {
                DeviceType ellipticalMachine = DeviceType.ELLIPTICAL_MACHINE;
                if (deviceType == 2) {
                    String[] stringArray = ctx.getResources().getStringArray(R.array.sport_elliptical_machine);
                    list = kotlin.collections.ArraysKt.toList(stringArray);
                } else {
                    DeviceType treadmill = DeviceType.TREADMILL;
                    if (deviceType == 3) {
                        String[] stringArray = ctx.getResources().getStringArray(R.array.sport_treadmill);
                        list = kotlin.collections.ArraysKt.toList(stringArray);
                    } else {
                        String[] stringArray = ctx.getResources().getStringArray(R.array.sport_rowing_machine);
                        list = kotlin.collections.ArraysKt.toList(stringArray);
                    }
                }
            }
        }
        // Items is filled only here, so its entries and their order stay fixed for the popup's
        // lifetime, and adapter positions can index straight into it.
        items.addAll(list);
        this.adapter.setList(this.items);
        this.adapter.setOnItemClickListener(new PopupItemClickListener(this));
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view, int xoff, int yoff, int gravity) {
        // Selection is pushed to the adapter after showing, so a distance changed since the last
        // opening is highlighted; notifyDataSetChanged rebinds every row.
        super.showAsDropDown(view, xoff, yoff, gravity);
        FilterPopAdapter filterPopAdapter = this.adapter;
        String currentDistance = this.distance;
        filterPopAdapter.selectedFilter = currentDistance;
        filterPopAdapter.notifyDataSetChanged();
    }
}
