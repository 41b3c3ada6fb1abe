/*
 * Builds a horizontally scrolling strip of child views on demand. Each append call moves the whole
 * group left by the scaled scroll offset. It then adds at most one child, and only if that child's
 * x position is within boundary of the offset. appendTile places background images one after
 * another starting at tileCreatePoint, while appendMarsItem turns the head of the createMarsItems
 * queue into a view and connects the sprite's onAppear, onHit and onMove callbacks to it. Both
 * methods share the tiles list, which keeps children in add order so the oldest can be dropped
 * once it falls boundary behind the offset.
 */
package com.jalmezo.sport.ui.main.customview.mars

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.mars.view.EventSprite
import app.mars.view.GameSprite
import app.mars.view.ObstacleSprite
import app.mars.view.RobotView
import app.mars.view.SwingingSprite
import com.airbnb.lottie.LottieAnimationView
import com.garvefen.base.ext.getDp
import com.jalmezo.sport.R
import kotlin.random.Random

/**
 * silverAnimListener is invoked when an event sprite is hit.
 */
class TileView(context: Context, private val silverAnimListener: () -> Unit) : ViewGroup(context) {

    /**
     * Drawable id for appendTile, which overwrites it with a random pick when imageNames is not
     * empty; it is also the fallback image for sprites without imageRes.
     */
    var imageName = 0
    var hideCarViewAction: (() -> Unit)? = null
    private lateinit var marsItemView: View
    var silverAnim: ObjectAnimator? = null
    var goForwardGameAction: ((EventSprite) -> Unit)? = null

    init {
        // Lets children laid out above y = 0, or moved by animation, draw outside the group's
        // bounds.
        clipChildren = false
    }

    /**
     * Distance both ahead of and behind the scroll offset within which children are created or
     * kept.
     */
    private val boundary = MarsGame.baseLength

    var imageNames: List<Int> = listOf()

    var tileCreatePoint: PointF = PointF()

    var tiles = mutableListOf<View>()

    /**
     * Scales the scroll offset, e.g. translationX 400 with rate 0.5 moves this group by 200.
     */
    var rate = 1f

    /**
     * Read when an item is appended, so later changes only affect items appended afterwards.
     */
    var disappearDuration: Int = 100

    /**
     * Consumed from the front, one sprite per call; only the head is checked, so the queue must be
     * ordered by x.
     */
    var createMarsItems: MutableList<GameSprite> = mutableListOf()

