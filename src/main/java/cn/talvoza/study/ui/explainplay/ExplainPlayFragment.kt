/*
 * Plays a course package inside a fragment. In onActivityCreated it reads the MicroCourse that
 * newInstance stored as a Serializable argument. A file-scheme path goes straight to the player
 * presenter; any other path goes to the download presenter, whose completion callback opens the
 * saved file the same way. The player presenter then calls back into this view to build a
 * ViewPager of background images, report elapsed time and page position, and hand line painters to
 * the shown page. Both presenters are attached in onViewCreated and detached in onDestroyView, and
 * a toolbar menu item turns the play layout in quarter turns.
 */
package cn.talvoza.study.ui.explainplay

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatSeekBar
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import cn.talvoza.study.R
import cn.talvoza.study.data.AppExecutors
import cn.talvoza.study.data.model.MicroCourse
import cn.talvoza.study.ui.base.BaseFragment
import cn.talvoza.study.ui.base.DownloadContract
import com.welvetra.pathnotelib.CourseFactory
import com.welvetra.pathnotelib.play.CoursePlayLayout
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.io.File
import javax.inject.Inject

class ExplainPlayFragment : BaseFragment(), DownloadContract.DownloadView, CoursePlayerContract.PlayerView {


    @Inject
    lateinit var commonDownLoadPresenter: DownloadContract.DownloadPresenter
    @Inject
    lateinit var explainPlayPresenter: CoursePlayerContract.PlayerPresenter
    @Inject
    lateinit var appExecutors: AppExecutors
    /**
     * Set once in onCreate from the arguments bundle; stays null only if newInstance was bypassed.
     */
    private var microCourse: MicroCourse? = null


    companion object {

        /**
         * The "microCourse" key must match the one onCreate reads back.
         */
        fun newInstance(microCourse: MicroCourse): ExplainPlayFragment {

            val fragment = ExplainPlayFragment()
            val args = Bundle()
            args.putSerializable("microCourse", microCourse)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        microCourse = arguments?.getSerializable("microCourse") as MicroCourse


    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_explain_play, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commonDownLoadPresenter.attachView(this)
        explainPlayPresenter.attachView(this)


    }

    /**
     * Counts rotation clicks and is never reset; the layout's rotation is always this count times
     * 90 degrees.
     */
    private var rotationStep = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolBar = requireView().findViewById<Toolbar>(R.id.toolbar_base).apply {
            visibility = View.VISIBLE
            inflateMenu(R.menu.explain_play)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            setOnMenuItemClickListener {
                val layout = requireView().findViewById<FrameLayout>(R.id.layout_course_play)
                // Posted so the size change and rotation run as a separate UI-thread task after
                // the menu click returns.
                layout.post(object : Runnable {
                    override fun run() {
                        // Width and height are swapped on purpose, so each quarter turn makes a
                        // 1080x600 layout 600 wide and 1080 tall.
                        val width = layout.height
                        val height = layout.width

                        rotationStep++
                        when (rotationStep % 4) {
                            1 -> {
                                layout.pivotX = (layout.width / 2).toFloat()
                                layout.pivotY = (layout.width / 2).toFloat()
                            }
                            2 -> {
                                layout.pivotX = (layout.height / 2).toFloat()
                                layout.pivotY = (layout.width / 2).toFloat()
                            }
                            3 -> {
                                layout.pivotX = (layout.height / 2).toFloat()
                                layout.pivotY = (layout.height / 2).toFloat()
                            }
                        }
                        // The angle grows without wrapping, so step 5 gives 450 degrees, which
                        // looks the same as 90.
                        layout.rotation = (rotationStep * 90).toFloat()
                        layout.layoutParams.width = width
                        layout.layoutParams.height = height
                        layout.requestLayout()

                    }

                })
                // Returning true consumes the click. Any menu item triggers the rotation because
                // the item is not checked.
                true
            }
        }
        // This is the first title only; showPageProgress later replaces it with the name plus a
        // page counter.
        microCourse?.fileName?.let {
            toolBar.title = it

        }
        microCourse?.weikePath?.let {
            if ("file" == Uri.parse(it).scheme) {
                explainPlayPresenter.openPackage(File(Uri.parse(it).path))
            } else {
                commonDownLoadPresenter.startDownload(it)
            }
        }
    }

    /**
     * A finished download takes the same path as a local file.
     */
    override fun onDownloadComplete(source: File) {
        explainPlayPresenter.openPackage(source)
    }

