/*
 * Records a hand-drawn course as a list of pages and exports it to the app cache folder. On
 * creation, DrawPresenter builds the folder cacheDir/uuid/view/source on a background thread. Each
 * setBackImage call reads the current user on the disk IO thread and then adds and selects a new
 * page on the main thread. A page is added or selected only after setLayout has been called.
 * exportCourse copies the MicroLesson asset tree, writes the finished pages as XML and as a JS
 * string, and records the export as a MicroCourse row.
 */
package cn.talvoza.study.ui.coursenote

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import cn.talvoza.study.data.AppExecutors
import cn.talvoza.study.data.DataManager
import cn.talvoza.study.data.model.CourseType
import cn.talvoza.study.data.model.MicroCourse
import cn.talvoza.study.data.model.User
import cn.talvoza.study.ui.base.BasePresenter
import cn.talvoza.study.ui.base.MvpPresenter
import cn.talvoza.study.ui.base.MvpView
import cn.talvoza.study.util.AppLogger
import cn.talvoza.study.util.FileUtils
import com.welvetra.pathnotelib.CourseFactory
import com.welvetra.pathnotelib.XmlTypeConverter
import com.welvetra.pathnotelib.record.CourseRecordContact
import com.welvetra.pathnotelib.record.CourseRecordContact.CourseRecordPresenterImpl
import com.welvetra.pathnotelib.record.CourseRecordLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.UUID
import org.jetbrains.anko.doAsync

object CourseRecordContract {

    /**
     * Callbacks the presenter sends after pages are added, selected or finished by a finger lift.
     */
    interface CourseRecordView : MvpView {
        fun showRecords(records: ArrayList<CourseRecordPresenterImpl>)
        fun setHasRecords(hasRecords: Boolean)
        fun onPageChanged()
    }

    interface CourseRecordPresenter : MvpPresenter<CourseRecordView> {
        fun setLayout(courseRecordLayout: CourseRecordLayout)
        fun setBackImage(backDrawable: Drawable)
        fun setStrokeWidth(width: Float)
        fun selectPage(index: Int)
        fun getIndex(): Int
        fun getCurrentRecord(): CourseRecordPresenterImpl?
        fun exportCourse()
        fun clearDrawFile()
    }

