/*
 * Runs a page-by-page course recording screen: a drawing canvas handed to a presenter, a
 * horizontal thumbnail strip shown as a bottom sheet, a drawer of pen sizes and a record button.
 * The presenter must be assigned before onViewCreated, which attaches this view and passes it the
 * canvas layout, and onDestroyView detaches it again. The presenter calls back through
 * showRecords, setHasRecords and onPageChanged to refresh the thumbnails and the record button.
 * Each page's status (Prepare, Recording or Finish) decides whether a thumbnail tap, a
 * record-button tap or a back press first needs a confirmed stop. A confirmed stop runs off the
 * main thread, and the UI step that follows runs after it.
 */
package cn.talvoza.study.ui.coursenote

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.view.GravityCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.talvoza.study.R
import cn.talvoza.study.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvetra.pathnotelib.play.CoursePlayLayout
import com.welvetra.pathnotelib.record.CourseRecordContact
import com.welvetra.pathnotelib.record.CourseRecordContact.RecordStatus
import kotlinx.android.synthetic.main.fragment_explain_record_pages.*
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.uiThread

class CourseRecordFragment : BaseFragment(), CourseRecordContract.CourseRecordView {

    /**
     * Each item is one page's record presenter, and its back image and painters fill a
     * CoursePlayLayout preview. The page label uses the adapter position plus one, so position 0
     * shows as page 1.
     */
    class ThumbnailAdapter() : BaseQuickAdapter<CourseRecordContact.CourseRecordPresenterImpl, BaseViewHolder>(R.layout.fragment_explain_record) {
        override fun convert(helper: BaseViewHolder, item: CourseRecordContact.CourseRecordPresenterImpl) {
            with(helper.getView<CoursePlayLayout>(R.id.coursePlayLayout)) {
                setBackImage(item.backImage)
                setPainters(item.recordPainters)
            }

            (helper.getView<TextView>(R.id.pageNumber)).text = helper.itemView.context.getString(R.string.page_number_format, helper.adapterPosition + 1)
            // Registering the preview as a child view sends its taps to the
            // setOnItemChildClickListener installed in onViewCreated, which receives the tapped
            // position.
            helper.addOnClickListener(R.id.coursePlayLayout)
        }
    }

