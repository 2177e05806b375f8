/*
 * Accepts only directories; BackgroundLoader counts page subdirectories with its shared instance.
 */
package cn.talvoza.study.ui.explainplay;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {
    public static final DirectoryFilter INSTANCE = new DirectoryFilter();

    @Override
    public final boolean accept(File it) {
        return it.isDirectory();
    }
}
