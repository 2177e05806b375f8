/*
 * Records a handwritten lesson page: a presenter attached to a drawing view turns touches into
 * timed strokes over a background image, while an MP3 recorder captures audio into the same
 * directory. updatePainters fits the background into the view and sets backBound, the rectangle
 * that all touch handling tests against and measures from, so touches are ignored until a
 * background has been drawn. The calls run in this order: onAttach, then startRecord, which saves
 * the current view as _background.jpg and restarts the stroke list, then touch input, then
 * stopRecord, which writes _draw.xml and _cover.jpg. Strokes in progress are kept per pointer id
 * in painters and move to recordPainters when a finger lifts or leaves backBound.
 */
package com.welvetra.pathnotelib.record

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import com.tickaroo.tikxml.TikXml
import com.welvetra.pathnotelib.CourseFactory
import com.welvetra.pathnotelib.CourseFactory.Content
import com.welvetra.pathnotelib.CourseFactory.CoursePage
import com.welvetra.pathnotelib.CourseFactory.PaintType.HandDraw
import com.welvetra.pathnotelib.CourseFactory.Painter
import com.welvetra.pathnotelib.CourseFactory.SubPage
import com.welvetra.pathnotelib.XmlTypeConverter.BooleanTypeConverter
import com.welvetra.pathnotelib.XmlTypeConverter.FloatTypeConverter
import com.welvetra.pathnotelib.XmlTypeConverter.IntTypeConverter
import com.welvetra.pathnotelib.XmlTypeConverter.LongTypeConverter
import com.czt.mp3recorder.MP3Recorder
import okio.Buffer
import java.io.File
import java.io.FileOutputStream

object CourseRecordContact {

    /**
     * Lifecycle of the presenter: onAttach binds it to a view and onDetach drops that reference.
     */
    interface CourseRecordPresenter{
        fun onAttach(view : View?)
        fun onDetach()
    }

    /**
     * updatePainters draws the background and every stroke onto the given canvas.
     */
    interface CourseRecordViewCallBack{
        fun updatePainters(canvas : Canvas)
    }

    /**
     * onAttach accepts only views that implement this, and stores the presenter in callback.
     */
    interface RecordAble{
        var callback: CourseRecordViewCallBack
    }

    /**
     * Receives the pointer id on every finger lift or cancel, whether or not the lift fell inside
     * the background.
     */
    interface FingerUpCallBack{
        fun fingerUp(id : Int)
    }

    /**
     * The status is Prepare until startRecord, Recording until stopRecord, and Finish after that.
     * A stroke that ends in Finish is removed from painters but not added to recordPainters, so it
     * is neither drawn nor saved.
     */
    enum class RecordStatus {
        Prepare,
        Recording,
        Finish
    }

