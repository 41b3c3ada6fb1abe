package com.garvefen.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The alert builder
 * 标准构造警报
 * 构造警报
 */
@SuppressLint("SupportAnnotationUsage")
public interface AlertBuilder<D extends DialogInterface> {

    /**
     * The shared message text. Companion.NO_GETTER is set from this constant, so changing it here
     * changes both names.
     */
    String NO_GETTER = "Property does not have a getter";
    /**
     * Exposes the companion's single instance through the interface, so callers can reach it
     * without naming Companion.$$INSTANCE.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * The alert context.
     */
    Context getCtx();

    /**
     * The title to show.
     */
    int getTitleResource();

    /**
     * The title to show.
     */
    CharSequence getTitle();

    /**
     * The title to show.
     */
    void setTitleResource(int value);

    /**
     * The title to show.
     */
    void setTitle(CharSequence value);

    /**
     * The alert message.
     */
    int getMessageResource();

    /**
     * The alert message.
     */
    CharSequence getMessage();

    /**
     * The alert message.
     */
    void setMessageResource(int value);

    /**
     * The alert message.
     */
    void setMessage(CharSequence value);

    /**
     * The alert icon.
     */
    Drawable getIcon();

    /**
     * The alert icon.
     * 设置弹窗的icon
     */
    int getIconResource();

    /**
     * The alert icon.
     * 设置弹窗的icon
     */
    void setIconResource(int value);

    /**
     * The alert icon.
     */
    void setIcon(Drawable value);

    /**
     * The custom title view.
     */
    View getCustomTitle();

    /**
     * The custom title view.
     * 设置弹窗的customTitle
     */
    void setCustomTitle(View value);

    /**
     * The custom content view.
     */
    View getCustomView();

    /**
     * The custom content view.
     * 设置弹窗的customView
     */
    void setCustomView(View value);

    /**
     * Whether or not the alert can be canceled.
     * 是否可取消
     */
    boolean isCancelable();

    /**
     * Whether or not the alert can be canceled.
     * 设置是否可取消
     */
    void setCancelable(boolean value);

    /**
     * Set the callback for a cancelled dialog
     * 设置
     */
    void onCancelled(Function1<? super DialogInterface, Unit> f);

    /**
     * Set the callback for key presses on the dialog
     */
    void onKeyPressed(Function3<? super DialogInterface, ? super Integer, ? super KeyEvent, Boolean> f);

    /**
     * Set a positive button
     * @param textResource 显示按钮的字符串id
     * @param handler 按钮监听事件
     */
    void positiveButton(int textResource, final Function1<? super DialogInterface, Unit> handler);

    /**
     * Set a positive button
     * @param text  显示按钮的字符串
     * @param handler 按钮监听事件
     */
    void positiveButton(String text, final Function1<? super DialogInterface, Unit> handler);

    /**
     * Set a negative button
     * @param textResource 显示按钮的字符串id
     * @param handler 按钮监听事件
     */
    void negativeButton(int textResource, final Function1<? super DialogInterface, Unit> handler);

    /**
     * Set a negative button
     * @param text 显示按钮的字符串
     * @param handler 按钮监听事件
     */
    void negativeButton(String text, final Function1<? super DialogInterface, Unit> handler);

    /**
     * Set a neutral button
     * @param textResource 显示按钮的字符串id
     * @param handler 按钮监听事件
     */
    void neutralPressed(int textResource, final Function1<? super DialogInterface, Unit> handler);

    /**
     * Set a neutral button
     * @param text 显示按钮的字符串
     * @param handler 按钮监听事件
     */
    void neutralPressed(String text, final Function1<? super DialogInterface, Unit> handler);

    /**
     * Set items to show.
     * 普通列表式警报
     * @param list List to show
     * @param handler 列表选项监听事件
     */
    void items(List<? extends CharSequence> list, Function2<? super DialogInterface, ? super Integer, Unit> handler);

    /**
     * Set items to show in a generic way.
     * 普通列表式警报
     * @param list List to show
     * @param handler A selection handler. The first lambda argument is the dialog, the second one is the selected item itself, the third one is the selected index.
     */
    <T> void items(List<? extends T> list, Function3<? super DialogInterface, ? super T, ? super Integer, Unit> handler);

    /**
     * Create an alert.
     */
    D build();

    /**
     * Create an alert and show it.
     */
    D show();

    /**
     * Holds only the repeated constant and its own single instance. It declares no behaviour of
     * its own.
     */
    final class Companion {
        /**
         * Kept equal to AlertBuilder.NO_GETTER by assignment. Editing only one of the two names is
         * not possible.
         */
        public static final String NO_GETTER = AlertBuilder.NO_GETTER;
        /**
         * Created once when the class is initialised. AlertBuilder.COMPANION refers to this same
         * object.
         */
        public static final Companion $$INSTANCE = new Companion();

        /**
         * Private, so $$INSTANCE stays the only Companion that can exist.
         */
        private Companion() {
        }
    }
}
