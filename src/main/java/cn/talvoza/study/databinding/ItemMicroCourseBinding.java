/*
 * Data binding for a micro course list item: setItem stores a MicroCourse and marks it dirty, and
 * executeBindings later copies its cover image into the image view and its file name and full name
 * into the toolbar's title and subtitle. mDirtyFlags records pending work, is guarded by the
 * instance lock, and is cleared at the start of each bind. bind checks the layout tag before it
 * builds the binding.
 */
package cn.talvoza.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import cn.talvoza.study.R;
import cn.talvoza.study.binding.ImageBindingAdapter;
import cn.talvoza.study.data.model.MicroCourse;

public class ItemMicroCourseBinding extends ViewDataBinding {
    public final CardView cardView;
    private final AppCompatImageView imageView;
    private final Toolbar toolbar;
    private MicroCourse item;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemMicroCourseBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three views are mapped in the order card, image, toolbar, and each one's layout tag is
        // cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItem(MicroCourse item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // the bind sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MicroCourse item = this.item;
        String itemFileName = null;
        String itemFullName = null;
        String itemCoverImage = null;

        // Either bit triggers a full refresh; for example, after setItem the flags are 0x1, and
        // 0x1 & 0x3 is nonzero. A null item leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read MicroCourse.fileName
                itemFileName = item.getFileName();
                // read MicroCourse.fullName
                itemFullName = item.getFullName();
                // read MicroCourse.coverImage
                itemCoverImage = item.getCoverImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.imageView, true, itemCoverImage, R.color.light_gray, R.color.light_gray);
            this.toolbar.setSubtitle(itemFullName);
            this.toolbar.setTitle(itemFileName);
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public static ItemMicroCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_micro_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMicroCourseBinding(bindingComponent, view);
    }

}
