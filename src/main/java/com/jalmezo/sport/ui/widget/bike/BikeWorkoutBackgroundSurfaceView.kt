/*
 * Runs a looping, rotated river animation on a SurfaceView with its own render thread.
 * surfaceCreated measures the screen and starts the thread, run redraws about every 100 ms, and
 * surfaceDestroyed stops and joins it. Each frame calls updateWavePaths, then drawBackground, then
 * drawRiver, in that order, because they share pathMeasure, offset, mPos and position. A glowing
 * stretch grows along the wave while the sport state is START, ending in a marker of three
 * circles. Lightning frames, decoded on the UI thread, play over the marker for bike devices above
 * a speed limit.
 */
package com.jalmezo.sport.ui.widget.bike

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import androidx.core.content.ContextCompat

import com.garvefen.base.ext.dp2px
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.jalmezo.sport.R

import kotlin.math.abs
import kotlin.math.roundToInt

class BikeWorkoutBackgroundSurfaceView(context: Context, attrs: AttributeSet?) :
  SurfaceView(context, attrs, 0), SurfaceHolder.Callback, Runnable {

  @JvmField var animator: ValueAnimator? = null
  var mRiverWidth = 0
  private var waveWidth = 0f
  private var waveHeight = 0
  private var riverColor = 0
  private var bmpWidth = 0

  var canvas: Canvas? = null
  private var riverPaint: Paint = Paint()
  /**
   * Decoded lazily, on first access in updateScreenMetrics from surfaceCreated, so before the
   * render thread starts.
   */
  private val backgroundBmp by lazy { BitmapFactory.decodeResource(context.resources, R.drawable.sport_rowing_background) }
  private val wavePath = Path()
  private val secondWavePath = Path()
  private val lightningPath = Path()
  /**
   * Scratch point reused each frame: first the end of secondWavePath, then the marker centre.
   */
  private val position = FloatArray(2)
  /**
   * Point and tangent at distance offset on secondWavePath, set in updateWavePaths; the background
   * and river are translated by mPos so the scene scrolls under the marker.
   */
  val mPos = FloatArray(2)
  val mTan = FloatArray(2)
  val mAngle = -45f
  private var pathMeasure: PathMeasure? = null
  private val glowPaint: Paint = Paint()
  private val circlePaint: Paint = Paint()
  private val path = Path()
  /**
   * Distance along secondWavePath that the glowing segment reaches; starts at 50 and restarts
   * there after passing the path's length.
   */
  private var offset = 50f

  @JvmField val largeLightningBitmaps = ArrayList<Bitmap>()

  private var holder: SurfaceHolder? = null
  var thread: Thread? = null
  /**
   * Written by the surface callbacks and read by the render loop, so a change is seen on the next
   * loop test.
   */
  @Volatile private var running = false
  private var lightningIndex = 0
  var currentLightningMaxIndex = 0
  private var screenWidth = 0f
  private var screenHeight = 0f
  private var scale = 0f
  private var scaleX = 0f
  private var scaleY = 0f
  private fun initLightningBitmaps() {
    val resources = intArrayOf(
      R.drawable.lightning_00000,
      R.drawable.lightning_00001,
      R.drawable.lightning_00002,
      R.drawable.lightning_00003,
      R.drawable.lightning_00004,
      R.drawable.lightning_00005,
      R.drawable.lightning_00006,
      R.drawable.lightning_00007,
      R.drawable.lightning_00008,
      R.drawable.lightning_00009,
      R.drawable.lightning_00010,
      R.drawable.lightning_00011,
      R.drawable.lightning_00012,
      R.drawable.lightning_00013,
      R.drawable.lightning_00014,
      R.drawable.lightning_00015,
      R.drawable.lightning_00016,
      R.drawable.lightning_00017
    )
    // Set at once to 17 for the 18 frames, even though the bitmaps are decoded later.
    currentLightningMaxIndex = resources.lastIndex
    // Decode the lightning animation frames once the view is attached
    post {
      for (id in resources) {
        val bitmap = BitmapFactory.decodeResource(context.resources, id)
        // The render thread reads this list under the same lock and skips any frame not yet
        // decoded.
        synchronized(largeLightningBitmaps) { largeLightningBitmaps.add(bitmap) }
      }
    }
  }

  /**
   * Wraps to the first frame: a target of 18 with a max of 17 gives 0.
   */
  private fun setLightningIndex(targetIndex: Int) {
    lightningIndex = if (targetIndex > currentLightningMaxIndex) {
      0
    } else {
      targetIndex
    }
  }

  init {
    holder = getHolder()
    holder?.addCallback(this)
    // Created here but started only in surfaceCreated.
    thread = Thread(this)
    initLightningBitmaps()
  }

  @SuppressLint("CanvasSize")
  private fun updateScreenMetrics() {
    val widthWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val widthMetrics = DisplayMetrics()
    widthWindowManager.defaultDisplay.getMetrics(widthMetrics)
    screenWidth = widthMetrics.widthPixels.toFloat()
    val heightWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val heightMetrics = DisplayMetrics()
    heightWindowManager.defaultDisplay.getMetrics(heightMetrics)
    screenHeight = heightMetrics.heightPixels.toFloat()
    scaleX = screenWidth / backgroundBmp.width
    scaleY = screenHeight / backgroundBmp.height

    val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // Portrait scales by height, landscape by width.
    scale = if (isPortrait) scaleY else scaleX

    // 更新其他相关变量
    mRiverWidth = (screenHeight * 0.3f).toInt()
    waveWidth = screenWidth
    bmpWidth = backgroundBmp.width
    riverColor = ContextCompat.getColor(context, R.color.mirage_14)
    waveHeight = dp2px(50f)
    // Stroke width is 30% of screen height, e.g. 2400 px gives a 720 px band.
    riverPaint = Paint().apply {
      isAntiAlias = true
      isDither = true
      strokeWidth = mRiverWidth.toFloat()
      color = riverColor
      style = Paint.Style.STROKE
    }
    glowPaint.apply {
      isDither = true
      isAntiAlias = true
      strokeWidth = dp2px(10f).toFloat()
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
      color = context.getColor(R.color.color_cyan)
    }
    circlePaint.apply {
      isDither = true
      isAntiAlias = true
      strokeWidth = dp2px(1f).toFloat()
      color = Color.WHITE
    }
  }


  private fun drawBackground(canvas: Canvas?) {
    if (backgroundBmp == null) return

    canvas?.save()
    canvas?.rotate(mAngle, screenWidth / 2, screenHeight / 2)
    canvas?.translate(-mPos[0], -mPos[1])
    // Tiles are drawn at three times the fitted scale, after the rotate and translate, so scaling
    // pivots on the scrolled origin.
    canvas?.scale(scale * 3, scale * 3, 0f, 0f)

    // 绘制背景
    for (i in 0..3 step 1) {
      // Four copies side by side at x = -1, 0, 1 and 2 bitmap widths in scaled space.
      canvas?.drawBitmap(
        backgroundBmp,
        -bmpWidth.toFloat() + (i) * bmpWidth.toFloat(),
        -bmpWidth / 2f,
        null
      )
    }
    canvas?.restore()
  }

  private fun drawRiver(
    canvas: Canvas?
  ) {
    canvas?.save()
    canvas?.rotate(mAngle, screenWidth / 2, screenHeight / 2)  // 使用动态计算的screenWidth和screenHeight
    // Puts mPos at the screen centre, which is also the rotation pivot, so the marker stays
    // centred as offset grows.
    canvas?.translate(-mPos[0] + screenWidth / 2, -mPos[1] + screenHeight / 2)

    canvas?.drawPath(wavePath, riverPaint)
    // 绘制水面发光背景
    canvas?.save()
    canvas?.translate(0f, -mRiverWidth.toFloat() / 2)
    canvas?.translate(0f, (mRiverWidth / 2).toFloat())
    canvas?.drawPath(wavePath, glowPaint)
    canvas?.restore()
    // 绘制水面
    canvas?.drawPath(secondWavePath, riverPaint)

    canvas?.save()
    canvas?.translate(0f, -mRiverWidth.toFloat() / 2)
    path.reset()
    canvas?.translate(0f, (mRiverWidth / 2).toFloat())
    // Uses the full secondWavePath measure set in updateWavePaths this frame.
    pathMeasure?.getSegment(0f, offset, path, true)
    if (MotionStateMachine.getSportStatus() == SportState.START) {
      // Advances by the rounded rpm each frame, e.g. 60 rpm at about 10 frames a second moves
      // about 600 px per second.
      offset += MotionData.rpm.roundToInt()
    }
    // Compared against the full wave length before pathMeasure is replaced below.
    if (offset > pathMeasure!!.length) {
      offset = 50f
    }
    canvas?.drawPath(path, glowPaint)
    val pathMeasure2 = PathMeasure(path, false)
    // Replaced by the segment's measure only until the next updateWavePaths call restores the full
    // wave.
    pathMeasure = pathMeasure2
    // Distances past the end are pinned to the length, so the circles sit at the segment's end.
    pathMeasure2.getPosTan(pathMeasure2.length + 30f, position, null)
    circlePaint.color = context.getColor(R.color.color_3234A7FF)
    canvas?.drawCircle(position[0], position[1], dp2px(30f).toFloat(), circlePaint)
    circlePaint.color = context.getColor(R.color.color_cyan)
    canvas?.drawCircle(position[0], position[1], dp2px(20f).toFloat(), circlePaint)
    circlePaint.color = Color.BLACK
    canvas?.drawCircle(position[0], position[1], dp2px(10f).toFloat(), circlePaint)
    // Speed divided by 3.6 must exceed 9.3, so speed above 33.48.
    if (MotionStateMachine.getDeviceType() == DeviceType.BIKE.ordinal && MotionData.speed / 3.6 > 9.3) {
      val currentIndex = lightningIndex
      setLightningIndex(currentIndex + 1)
      val largeLightningBitmap = synchronized(largeLightningBitmaps) { largeLightningBitmaps.getOrNull(currentIndex) }
      if (largeLightningBitmap != null) {
        canvas?.drawBitmap(
          largeLightningBitmap,
          position[0] - largeLightningBitmap.width / 2,
          position[1] - largeLightningBitmap.height / 2,
          circlePaint
        )
      }
    }
    canvas?.restore()
    canvas?.drawPath(lightningPath, riverPaint)
    canvas?.restore()
  }


  @SuppressLint("CanvasSize")
  private fun updateWavePaths() {
    wavePath.reset()
    // Starts at -2 screen widths and spans four half-waves, ending at x = 2 widths.
    wavePath.moveTo(-waveWidth * 2, screenHeight / 2)
    wavePath.rQuadTo(waveWidth / 2, -waveHeight.toFloat(), waveWidth, 0f)
    wavePath.rQuadTo(waveWidth / 2, waveHeight.toFloat(), waveWidth, 0f)
    wavePath.rQuadTo(waveWidth / 2, -waveHeight.toFloat(), waveWidth, 0f)
    wavePath.rQuadTo(waveWidth / 2, waveHeight.toFloat(), waveWidth, 0f)
    secondWavePath.reset()
    // Six half-waves from x = 0, ending at x = 6 widths; its length bounds offset.
    secondWavePath.moveTo(0f, screenHeight / 2)
    for (i in 0..2 step 1) {
      secondWavePath.rQuadTo(waveWidth / 2, -waveHeight.toFloat(), waveWidth, 0f)
      secondWavePath.rQuadTo(waveWidth / 2, waveHeight.toFloat(), waveWidth, 0f)
    }
    val measure = PathMeasure(secondWavePath, false)
    pathMeasure = measure
    measure.getPosTan(measure.length, position, null)
    pathMeasure?.getPosTan(offset, mPos, mTan)
    // True when mPos.x is within 100 px of 4 widths; with a width of 1080 that is between 4220 and
    // 4420. The lightning path then adds one wave beyond x = 6480.
    if (abs(position[0].toInt() - mPos[0].toInt() - waveWidth * 2) < 100) {
      lightningPath.reset()
      lightningPath.moveTo(position[0], screenHeight / 2)
      lightningPath.rQuadTo(waveWidth / 2, -waveHeight.toFloat(), waveWidth, 0f)
      lightningPath.rQuadTo(waveWidth / 2, waveHeight.toFloat(), waveWidth, 0f)
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration?) {
    super.onConfigurationChanged(newConfig)
    updateScreenMetrics()
  }

  override fun run() {
    // Rechecked once per frame, so a stop request ends the loop after at most one frame and its
    // sleep.
    while (running) {
      val startTime = System.currentTimeMillis()
      try {
        canvas = holder?.lockCanvas()
        canvas?.let {
          it.save()
          updateWavePaths()
          drawBackground(canvas)
          drawRiver(canvas)
          canvas?.restore()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        // The canvas is posted even when drawing threw, so the surface is not left locked.
        if (canvas != null && holder != null) {
          try {
            holder?.unlockCanvasAndPost(canvas)
          } catch (e: Exception) {
            // 处理 Surface 被销毁的情况
          }
        }
      }
      val endTime = System.currentTimeMillis()
      val elapsedTime = endTime - startTime
      val targetFrameTime = 100L
      // Sleeps the rest of 100 ms, e.g. a 30 ms frame sleeps 70 ms.
      if (elapsedTime < targetFrameTime) {
        Thread.sleep(targetFrameTime - elapsedTime)
      }
    }
  }

  override fun surfaceCreated(holder: SurfaceHolder) {
    updateScreenMetrics()
    running = true
    // A finished thread cannot be restarted, so a new one is made when the surface comes back.
    if (thread?.state == Thread.State.TERMINATED) {
      thread = Thread(this)
    }
    thread?.apply {
      if (!isAlive) {
        start()
      }
    }
  }


  override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    running = false
    try {
      // Blocks the callback until the loop exits, so no frame draws on a destroyed surface.
      thread?.join()
    } catch (e: InterruptedException) {
      Thread.currentThread().interrupt()
    }
  }

}