    fun appendMarsItem(translationX: Float) {
        val target = translationX * rate
        this.translationX = -target
        val marsItem = createMarsItems.firstOrNull()
        marsItem ?: return
        val item = Rect().also { marsItem.bounds.roundOut(it) }

        val nextTilePoint = PointF(marsItem.bounds.centerX(), marsItem.bounds.centerY())
        // The head sprite is still beyond boundary ahead of the offset, so it is left queued for a
        // later call.
        if (nextTilePoint.x > boundary + target) {
            return
        }

        if (marsItem is SwingingSprite) {
            val robotView = RobotView(context)
            marsItemView = robotView
        } else {
            val imageName = marsItem.imageRes ?: this.imageName
            if (marsItem is EventSprite) {
                if (marsItem.eventType == MarsInfoModel.MarsEventType.ADVANCE) {
                    marsItemView = LottieAnimationView(context).also {
                        it.setAnimation("advance.json")
                        // Each animation plays only part of its progress range: 0.9 here and 0.5
                        // for the attack animation below.
                        it.setMinAndMaxProgress(0f, 0.9f)
                    }
                } else if (marsItem.eventType == MarsInfoModel.MarsEventType.ATTACK) {
                    marsItemView = LottieAnimationView(context).also {
                        it.setAnimation("attack.json")
                        it.setMinAndMaxProgress(0f, 0.5f)
                        it.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                            }

                            // The game only moves on after the attack animation finishes.
                            override fun onAnimationEnd(p0: Animator) {
                                it.cancelAnimation()
                                goForwardGameAction?.invoke(marsItem)
                            }

                            override fun onAnimationCancel(p0: Animator) {

                            }

                            override fun onAnimationRepeat(p0: Animator) {

                            }
                        })
                    }
                } else {
                    marsItemView = ImageView(context).also {
                        it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        it.setImageResource(imageName)
                    }
                }
            } else {
                marsItemView = ImageView(context).also {
                    it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    it.setImageResource(imageName)
                }
            }

        }
        // Index 0 puts the new view behind every existing child.
        addView(marsItemView, 0)
        marsItemView.layout(item.left, item.top, item.right, item.bottom)

        if (marsItem is EventSprite
            && marsItem.eventType == MarsInfoModel.MarsEventType.ATTACK) {

            // Eight mountains spaced 220dp apart and shifted 60dp down; they are not added to
            // tiles, so the recycle pass never removes them.
            for (i in 0 until 8) {
                val mountain = ImageView(context)
                mountain.setImageResource(R.drawable.sport_mars_season_event_mountain)
                addView(mountain)
                mountain.layout(item.left + getDp(220) * i, item.top + getDp(60), item.right + getDp(220) * i, item.bottom + getDp(60))
            }
        }

        createMarsItems.removeAt(0)

        // 回收tileView
        tiles.firstOrNull()?.also {
            // Mars items are positioned by layout, so their right edge is compared; at most one
            // view is removed per call.
            if (it.right < target - boundary.toFloat()) {
                removeView(it)
                tiles.removeAt(0)
            }
        }

        tiles.add(marsItemView)

        val duration = disappearDuration
        val itemView = marsItemView

        // Only plain event sprites oscillate, ADVANCE and ATTACK do nothing here, and non-event
        // sprites fade out.
        marsItem.onAppear = {
            if (marsItem is EventSprite) {
                if (marsItem.eventType != MarsInfoModel.MarsEventType.ADVANCE
                    && marsItem.eventType != MarsInfoModel.MarsEventType.ATTACK) {
                    silverAnim?.cancel()
                    // A single-value animator starts from the current translationX, so with
                    // REVERSE the view swings 10dp out and back, taking 500ms each way.
                    silverAnim = ObjectAnimator.ofFloat(itemView, "translationX", getDp(10f))
                    silverAnim?.duration = 500
                    silverAnim?.repeatCount = ObjectAnimator.INFINITE
                    silverAnim?.repeatMode = ObjectAnimator.REVERSE
                    silverAnim?.start()
                }
            } else {
                val alpha = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0f)
                alpha.duration = duration.toLong()
                alpha.start()
            }
        }
        marsItem.onHit = {
            if (marsItem is EventSprite) {
                marsItem.imageRes = R.drawable.sport_mars_season_obs
                (itemView as ImageView).setImageResource(marsItem.imageRes!!)
                silverAnim?.cancel()
                silverAnimListener.invoke()
            } else if (marsItem is ObstacleSprite) {
                if (itemView is ImageView) {
                    itemView.setImageResource(marsItem.imageRes!!)
                }
            }
        }
        // Keeps the view aligned with the sprite's bounds as they change.
        marsItem.onMove = {
            val list = Rect().also { rect -> it.roundOut(rect) }
            itemView.layout(list.left, list.top, list.right, list.bottom)
        }
    }

    var size: Size = Size(0, 0)

    fun appendTile(translationX: Float) {
        // Nothing is created until the group size is known.
        if (size.width == 0) return
        val target = translationX * rate
        this.translationX = -target

        if (tileCreatePoint.x > boundary + target) {
            return
        }

        val imageView = ImageView(context)
        val z: Float
        if (imageNames.isNotEmpty()) {
            // A random gap between 2 and 5 times maxScale is placed before the next tile.
            val scale = (Random.nextFloat() * 3 + 2) * MarsGame.maxScale
            z = scale
            imageName = imageNames.random()
            context.getDrawable(imageName)
            val size1 = Size(getDp(184), getDp(184))
            // The 184dp square sits above y = 0.
            imageView.layout(0, -size1.height, size1.width, 0)
        } else {
            z = 0f
            imageView.layout(0, 0, size.width, size.height)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }
        imageView.setImageResource(imageName)
        addView(imageView, 0)


        // Tiles are placed with translation while their layout origin stays at 0.
        imageView.translationX = tileCreatePoint.x
        imageView.translationY = tileCreatePoint.y

        val startX = tileCreatePoint.x + z
        // E.g. a tile at x 0 with z 0 and width 1080 gives a next x of 1077; the 3px overlap keeps
        // tiles from leaving gaps.
        tileCreatePoint.x = startX + imageView.width - 3

        tiles.add(imageView)

        tiles.firstOrNull()?.also {
            // Tiles are compared by translationX, because their position is set by translation
            // rather than by layout.
            if (it.translationX < target - boundary.toFloat()) {
                removeView(it)
                tiles.removeAt(0)
            }
        }

    }

    /**
     * Left empty because every child is positioned with explicit layout calls.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }
}
