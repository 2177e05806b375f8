/*
 * Accepts only directories; SwitchPageTask lists page subdirectories with it, and their count sets
 * the page total.
 */
package cn.talvoza.study.ui.explainplay;

import java.io.File;
import java.io.FileFilter;

final class PageDirectoryFilter implements FileFilter {
    public static final PageDirectoryFilter INSTANCE = new PageDirectoryFilter();

    @Override
    public final boolean accept(File it) {
        return it.isDirectory();
    }
}