    /**
     * destDirectory receives every output file, and creator is passed into the saved CoursePage.
     */
    class CourseRecordPresenterImpl(private val destDirectory : File, private val creator : String) :
            View.OnTouchListener, CourseRecordPresenter, CourseRecordViewCallBack{

        /**
         * Wall-clock start of recording in ms, and stroke times are stored as offsets from it. It
         * stays 0 before startRecord, so earlier strokes hold raw clock values, but those strokes
         * are cleared when recording starts.
         */
        private var recordTime : Long = 0
        private var view : View? = null
        /**
         * Strokes still being drawn, keyed by MotionEvent pointer id so that several fingers can
         * draw at once.
         */
        private val painters = SparseArray<Painter>()
        /**
         * Area in view pixels where the background image is drawn. Only updatePainters sets it,
         * and it stays empty until then, so every contains check fails and touches are ignored
         * until a backImage has been drawn.
         */
        private val backBound = Rect()
        /**
         * getPage uses this for the page id and for the source/<id>/ paths.
         */
        var id = 0

        /**
         * Finished strokes in the order they ended. These are drawn as done lines and saved in the
         * page.
         */
        val recordPainters : ArrayList<Painter> = ArrayList()
        private var recorder : MP3Recorder //录音器
        val currentPainter : Painter = Painter() //当前画笔

        var recordStatus : RecordStatus = RecordStatus.Prepare
        var fingerUpCallBack : FingerUpCallBack? = null

        var backImage : Drawable? = null
        set(value){
            // Clearing the old drawable's callback stops it from invalidating this view.
            field?.callback = null
            field = value

            view?.postInvalidate()
        }

        init {
            // Default pen for new strokes: fingerDown copies its paint, color, width and type into
            // each stroke.
            currentPainter.paint.strokeWidth = 3f
            currentPainter.paint.color = Color.BLACK
            currentPainter.type = HandDraw

            val mp3File = File(destDirectory, "_sound.mp3")
            // mkdirs must run first, because createNewFile fails when the parent directory does
            // not exist.
            destDirectory.mkdirs()
            mp3File.createNewFile()
            recorder = MP3Recorder(mp3File)
        }

        /**
         * Builds the page that stopRecord saves: one Content that points at the background and
         * audio files and is sized to backBound in view pixels, plus a single SubPage holding
         * every finished stroke.
         */
        fun getPage() : CoursePage{
            val page = CoursePage(id.toLong(), 4, creator, 0)

            val content = Content()
            // These relative paths match the files written into destDirectory (_background.jpg,
            // _sound.mp3).
            content.imagePath = "source/${id}/_background.jpg"
            content.audio = "source/${id}/_sound.mp3"
            // Both the rect size and the background size are the fitted image size. For example, a
            // backBound of (0,150,1000,650) gives 1000 by 500.
            content.rectwidth = backBound.width().toFloat()
            content.rectheight = backBound.height().toFloat()
            content.backgroundwidth = backBound.width().toFloat()
            content.backgroundheight = backBound.height().toFloat()
            content.backgroundcolor = Color.WHITE

            page.content = content
            page.subPageList = ArrayList<SubPage>()
            val subPage = CourseFactory.SubPage()
            subPage.linePainters = ArrayList()
            // The same Painter objects are added, not copies.
            recordPainters.forEach {
                (subPage.linePainters as ArrayList<Painter>).add(it)
            }

            (page.subPageList as ArrayList<SubPage>).add(subPage)

            return page
        }

        /**
         * A view that is not RecordAble is ignored, which leaves the presenter unattached and
         * touches unhandled.
         */
        override fun onAttach(view: View?) {
            if(view is RecordAble){
                this.view = view
                view.callback = this
                this.view?.setOnTouchListener(this)
            }
        }

        /**
         * Starts the audio and sets the time base for stroke timestamps. Then, on the view's
         * thread, it saves whatever is shown inside backBound, strokes included, as the new
         * background.
         */
        fun startRecord(){
            recordStatus = RecordStatus.Recording
            recorder.start()
            recordTime = System.currentTimeMillis()

            // On the main thread, where the view is drawn and the stroke list is walked and added to.
            view?.post {
                view?.isDrawingCacheEnabled = true
                view?.buildDrawingCache()
                // Crops the view's drawing cache to backBound. createBitmap needs a non-empty
                // backBound, so a backImage must already have been drawn.
                val originalBitmap = Bitmap.createBitmap(view?.drawingCache, backBound.left, backBound.top, backBound.width(), backBound.height())
                view?.isDrawingCacheEnabled = false
                originalBitmap?.let {
                    val jpgFile = File(destDirectory, "_background.jpg")
                    FileOutputStream(jpgFile).use { bos ->//建立一个文件输出流
                        it.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    }

                    // Clearing happens after the snapshot, so strokes drawn before recording
                    // survive only as pixels in _background.jpg and are left out of the saved
                    // page.
                    recordPainters.clear()
                    // The setter repaints with postInvalidate.
                    backImage = BitmapDrawable(view?.resources, it)
                }

            }
        }

        /**
         * Stops the audio, then writes the stroke page as XML and saves a snapshot of the current
         * drawing as the cover. The cover step reads the attached view's drawing cache.
         */
        fun stopRecord(){
            recordStatus = RecordStatus.Finish
            recorder.stop()

            val serializer = TikXml.Builder()
                    .addTypeConverter(Int::class.java, IntTypeConverter())
                    .addTypeConverter(Float::class.java, FloatTypeConverter())
                    .addTypeConverter(Boolean::class.java, BooleanTypeConverter())
                    .addTypeConverter(Long::class.java, LongTypeConverter())
                    .build()

            // The page is first serialized into an in-memory buffer and only then copied into
            // _draw.xml.
            val xmlWriter = Buffer()
            serializer.write(xmlWriter, getPage())
            FileOutputStream(File(destDirectory, "_draw.xml")).use { fileOutputStream ->
                xmlWriter.writeTo(fileOutputStream)
            }

            // Same crop to backBound as in startRecord, taken after the last strokes and saved as
            // _cover.jpg.
            view?.isDrawingCacheEnabled = true
            view?.buildDrawingCache()
            val originalBitmap = Bitmap.createBitmap(view?.drawingCache, backBound.left, backBound.top, backBound.width(), backBound.height())
            view?.isDrawingCacheEnabled = false
            originalBitmap?.let {
                val jpgFile = File(destDirectory, "_cover.jpg")
                FileOutputStream(jpgFile).use { bos ->//建立一个文件输出流
                    it.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                }
            }
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val pointerIndex: Int //用于保存当前活动点的索引值
            var pointerId : Int

            // Masking the action lets pointer-down and pointer-up events that carry an index still
            // match. Ids stay fixed for a finger, while indices can shift between events, so
            // strokes are keyed by id.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {       //单点落下
                    pointerId = event.getPointerId(0)
                    event.getX(0)
                    event.getY(0)
                    fingerDown(pointerId, 0, event)
                }

                MotionEvent.ACTION_POINTER_DOWN ->{   //多点落下
                    pointerIndex = event.actionIndex    //用于保存当前活动点的索引值
                    pointerId = event.getPointerId(pointerIndex) //用于保存当前活动点的id值(重要)
                    fingerDown(pointerId, pointerIndex, event)
                }

                MotionEvent.ACTION_MOVE -> { //移动
                    // ACTION_MOVE batches all active pointers, so each one is advanced.
                    for (size in 0 until event.pointerCount) {
                        pointerId = event.getPointerId(size)
                        fingersMove(pointerId, size, event)
                    }
                }

                // ACTION_UP arrives with only one pointer left, at index 0, and CANCEL is routed
                // the same way.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->{  //抬起
                    pointerId = event.getPointerId(0)
                    fingerUp(pointerId, 0, event)
                }

