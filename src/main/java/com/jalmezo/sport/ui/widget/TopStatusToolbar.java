/*
 * Inflates a status bar layout with back, connect, pause and more views into this ConstraintLayout
 * and routes their clicks through onClick by view id. Back, pause and more call caller-supplied
 * callbacks, each skipped while unset, while the connect label opens the device home route through
 * ARouter. updateConnectionState switches the connect label between a connect prompt and a
 * caller-supplied title, depending on whether a current device is known. Children are fetched
 * through findCachedView, which memoizes findViewById results.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvefen.database.db.entity.MobiDeviceEntity;
import com.garvefen.mobi.device.MobiDeviceInfo;
import com.jalmezo.sport.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopStatusToolbar extends ConstraintLayout implements View.OnClickListener {
    public Function0<Unit> backAction;
    public Function0<Unit> pauseAction;
    /**
     * Supplies the connect label's text while a device is present; when unset,
     * updateConnectionState clears the text.
     */
    public Function0<String> titleAction;
    public Function0<Unit> moreAction;
    /**
     * Lazily created map from view id to the view found for it.
     */
    public HashMap viewCache;

    /**
     * The layout is inflated before listeners are attached, because findCachedView looks up, and
     * caches, the inflated children.
     */
    public TopStatusToolbar(Context context, AttributeSet attr) {
        super(context, attr, 0);
        View.inflate(context, R.layout.sport_play_status_layout, this);
        ((ImageView)(this.findCachedView(R.id.ivBack))).setOnClickListener(this);
        ((TextView)(this.findCachedView(R.id.tvConnect))).setOnClickListener(this);
        ((ImageView)(this.findCachedView(R.id.ivPause))).setOnClickListener(this);
        this.findCachedView(R.id.ivMore).setOnClickListener(this);
    }

    public final Function0<Unit> getBackAction() {
        return this.backAction;
    }

    public final void setBackAction(Function0<Unit> backAction) {
        this.backAction = backAction;
    }

    public final Function0<Unit> getPauseAction() {
        return this.pauseAction;
    }

    public final void setPauseAction(Function0<Unit> pauseAction) {
        this.pauseAction = pauseAction;
    }

    public final Function0<String> getTitleAction() {
        return this.titleAction;
    }

    public final void setTitleAction(Function0<String> titleAction) {
        this.titleAction = titleAction;
    }

    public final Function0<Unit> getMoreAction() {
        return this.moreAction;
    }

    public final void setMoreAction(Function0<Unit> moreAction) {
        this.moreAction = moreAction;
    }

    /**
     * The class never calls this itself, so the label reflects the device only after an owner
     * calls it. With no current device the label gets a leading icon, the watermelon color and the
     * connect-bluetooth prompt. With a device, the icon is removed, the text turns white and it
     * shows titleAction's result.
     */
    public final void updateConnectionState() {
        MobiDeviceEntity currentMobiDeviceEntity = MobiDeviceInfo.INSTANCE.getCurrentMobiDeviceEntity();
        if (currentMobiDeviceEntity == null) {
            ((TextView)(this.findCachedView(R.id.tvConnect))).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.sport_ic_icon_tc_04), null, null, null);
            ((TextView)(this.findCachedView(R.id.tvConnect))).setTextColor(ContextCompat.getColor(getContext(), R.color.watermelon));
            TextView connectView = (TextView)(this.findCachedView(R.id.tvConnect));
            connectView.setText(getContext().getText(R.string.connect_bluetooth));
        } else {
            ((TextView)(this.findCachedView(R.id.tvConnect))).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView)(this.findCachedView(R.id.tvConnect))).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            TextView connectView = (TextView)(this.findCachedView(R.id.tvConnect));
            Function0<String> title = this.titleAction;
            connectView.setText(title != null ? (String) title.invoke() : null);
        }
    }

    @Override
    public void onClick(View view) {
       // A null view yields a null id, which matches no branch, so the click is ignored.
       Integer id = view != null ? view.getId() : null;
       if (id == null || id != (R.id.ivBack)) {
           if (id == null || id != (R.id.tvConnect)) {
               if (id == null || id != (R.id.ivPause)) {
                   if (id != null && id == (R.id.ivMore)) {
                       Function0 moreCallback = this.moreAction;
                       if (moreCallback != null) {
                           moreCallback.invoke();
                       }
                   }
               } else {
                  Function0 pauseCallback = this.pauseAction;
                  if (pauseCallback != null) {
                     pauseCallback.invoke();
                  }
               }
              }  else {
              // The connect label navigates to the device home route instead of calling a
              // callback.
              ARouter.getInstance().build("/device/home").navigation();
           }
        } else {
           Function0 backCallback = this.backAction;
           if (backCallback != null) {
              backCallback.invoke();
           }
        }
    }

    /**
     * Searches only on a cache miss. A null result is stored, but get returns null for it, so the
     * next call searches again. A view removed or replaced later is still returned from the cache.
     */
    public  View findCachedView(int id)  {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
