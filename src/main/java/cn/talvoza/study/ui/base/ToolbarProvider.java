/*
 * Gives access to a screen's Toolbar and TabLayout.
 */
package cn.talvoza.study.ui.base;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

public  interface ToolbarProvider {
    Toolbar getToolbar();
    TabLayout getTabLayout();
}