    /**
     * Must be assigned before onViewCreated runs, or the first access there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CourseRecordContract.CourseRecordPresenter

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_explain_record_pages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes first so the presenter's callbacks can reach this fragment, and
        // setLayout then hands it the canvas it draws on.
        presenter.attachView(this)

        presenter.setLayout(courseRecordLayout)
        toolbar_base.apply {
            visibility = View.VISIBLE
            titleResource = R.string.explain_record_title
            inflateMenu(R.menu.explain_record)

            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_view -> {
                        // The thumbnail RecyclerView carries a BottomSheetBehavior. Any state
                        // other than expanded, such as collapsed or settling, is switched to
                        // expanded, and expanded collapses.
                        val bottomSheetBehavior = BottomSheetBehavior.from<RecyclerView>(thumbnailRecyclerView)
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        true
                    }
                    // Toggles the drawer on the end side, which holds the pen-size choices.
                    R.id.action_brush -> {
                        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                            drawerLayout.closeDrawer(GravityCompat.END)
                        } else {
                            drawerLayout.openDrawer(GravityCompat.END)
                        }
                        true
                    }
                    R.id.action_add -> {
                        updateCanvasBackground()
                        true
                    }
                    else -> {
                        // Other menu ids are reported as not handled.
                        false
                    }
                }
            }
        }

        // This button and the action_add menu item do the same thing: they give the canvas a plain
        // white background.
        addRecordBtn.onClick {
            updateCanvasBackground()
        }

        // The three pen sizes map to stroke widths of 3f, 6f and 9f. Any other checked id leaves
        // the width unchanged.
        penSizeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.penSize1 -> {
                    presenter.setStrokeWidth(3f)
                }
                R.id.penSize2 -> {
                    presenter.setStrokeWidth(6f)
                }
                R.id.penSize3 -> {
                    presenter.setStrokeWidth(9f)
                }
            }
        }
        // Picks the smallest pen as the starting choice. The listener is set first so that this
        // check can reach the presenter.
        penSizeGroup.check(R.id.penSize1)

        with(thumbnailRecyclerView) {
            layoutManager = LinearLayoutManager(this@CourseRecordFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ThumbnailAdapter()
            (thumbnailRecyclerView.adapter as ThumbnailAdapter).setOnItemChildClickListener { _, _, position ->
                presenter.getCurrentRecord()?.recordStatus?.let { status ->
                    when (status) {
                        // If there is no current record or its status is null, the let block is
                        // skipped and the tap does nothing. In Prepare or Finish the page switch
                        // happens at once.
                        RecordStatus.Prepare, RecordStatus.Finish -> {
                            presenter.selectPage(position)
                        }
                        RecordStatus.Recording -> {
                            // While recording, switching pages needs a confirmed stop. Cancel
                            // keeps recording and leaves the page unchanged.
                            AlertDialog.Builder(this@CourseRecordFragment.context!!)
                                    .setTitle(R.string.course_stop_record)
                                    .setPositiveButton(R.string.ok) { _, _ ->
                                        // Stop recording off the main thread, then switch to the tapped page
                                        this@CourseRecordFragment.doAsync {
                                            presenter.getCurrentRecord()?.stopRecord()
                                            uiThread {
                                                // selectPage runs only after stopRecord has
                                                // returned, so the tapped page is never selected
                                                // while the old one is still recording.
                                                presenter.selectPage(position)
                                            }
                                        }
                                    }
                                    .setNegativeButton(R.string.cancel, null)
                                    .show()
                        }
                    }

                }
            }
        }
    }

    /**
     * The record button shows for Prepare and Recording. It is hidden for Finish, where its click
     * handler in showRecords does nothing anyway. With no current record, visibility is left as it
     * was.
     */
    override fun onPageChanged() {
        presenter.getCurrentRecord()?.recordStatus?.let { status ->
            when (status) {
                RecordStatus.Prepare, RecordStatus.Recording -> {
                    actionRecordButton.visibility = View.VISIBLE
                }
                RecordStatus.Finish -> {
                    actionRecordButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Brings either the canvas or addLayout to the top of the shared parent, and shows the record
     * button only when records exist.
     */
    override fun setHasRecords(hasRecords: Boolean) {
        if (hasRecords) {
            courseRecordLayout.bringToFront()
        } else {
            addLayout.bringToFront()
        }
        actionRecordButton.visibility = if (hasRecords) View.VISIBLE else View.GONE
    }

    private fun updateCanvasBackground() {
        // Posting defers the work until after layout, so width and height hold measured sizes
        // rather than 0. A 1080×1500 canvas, for example, gives the drawable bounds Rect(0, 0,
        // 1080, 1500).
        courseRecordLayout.post {
            val width = courseRecordLayout.width
            val height = courseRecordLayout.height
            val colorDrawable = ColorDrawable(Color.WHITE)
            colorDrawable.bounds = Rect(0, 0, width, height)
            colorDrawable.invalidateSelf()
            presenter.setBackImage(colorDrawable)
        }
    }

    /**
     * The adapter gets its own copy of the list. The click handler indexes the list it was passed,
     * and each call replaces the previous handler.
     */
    override fun showRecords(pagePresenters: ArrayList<CourseRecordContact.CourseRecordPresenterImpl>) {
        (thumbnailRecyclerView.adapter as ThumbnailAdapter).setNewData(ArrayList(pagePresenters))
        actionRecordButton.setOnClickListener {
            // The index is read at click time, so the handler acts on the page that is current
            // then. It must lie within pagePresenters.
            val recordPresenter = pagePresenters[presenter.getIndex()]
            when (recordPresenter.recordStatus) {
                RecordStatus.Prepare -> {
                    // Starting is confirmed first, and startRecord then runs on the main thread
                    // from the dialog callback.
                    AlertDialog.Builder(context!!)
                            .setTitle(R.string.course_start_record)
                            .setPositiveButton(R.string.ok) { _, _ ->
                                recordPresenter.startRecord()
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                }
                RecordStatus.Recording -> {
                    // Stopping runs in the background. onPageChanged then refreshes the button on
                    // the UI thread from the record's new status.
                    AlertDialog.Builder(context!!)
                            .setTitle(R.string.course_stop_record)
                            .setPositiveButton(R.string.ok) { _, _ ->
                                doAsync {
                                    recordPresenter.stopRecord()
                                    uiThread {
                                        onPageChanged()
                                    }
                                }
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                }
                else -> {
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.getCurrentRecord()?.let { record ->
            if (record.recordStatus == RecordStatus.Recording) {
                AlertDialog.Builder(context!!)
                        .setTitle(R.string.course_stop_record)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            // Stop recording first, then retry the back press
                            doAsync {
                                presenter.getCurrentRecord()?.stopRecord()
                                uiThread {
                                    activity?.onBackPressed()
                                }
                            }
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                /**
                 * Returning false keeps the back press from proceeding while recording. On
                 * confirmation the recording is stopped and the activity's back press runs again,
                 * which then takes the non-recording branch and leaves.
                 */
                return false
            } else {
                // With a current record that is not recording, the export is started in the
                // background. The method returns true at once, without waiting for it.
                doAsync {
                    presenter.exportCourse()
                }
                return true
            }
        } ?: let {
            // With no current record, the draw file is cleared in the background, and the base
            // class decides the result.
            doAsync {
                presenter.clearDrawFile()
            }
            return super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter no longer calls into this
        // fragment once its views are gone.
        presenter.detachView()
    }
}
