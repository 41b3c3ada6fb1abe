/*
 * Wraps an optional RecyclerView adapter and adds one trailing row whose content follows
 * loadState. In the loading, complete and end states that row is a load-more footer. In LOAD_EMPTY
 * it is an empty view, laid out by type as a styled message, a plain message, a message with a
 * bottom line that may be tapped, or a countdown ring that posts LiveVideoEvent updates on RxBus.
 * All other positions are forwarded to the wrapped adapter. setLoadState switches the state and
 * rebinds the list, and the trailing row is made full-width under grid and staggered layouts.
 */
package com.garvefen.result.utils;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garvefen.base.Mobi;
import com.garvefen.base.event.RxBus;
import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.util.ScreenUtils;
import com.garvefen.base.widget.CustomCircleView;
import com.garvefen.result.R;
import com.garvefen.result.data.event.LiveVideoEvent;

/**
 * The raw RecyclerView.Adapter type makes holders plain RecyclerView.ViewHolder, so
 * onBindViewHolder tells them apart with instanceof.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter {

    private final int TYPE_ITEM = 1;
    /**
     * The values 2 and 4 are returned only for the trailing row. They must not clash with view
     * types the wrapped adapter returns, or onCreateViewHolder would build a footer or empty
     * holder for a normal item.
     */
    private final int TYPE_FOTTER = 2;
    private final int TYPE_HEADER = 3;
    private final int TYPE_EMPTY = 4;

    /**
     * Stays null with the constructors that take no adapter. getItemCount then reports only the
     * trailing row, so the branches that call into the adapter are never reached.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Starts at 2, LOAD_CONPLETE, so a new wrapper shows an invisible footer until the state is
     * changed. The field is public, and assigning it directly skips the rebind that setLoadState
     * does.
     */
    public int loadState = 2;

    /**
     * These are instance constants, so callers read them through a wrapper instance.
     */
    public final int LOADING = 1;
    public final int LOAD_CONPLETE = 2;
    public final int LOAD_END = 3;
    public final int LOAD_EMPTY = 4;

    /**
     * -1 means unset. drawable goes to setImageResource for types 0 to 2, and bottomDrawable is
     * used only when it is not -1.
     */
    private int drawable = -1;
    private int bottomDrawable = -1;

    /**
     * Picks the empty-view layout. The adapter-only constructor leaves it at -1, which matches no
     * case, so its empty view keeps the inflated defaults.
     */
    private int type = -1;

    private String textDes;
    /**
     * For type 3 it carries the countdown length in seconds as a decimal string. For type 2 it is
     * the bottom line's text.
     */
    private String bottomTextDes;

    /**
     * The running countdown, kept so that a later bind can cancel it before starting a new one.
     */
    private ValueAnimator countdownAnimator;


    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public LoadMoreWrapper(RecyclerView.Adapter adapter,int drawable,String textDes,int type) {
        this.adapter = adapter;
        this.drawable=drawable;
        this.textDes=textDes;
        this.type=type;
    }

    /**
     * The constructors without an adapter give a wrapper whose only row is the trailing one.
     */
    public LoadMoreWrapper(int drawable,String textDes,int type) {
        this.drawable=drawable;
        this.textDes=textDes;
        this.type=type;
    }

    public LoadMoreWrapper(String textDes,String bottomTextDes,int type) {
        this.textDes=textDes;
        this.bottomTextDes=bottomTextDes;
        this.type=type;
    }

    /**
     * The only constructor that sets bottomDrawable, and so the only way to get the icon and tap
     * handler on the type 2 bottom line.
     */
    public LoadMoreWrapper(int drawable,String textDes,String bottomTextDes,int bottomDrawable,int type) {
        this.drawable=drawable;
        this.textDes=textDes;
        this.bottomTextDes=bottomTextDes;
        this.bottomDrawable=bottomDrawable;
        this.type=type;
    }


    @Override
    public int getItemCount() {
        // Always one more than the wrapped count: 10 items give 11 rows, with the trailing row at
        // index 10.
        if (adapter == null)
            return 1;
        else
            return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a count of 11, position 10 passes this test and gets TYPE_EMPTY or TYPE_FOTTER
        // depending on loadState.
        if (position + 1 == getItemCount()) {
            if (loadState==LOAD_EMPTY){
                return TYPE_EMPTY;
            }else {
                return TYPE_FOTTER;
            }
        } else {
            return adapter.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOTTER) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_loadmore, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(rootView);
            return footerViewHolder;
        }else if (viewType == TYPE_EMPTY){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_empty_layout, parent, false);
            EmptyViewHolder emptyHolder = new EmptyViewHolder(rootView);
            return emptyHolder;
        } else {
            return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, since each holder was created for the view type its
        // row reported.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // There is no LOAD_EMPTY case because in that state the trailing row binds an
            // EmptyViewHolder instead.
            switch (loadState) {
                case LOADING://正在加载
                    footerHolder.loading.setVisibility(View.VISIBLE);
                    footerHolder.more.setVisibility(View.VISIBLE);
                    footerHolder.noData.setVisibility(View.GONE);
                    footerHolder.loadFull.setVisibility(View.GONE);
                    footerHolder.autolv_footer.setVisibility(View.VISIBLE);
                    break;
                case LOAD_CONPLETE://加载完成
                    // Only the container is hidden, and INVISIBLE keeps the row's space; the
                    // children keep the visibilities from the last state.
                    footerHolder.autolv_footer.setVisibility(View.INVISIBLE);
                    break;
                case LOAD_END://加载到底
                    footerHolder.loading.setVisibility(View.GONE);
                    footerHolder.more.setVisibility(View.GONE);
                    footerHolder.noData.setVisibility(View.GONE);
                    footerHolder.loadFull.setVisibility(View.VISIBLE);
                    footerHolder.autolv_footer.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof EmptyViewHolder){
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            if (loadState==LOAD_EMPTY){
                switch (type) {
                    case 0:
                        emptyHolder.imageView.setImageResource(drawable);
                        SpannableString spannableString = new SpannableString(textDes);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18,true);
                        // Type 0 needs textDes to have at least 11 characters, or setSpan throws
                        // IndexOutOfBoundsException. The first 11 characters get an 18dp size
                        // (true marks the size as dip), and the rest get the white_02 colour.
                        spannableString.setSpan(absoluteSizeSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int color1 = ContextCompat.getColor(emptyHolder.imageView.getContext(), R.color.white_02);
                        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color1);
                        spannableString.setSpan(foregroundColorSpan1, 11, textDes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        emptyHolder.textDes.setText(spannableString);
                        break;
                    case 1:
                        emptyHolder.imageView.setImageResource(drawable);
                        emptyHolder.textDes.setText(textDes);
                        break;
                    case 2:

                        // Type 2 sets the icon to a 72dp square on every bind.
                        ViewGroup.LayoutParams layoutParams = emptyHolder.imageView.getLayoutParams();
                        layoutParams.width = ScreenUtils.dip2px(72);
                        layoutParams.height = ScreenUtils.dip2px(72);
                        emptyHolder.imageView.setLayoutParams(layoutParams);
                        emptyHolder.imageView.setImageResource(drawable);

                        SpannableString spannable = new SpannableString(textDes);
                        int color = ContextCompat.getColor(emptyHolder.linearLayout.getContext(), R.color.white_05);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                        spannable.setSpan(foregroundColorSpan, 0, textDes.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // sp2px turns 14sp into pixels, and AbsoluteSizeSpan without the dip flag
                        // takes pixels, so the whole message is drawn at 14sp.
                        int size = ScreenUtils.sp2px(14);
                        spannable.setSpan(new AbsoluteSizeSpan(size), 0, textDes.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        emptyHolder.textDes.setText(spannable);

                        emptyHolder.textBottomDes.setVisibility(View.VISIBLE);
                        emptyHolder.textBottomDes.setText(bottomTextDes);
                        // When bottomDrawable is set, it is drawn on the right of the bottom line,
                        // and tapping the line posts LiveVideoEvent code 1 on RxBus.
                        if (bottomDrawable != -1){
                            Drawable drawable = ContextCompat.getDrawable(emptyHolder.linearLayout.getContext(), bottomDrawable);
                            emptyHolder.textBottomDes.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                            emptyHolder.textBottomDes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RxBus.INSTANCE.post(new LiveVideoEvent(1," "));
                                }
                            });
                        }
                        emptyHolder.linearLayout.setBackgroundColor(ContextCompat.getColor(emptyHolder.linearLayout.getContext(), R.color.mirage_14));
                        break;
                    case 3:
                        // Type 3 hides the message, the icon and the bottom line, and shows the
                        // countdown frame in their place.
                        emptyHolder.textDes.setVisibility(View.GONE);
                        emptyHolder.imageView.setVisibility(View.GONE);
                        emptyHolder.textBottomDes.setVisibility(View.GONE);
                        emptyHolder.frameLayout.setVisibility(View.VISIBLE);
                        emptyHolder.textTimeDes.setText(textDes);
                        emptyHolder.customCircleView.setCircleWidth(ScreenUtils.dip2px(160));
                        emptyHolder.customCircleView.setSweepAngle(360);
                        emptyHolder.textTime.setTypeface(Mobi.INSTANCE.getType());
                        // bottomTextDes must hold a decimal integer, or Integer.valueOf throws
                        // NumberFormatException here.
                        emptyHolder.textTime.setText(ExtKt.hourMinuteSecond(Integer.valueOf(bottomTextDes)));
                        // Count down from the given number of seconds to zero
                        if (countdownAnimator != null) {
                            // Cancelling first means that a rebind, such as the one setLoadState
                            // triggers, does not leave two animators posting events.
                            countdownAnimator.cancel();
                        }
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(Integer.valueOf(bottomTextDes), 0);
                        countdownAnimator = valueAnimator;
                        valueAnimator.setInterpolator(new LinearInterpolator());
                        if (Integer.valueOf(bottomTextDes)>=0){
                            // One second of animation per counted unit makes the shown value drop
                            // by one each second, so 90 gives a 90000 ms linear run from 90 to 0.
                            // The product is int arithmetic and overflows above 2147483.
                            valueAnimator.setDuration(1000 * (Integer.valueOf(bottomTextDes)));
                        }else {
                            // A negative count gets zero duration, so the animator moves straight
                            // to its end value of 0.
                            valueAnimator.setDuration(0L);
                        }
                        valueAnimator.start();
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                                // Each update shows the remaining seconds. It posts code 2 with
                                // the animator while time is left and code 3 once the value
                                // reaches 0, so subscribers receive the animator itself.
                                int value = (int) animation.getAnimatedValue();
                                emptyHolder.textTime.setText(ExtKt.hourMinuteSecond(value));
                                if (value > 0) {
                                    RxBus.INSTANCE.post(new LiveVideoEvent(2,valueAnimator));
                                }else {
                                    RxBus.INSTANCE.post(new LiveVideoEvent(3,valueAnimator));
                                }
                            }
                        });
                        emptyHolder.customCircleView.reFreshLayout(ContextCompat.getColor(emptyHolder.linearLayout.getContext(), R.color.white_02));
                        emptyHolder.linearLayout.setBackgroundColor(ContextCompat.getColor(emptyHolder.linearLayout.getContext(), R.color.mirage_14));
                        break;
                }
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only GridLayoutManager gets a span lookup here. Staggered grids are handled per view in
        // onViewAttachedToWindow, because their full-span flag lives in each item's layout params.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The footer spans the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The trailing row, footer or empty view, spans the row.
                    if (isFooter(position)) {
                        // With 3 spans, the trailing row takes all 3, and every other row takes 1.
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }

            });

        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Only a StaggeredGridLayoutManager gives its children
        // StaggeredGridLayoutManager.LayoutParams, so under other layout managers this step is
        // skipped.
        if (isStaggeredGridLayout(holder)) {
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }

    /**
     * 加载数据状态（ 加载中，加载完成，加载到底）
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every row, which also lets the trailing row switch between
        // the footer and empty view types.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    private boolean isFooter(int position) {
        // Uses the same last-index test as getItemViewType.
        return position == getItemCount() - 1;
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    public void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            // onViewAttachedToWindow calls this only after isStaggeredGridLayout has confirmed the
            // params type. Any other caller must make sure of the same, or the cast throws
            // ClassCastException.
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
    }


    /**
     * Looks up the footer views once per holder, so each bind only toggles visibility.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView loadFull;
        public TextView noData;
        public TextView more;
        public ProgressBar loading;
        public LinearLayout autolv_footer;

        public FooterViewHolder(View view) {
            super(view);
            loadFull = view.findViewById(R.id.loadFull);
            noData = view.findViewById(R.id.noData);
            more = view.findViewById(R.id.more);
            loading = view.findViewById(R.id.loading);
            autolv_footer=view.findViewById(R.id.autolv_footer);
        }
    }

    /**
     * Holds the empty layout's views. The ring, the timer texts and the frame are used only by
     * type 3.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public TextView textDes;
        public TextView textBottomDes;
        public ImageView imageView;
        public LinearLayout linearLayout;
        public CustomCircleView customCircleView;
        public TextView textTime;
        public TextView textTimeDes;
        public FrameLayout frameLayout;
        public EmptyViewHolder(View view) {
            super(view);
            textDes = view.findViewById(R.id.text_des);
            textBottomDes = view.findViewById(R.id.text_bottom_des);
            imageView = view.findViewById(R.id.image_view);
            linearLayout = view.findViewById(R.id.linear_error);
            customCircleView=view.findViewById(R.id.custom_circle_view);
            textTime=view.findViewById(R.id.text_time);
            textTimeDes=view.findViewById(R.id.text_time_des);
            frameLayout=view.findViewById(R.id.frame_layout);
        }
    }

}