    override fun showBackgrounds(files: ArrayList<File>) {
        // Previous and next buttons are shown only when there is more than one background page.
        requireView().findViewById<ImageButton>(R.id.previousButton).visibility = if (files.size > 1) View.VISIBLE else View.GONE
        requireView().findViewById<ImageButton>(R.id.nextButton).visibility = if (files.size > 1) View.VISIBLE else View.GONE

        requireView().findViewById<ImageButton>(R.id.controlButton).onClick {
            if (explainPlayPresenter.isPlaying()) {
                explainPlayPresenter.pausePlayback()
            } else {
                explainPlayPresenter.startPlayback()
            }
        }
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, pos: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is treated as a percentage, so a drag to 25 seeks to 0.25. Only
                    // user drags seek, so the progress set in showPlaybackProgress does not feed
                    // back.
                    explainPlayPresenter.seekTo(pos / 100.0f)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {

            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
            }

        })
        requireView().findViewById<ImageButton>(R.id.previousButton).onClick {
            val vp = requireView().findViewById<ViewPager>(R.id.viewPager)
            // ViewPager clamps the index, so pressing previous on the first page stays there.
            vp.currentItem = vp.currentItem - 1
        }
        requireView().findViewById<ImageButton>(R.id.nextButton).onClick {
            val vp = requireView().findViewById<ViewPager>(R.id.viewPager)

            vp.currentItem = vp.currentItem + 1
        }
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = PlayPagerAdapter(files)
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // A swipe or button change of page is reported to the presenter.
                explainPlayPresenter.selectPage(position)
            }

        })
        // Aligns the presenter's state with its own current index once the pager is built.
        explainPlayPresenter.selectPage(explainPlayPresenter.getCurrentIndex())

    }

    /**
     * Builds one page per background file. The position stored as the page's tag lets
     * showLinePainters find the page by index.
     */
    class PlayPagerAdapter(private val files: ArrayList<File>) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val file = files[position]
            val view = LayoutInflater.from(container.context).inflate(R.layout.list_item_course_play, container, false)
            with(view.findViewById<CoursePlayLayout>(R.id.layout_course_play)) {

                // createFromPath yields null when the file cannot be decoded, and that null is
                // passed on as the back image.
                val image = BitmapDrawable.createFromPath(file.absolutePath)

                setBackImage(image)
            }
            view.tag = position
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // instantiateItem returns the page view itself, so that object is what gets removed
            // and what isViewFromObject compares by equality.
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return files.size
        }

    }

    /**
     * For position 30000 and duration 120000 this shows "00:30" and "02:00" and sets progress to
     * 25. The duration check avoids division by zero before the length is known.
     */
    override fun showPlaybackProgress(position: Long, duration: Long, playing: Boolean) {
        requireView().findViewById<TextView>(R.id.currentTime).text = formatTime(position)
        requireView().findViewById<TextView>(R.id.durationTime).text = formatTime(duration)
        if (duration > 0L) {
            requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).progress = ((100 * position) / duration).toInt()
        }
        requireView().findViewById<ImageButton>(R.id.controlButton).setImageResource(if (playing) R.drawable.ic_action_pause else R.drawable.ic_action_play)
    }

    override fun showPageProgress(index: Int, count: Int) {

        requireView().findViewById<Toolbar>(R.id.toolbar_base).apply {
            // Page numbers are shown from 1, so index 0 of 5 passes 1 and 5 to the format string.
            title = microCourse?.fileName + getString(R.string.explain_play_title, (index + 1), count)
        }
        val vp = requireView().findViewById<ViewPager>(R.id.viewPager)
        // The pager is moved only when it differs, with a smooth scroll, and onPageSelected then
        // echoes the change back to the presenter.
        if (vp.currentItem != index) {
            vp.setCurrentItem(index, true)
        }
    }

    override fun showLinePainters(list: MutableList<CourseFactory.Painter>?) {
        val pager = requireView().findViewById<ViewPager>(R.id.viewPager)
        // Only pages the pager currently holds can be found. If none matches the current index,
        // the painters are dropped.
        with(pager.findViewWithTag<CoursePlayLayout>(explainPlayPresenter.getCurrentIndex())
                ?: return) {

            setPainters(list)
        }
    }

    override fun onDestroyView() {
        // Detached before super so the presenters stop holding this view as it is torn down.
        commonDownLoadPresenter.detachView()
        explainPlayPresenter.detachView()
        super.onDestroyView()
    }

    // Formats milliseconds as [hh:]mm:ss
    private fun formatTime(ms: Long): String {
        val sb = StringBuffer()
        // For example, 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05", while 65,000 ms
        // gives "01:05". Hours are not capped, and minutes and seconds come from the remainder
        // within the hour.
        val hours = (ms / (1000 * 60 * 60)).toInt()
        val minutes = ((ms % (1000 * 60 * 60)) / (1000 * 60)).toInt()
        val seconds = ((ms % (1000 * 60 * 60)) % (1000 * 60) / 1000).toInt()
        if (hours > 0) {
            sb.append(String.format("%02d", hours)).append(":")
        }
        sb.append(String.format("%02d", minutes)).append(":")
        sb.append(String.format("%02d", seconds))
        return sb.toString()
    }


}
