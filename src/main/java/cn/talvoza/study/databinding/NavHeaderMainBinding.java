/*
 * Data binding for the navigation drawer header: setItem stores a User and marks it dirty, and
 * executeBindings fills the avatar, the name view and the email view from it. The dirty flags work
 * as in the other bindings: 0x1 for a new item and 0x2 for a full invalidation, copied and cleared
 * under the instance lock. bind refuses any view whose tag is not the expected layout tag.
 */
package cn.talvoza.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import cn.talvoza.study.R;
import cn.talvoza.study.binding.ImageBindingAdapter;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.design.widget.CircleImageView;

public class NavHeaderMainBinding extends ViewDataBinding {
  public final CircleImageView avatar;
  public final AppCompatTextView name;
  public final ConstraintLayout root;
  public final AppCompatTextView email;
  private User item;
  private long mDirtyFlags = -1;

  public NavHeaderMainBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    // Four views are mapped: 0 root, 1 avatar, 2 email, 3 name.
    final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.avatar = (CircleImageView) bindings[1];
    this.avatar.setTag(null);
    this.name = (AppCompatTextView) bindings[3];
    this.name.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.email = (AppCompatTextView) bindings[2];
    this.email.setTag(null);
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

  public void setItem(User item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemPersonMsgEmpty = false;
    String itemPersonMsg = null;
    String itemWebPath = null;
    String itemSmallHeadPicPath = null;
    boolean itemRealnameNull = false;
    User item = this.item;
    String itemRealname = null;
    String avatarUrl = null;
    String itemFullname = null;
    int nameVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read User.personMsg
        itemPersonMsg = item.getPersonMsg();
        // read User.webPath
        itemWebPath = item.getWebPath();
        // read User.smallHeadPicPath
        itemSmallHeadPicPath = item.getSmallHeadPicPath();
        // read User.fullname
        itemFullname = item.getFullname();
      }
      // read User.personMsg.empty
      itemPersonMsgEmpty = android.text.TextUtils.isEmpty(itemPersonMsg);
      // read User.webPath + User.smallHeadPicPath
      avatarUrl = itemWebPath + itemSmallHeadPicPath;
      // read User.fullname==null
      itemRealnameNull = itemFullname == null;
      // These branches set extra bits 0x4/0x8 and 0x10/0x20 only in the local copy, recording
      // whether personMsg was empty and whether fullname was null.
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemPersonMsgEmpty) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemRealnameNull) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      // read User.personMsg.empty ? View.GONE : View.VISIBLE
      nameVisibility = itemPersonMsgEmpty ? View.GONE : View.VISIBLE;
    }
    // The email view shows fullname and falls back to realname when fullname is null; for example,
    // a null fullname with realname A gives A, while a null item gives null.
    if ((dirtyFlags & 0x3L) != 0) {

      // read User.fullname==null ? User.realname : User.fullname
      itemRealname = itemRealnameNull ? item != null ? item.getRealname() : null : itemFullname;
    }

    // The name view shows personMsg and is hidden with GONE when that text is empty or null. The
    // avatar is loaded untransformed, with ic_launcher as the placeholder and ic_launcher_round on
    // error.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageBindingAdapter.loadImage(this.avatar, false, avatarUrl, R.mipmap.ic_launcher, R.mipmap.ic_launcher_round);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemPersonMsg);
      this.name.setVisibility(nameVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.email, itemRealname);
    }
  }

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Throws if the view's tag is not the nav_header_main layout tag, so only that layout's root can
   * be bound.
   */
  public static NavHeaderMainBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/nav_header_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NavHeaderMainBinding(bindingComponent, view);
  }
}
