/*
 * Turns off the shifting animation of a BottomNavigationView. It does this by using reflection to
 * clear the menu view's mShiftingMode field, then telling every item view not to shift. Reflection
 * failures are only logged.
 */
package cn.talvoza.study.ui.base

import android.annotation.SuppressLint
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.util.Log

/**
 *  去掉底部导航栏图标动画
 */
@SuppressLint("RestrictedApi")
object BottomNavHelper {
  fun disableShiftMode(view: BottomNavigationView) {
    // The cast relies on the menu view being child 0 of the navigation view.
    val menuView = view.getChildAt(0) as BottomNavigationMenuView
    try {
      val shiftMode = menuView.javaClass.getDeclaredField("mShiftingMode")
      shiftMode.isAccessible = true
      shiftMode.setBoolean(menuView, false)
      shiftMode.isAccessible = false
      // Each item keeps its own shifting flag, so clearing the field on the menu view alone does
      // not change the items.
      for (i in 0 until menuView.childCount) {
        val item = menuView.getChildAt(i) as BottomNavigationItemView
        item.setShifting(false)
        // set once again checked value, so view will be updated
        item.setChecked(item.itemData.isChecked)
      }
    } catch (e: NoSuchFieldException) {
      Log.e("BNVHelper", "Unable to get shift mode field", e)
    } catch (e: IllegalAccessException) {
      Log.e("BNVHelper", "Unable to change value of shift mode", e)
    }

  }
}