                MotionEvent.ACTION_POINTER_UP -> { //多点抬起
                    pointerIndex = event.actionIndex
                    pointerId = event.getPointerId(pointerIndex)
                    event.downTime
                    fingerUp(pointerId, pointerIndex, event)
                }
            }
            // Consuming every event keeps the rest of the gesture, its moves and lifts, coming to
            // this listener.
            return true
        }

        /**
         * A stroke starts only when the finger lands inside backBound. Otherwise nothing is
         * tracked for this pointer, and its later moves and lift find no painter.
         */
        private  fun fingerDown(pointerId : Int, pointerIndex : Int, event : MotionEvent){
            val x = event.getX(pointerIndex)
            val y = event.getY(pointerIndex)

            if(backBound.contains(x.toInt(), y.toInt())){
                val painter = Painter()
                // The paint is copied so that later changes to currentPainter do not restyle
                // strokes already begun.
                painter.paint = Paint(currentPainter.paint)
                painter.lineColor = currentPainter.paint.color
                painter.lineWidth = currentPainter.paint.strokeWidth
                painter.type = currentPainter.type
                // The id is the count of finished strokes at this moment, for example 3 after
                // three strokes have ended.
                painter.id = recordPainters.size.toLong()
                painter.xPoints = ArrayList()
                painter.yPoints = ArrayList()
                painter.times = ArrayList()

                // Points are stored relative to backBound's top-left corner, and times are stored
                // in ms since recordTime.
                painter.xPoints?.add(x - backBound.left)
                painter.yPoints?.add(y - backBound.top)
                painter.times?.add(System.currentTimeMillis() - recordTime)

                painter.pathDown(RectF(backBound), x - backBound.left, y - backBound.top)

                painters.put(pointerId, painter)
                view?.postInvalidate()
            }
        }

        /**
         * Extends the pointer's stroke while the finger is inside backBound. Leaving the area ends
         * the stroke as if the finger lifted, without adding the outside point, and later moves
         * find no painter.
         */
        private fun fingersMove(pointerId : Int, pointerIndex: Int, event : MotionEvent){
            val x = event.getX(pointerIndex)
            val y = event.getY(pointerIndex)

            if(backBound.contains(x.toInt(), y.toInt())){
                val painter = painters[pointerId]

                painter?.let {
                    painter.xPoints?.add(x - backBound.left)
                    painter.yPoints?.add(y - backBound.top)
                    painter.times?.add(System.currentTimeMillis() - recordTime)

                    it.pathMove(RectF(backBound), x - backBound.left, y - backBound.top)
                    view?.postInvalidate()
                }
            }else{
                val painter = painters[pointerId]

                painter?.let {
                    if(recordStatus != RecordStatus.Finish){
                        recordPainters.add(it)
                    }
                    painters.remove(pointerId)
                    view?.postInvalidate()
                }
            }
        }

        /**
         * When the lift is inside backBound, adds the last point and closes the path. A lift
         * outside adds no point and leaves any tracked stroke in painters.
         */
        private  fun fingerUp(pointerId : Int, pointerIndex : Int, event : MotionEvent){

            val x = event.getX(pointerIndex)
            val y = event.getY(pointerIndex)

            if(backBound.contains(x.toInt(), y.toInt())){
                val painter = painters[pointerId]

                painter?.let {
                    it.xPoints?.add(x - backBound.left)
                    it.yPoints?.add(y - backBound.top)

                    it.times?.add(System.currentTimeMillis() - recordTime)

                    it.pathUp(RectF(backBound), x - backBound.left, y - backBound.top)

                    if(recordStatus != RecordStatus.Finish){
                        recordPainters.add(it)
                    }

                    painters.remove(pointerId)
                    view?.postInvalidate()
                }
            }

            // Called for every lift or cancel, whether or not a stroke was recorded.
            fingerUpCallBack?.fingerUp(pointerId)
        }

        /**
         * Fits backImage into the padded view area, keeping its aspect ratio, and centers it. It
         * stores that rectangle as backBound, then draws a gray mask, the image, strokes in
         * progress and finished strokes. Without a view or a backImage nothing is drawn.
         */
        override fun updatePainters(canvas: Canvas){
            view?.let {view->
                val wight = view.width - view.paddingLeft - view.paddingRight
                val heigth = view.height - view.paddingTop - view.paddingBottom

                backImage?.also {
                    canvas.run {
                        save()
                        // Falls back to the current bounds for drawables that have no intrinsic
                        // size, such as a ColorDrawable.
                        val pageContentWidth = if(it.intrinsicWidth > 0) it.intrinsicWidth else it.bounds.width()
                        val pageContentHeight = if (it.intrinsicHeight > 0) it.intrinsicHeight else it.bounds.height()
                        // Using the larger ratio makes the image fit inside on both axes. For
                        // example, a 2000x1000 image in a 1000x800 area gives ratios 2.0 and 1.25,
                        // so the scale is 2.0 and the fitted size is 1000x500.
                        val scale = Math.max(pageContentWidth.toFloat() / wight.toFloat() , pageContentHeight.toFloat() / heigth.toFloat())
                        val scaleWidth = (pageContentWidth.toFloat() / scale).toInt()
                        val scaleHeight = (pageContentHeight.toFloat() / scale).toInt()

                        // Centers the fitted size, which gives (0,150,1000,650) for the example
                        // above.
                        backBound.set(((wight - scaleWidth) / 2f).toInt() ,
                                ((heigth - scaleHeight) / 2f).toInt(),
                                (wight - (wight - scaleWidth) / 2f).toInt(),
                                (heigth - (heigth - scaleHeight) / 2f).toInt())

                        // The drawable is drawn into the same rectangle that touches are checked
                        // against.
                        it.bounds = backBound

                        // Gray fills backBound under the image and shows wherever the image is
                        // transparent.
                        val mask = ColorDrawable(Color.GRAY)
                        mask.bounds = backBound
                        mask.invalidateSelf()
                        mask.draw(canvas)

                        it.invalidateSelf()
                        it.draw(canvas)


                        //recording lines
                        for (index in 0 until painters.size()) {
                            // Strokes in progress. Each path is copied before it is transformed,
                            // so the stored path stays unchanged.
                            val painter = painters.valueAt(index)
                            val tempPath = Path(painter.path)
                            val tempMatrix = Matrix()
                            // Path coordinates are scaled by the fitted image size and shifted by
                            // the centering offset. These are the same size and offset as
                            // backBound, but the offsets are not rounded.
                            tempMatrix.postScale(scaleWidth.toFloat(), scaleHeight.toFloat())
                            tempMatrix.postTranslate((wight - scaleWidth) / 2f, (heigth - scaleHeight) / 2f)
                            tempPath.transform(tempMatrix)
                            canvas.drawPath(tempPath, painter.paint)
                        }

                        //done lines
                        recordPainters.forEach {
                            // Finished strokes are drawn after the strokes in progress, and so on
                            // top of them.
                            val tempPath = Path(it.path)
                            val tempMatrix = Matrix()
                            tempMatrix.postScale(scaleWidth.toFloat(), scaleHeight.toFloat())
                            tempMatrix.postTranslate((wight - scaleWidth) / 2f, (heigth - scaleHeight) / 2f)
                            tempPath.transform(tempMatrix)
                            canvas.drawPath(tempPath, it.paint)
                        }

                        restore()
                    }

                }
            }
        }

        /**
         * Only the view reference is dropped. The view's callback and touch listener set in
         * onAttach stay in place.
         */
        override fun onDetach() {
            view = null
        }
    }

}