    /**
     * All page state lives in records and index. Pages are created on the main thread, so the list
     * is also changed only there.
     */
    internal class DrawPresenter(private val context: Context,
                                 private val dataManager: DataManager,
                                 private val appExecutors: AppExecutors) : BasePresenter<CourseRecordView>(), CourseRecordPresenter {

        /**
         * This stays null until the background init block has run, so calls made right after
         * construction can see null.
         */
        private var drawDir: File? = null
        private var layout: CourseRecordLayout? = null
        /**
         * Each record's id equals its position in this list, because the id is set to records.size
         * just before the record is added.
         */
        private val records: ArrayList<CourseRecordPresenterImpl> = ArrayList()
        /**
         * This is 0 while no page exists, so getCurrentRecord returns null until the first page is
         * added.
         */
        private var index: Int = 0
        /**
         * The same random id names the cache root, the exported course's path and its fileName in
         * the database.
         */
        private val uuid: String = UUID.randomUUID().toString()

        /**
         * These defaults are copied into every newly created page's painter.
         */
        private var strokeWidth: Float = 3f
        private var color: Int = Color.BLACK
        private var paintType: CourseFactory.PaintType = CourseFactory.PaintType.HandDraw

        init {
            doAsync {
                this@DrawPresenter.drawDir = File(dataManager.getCacheDir(), uuid + "/view/source")
                drawDir?.mkdirs()
                AppLogger.debug("创建录制目录" + drawDir?.path)
            }
        }

        /**
         * Every index change goes through here so the view hears of it.
         */
        private fun changeIndex(i: Int) {
            index = i
            mvpView?.onPageChanged()
        }

        private fun applyStrokeWidth(width: Float) {
            this.strokeWidth = width
            appExecutors.mainThread().execute {
                // The width is applied to the current painter of every record, not only the
                // selected one, on the main thread that adds records.
                records.forEach { it.currentPainter.paint.strokeWidth = strokeWidth }
            }
        }

        /**
         * This removes only the source folder, not the uuid root that holds the copied assets.
         */
        override fun clearDrawFile() {
            this@DrawPresenter.drawDir?.delete()
        }

        override fun setLayout(courseRecordLayout: CourseRecordLayout) {
            this.layout = courseRecordLayout
        }

        override fun setStrokeWidth(width: Float) {
            applyStrokeWidth(width)
        }

        /**
         * The index is stored and reported before the lookup, so it must lie in 0 until
         * records.size.
         */
        override fun selectPage(index: Int) {
            if (layout == null) return// 若无layout还未准备完成则return
            changeIndex(index)
            with(records[this.index]) {
                this.onAttach(layout)
            }
            // postInvalidate is used so the redraw request also works off the main thread.
            layout?.postInvalidate()
        }

        /**
         * This adds a new page with this background; it does not change the background of the
         * current page.
         */
        override fun setBackImage(backDrawable: Drawable) {
            appExecutors.diskIO().execute(SetBackgroundTask(backDrawable))
        }

        /**
         * If there is no current user, no page is created.
         */
        private inner class SetBackgroundTask(private val backDrawable: Drawable) : Runnable {
            override fun run() {
                val user = dataManager.getCurrentUser()
                if (user != null) {
                    appExecutors.mainThread().execute(AddRecordTask(user))
                }
            }

            /**
             * If no layout is set, the user is dropped and no page appears.
             */
            private inner class AddRecordTask(private val user: User) : Runnable {
                override fun run() {
                    layout?.let {
                        // The page folder is named after the new page's id, set below.
                        CourseRecordPresenterImpl(File(drawDir, records.size.toString() + ""), user.userId).apply {
                            this.onAttach(layout)
                            this.fingerUpCallBack = (object : CourseRecordContact.FingerUpCallBack {
                                override fun fingerUp(position: Int) {
                                    mvpView?.showRecords(records)
                                }

                            })
                            this.id = records.size
                            this.currentPainter.paint.strokeWidth = strokeWidth
                            this.currentPainter.paint.color = color
                            this.currentPainter.type = paintType
                            this.backImage = backDrawable
                            records.add(this)
                            changeIndex(this.id)// 默认索引设置为新建的
                            updateEditState()
                            mvpView?.showRecords(records)
                        }
                    }

                }
            }
        }

        /**
         * Reports false only when no page has been added yet.
         */
        private fun updateEditState() {
            mvpView?.setHasRecords(records.isNotEmpty())
        }

        override fun getIndex(): Int = index

        /**
         * getOrNull avoids an exception when index is past the end, for example when the list is
         * empty.
         */
        override fun getCurrentRecord() = records.getOrNull(index)

        @SuppressLint("SimpleDateFormat")
        override fun exportCourse() {
            // This runs on the caller's thread and does all asset copying and file writing there.
            // The template is copied into view/ before the data files are written next to it.
            copyAssets("MicroLesson")

            // 填充自定义xml 数据
            val coursePages = CourseFactory.CoursePages()
            coursePages.pageList = ArrayList()
            // Only pages in Finish state are exported. With three pages of which two are finished,
            // size becomes 2.
            records.forEach {
                if (it.recordStatus == CourseRecordContact.RecordStatus.Finish) {
                    (coursePages.pageList as ArrayList<CourseFactory.CoursePage>).add(it.getPage())
                }
            }
            coursePages.size = coursePages.pageList?.size ?: 0

            // 构建xml解析器
            val xmlParse = com.tickaroo.tikxml.TikXml.Builder().addTypeConverter(Int::class.java, XmlTypeConverter.IntTypeConverter())
                    .addTypeConverter(Float::class.java, XmlTypeConverter.FloatTypeConverter())
                    .addTypeConverter(Boolean::class.java, XmlTypeConverter.BooleanTypeConverter())
                    .addTypeConverter(Long::class.java, XmlTypeConverter.LongTypeConverter())
                    .build()

            // The XML is built in memory and read back as one UTF-8 string, so it can be written
            // to two files.
            val outputStream = okio.Buffer()
            xmlParse.write(outputStream, coursePages)
            val charset = Charset.forName("UTF-8")
            // 输出xml字符串
            val out = outputStream.readString(charset)
            // 填充xml字符串到输出
            val xmlFileOut = FileOutputStream(File(drawDir, "_Draw.xml"))
            val jsFileOut = FileOutputStream(File(drawDir, "_Draw.js"))

            xmlFileOut.write(out.toByteArray(Charset.forName("UTF-8")))
            xmlFileOut.flush()
            xmlFileOut.close()

            // The JS file holds the same XML text wrapped in single quotes as the variable mdata,
            // so a page can load the data without parsing a separate XML file.
            jsFileOut.write("var mdata = '".toByteArray(Charset.forName("UTF-8")))
            jsFileOut.write(out.toByteArray(Charset.forName("UTF-8")))
            jsFileOut.write("'".toByteArray(Charset.forName("UTF-8")))
            jsFileOut.flush()
            jsFileOut.close()

            // 使用微课状态信息填充数据库 MicroCourse
            val microCourse = MicroCourse()
            // Without a current user, the files are still written but no database row is inserted.
            dataManager.getCurrentUser()?.let {
                microCourse.count = it.userId
                microCourse.fullName = it.fullname
                microCourse.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                // This stores the uuid root, not drawDir, so the path covers the copied template
                // as well as the page data.
                microCourse.weikePath = File(dataManager.getCacheDir(), uuid).absolutePath
                microCourse.fileMode = "1"
                microCourse.fileName = uuid
                microCourse.openLevel = "0"

                dataManager.insertMicroCourse(CourseType.Mine, microCourse)
            }
        }

        /**
         * if it is file, directly copy the file to the path.
         * if it is directory ,creat the directory and recursive call this method in this directory.
         *
         * @param path the file or directory path
         */
        private fun copyAssets(path: String) {
            val assetManager = context.assets
            try {
                // An asset path with no children is treated as a file.
                val childs = assetManager.list(path)
                if (childs.isEmpty()) {// it is file
                    // Removing "MicroLesson" maps the asset tree onto view/; for example,
                    // MicroLesson/js/a.js becomes cacheDir/uuid/view/js/a.js.
                    FileUtils.INSTANCE.writeStreamToFile(assetManager.open(path), dataManager.getCacheDir().toString() + "/" + uuid + "/view/" + path.replace("MicroLesson", ""))
                } else { // it is directory,creat path,recursive call method
                    val outFilePath = dataManager.getCacheDir().toString() + "/" + uuid + "/view/" + path.replace("MicroLesson", "")
                    val outFile = File(outFilePath)
                    if (!outFile.exists()) {
                        // mkdir creates only one level. Parents exist because the recursion visits
                        // each folder before its children.
                        outFile.mkdir()
                    }
                    for (child in childs) {
                        copyAssets(path + "/" + child)
                    }
                }
            } catch (e: IOException) {
                // An IOException stops copying for this branch only; the export goes on with
                // whatever was copied.
                e.printStackTrace()
            }

        }
    }

}
