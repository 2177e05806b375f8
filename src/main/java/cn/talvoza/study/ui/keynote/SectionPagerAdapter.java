/*
 * Turns the grouped sections into pager pages, one page per section-id key. Page order follows the
 * SparseArray's ascending key order. A page's title comes from the first section in its group. Its
 * fragment is built from the chapter results stored under the same key. Both maps must share their
 * keys, as the section list presenter's output does.
 */
package cn.talvoza.study.ui.keynote;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.talvoza.study.data.model.ChapterResult;
import cn.talvoza.study.data.model.KeyNoteSection;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SectionPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    private final SparseArray<ArrayList<KeyNoteSection>> sections;
    private final SparseArray<ArrayList<ChapterResult>> chapterResults;

    public SectionPagerAdapter(Context context, SparseArray<ArrayList<KeyNoteSection>> sectionArray,
                               SparseArray<ArrayList<ChapterResult>> chapterResults,
                               FragmentManager fm) {
        super(fm);

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(sectionArray, "sectionArray");
        Intrinsics.checkParameterIsNotNull(chapterResults, "chapterResults");
        Intrinsics.checkParameterIsNotNull(fm, "fm");

        this.context = context;
        this.sections = sectionArray;
        this.chapterResults = chapterResults;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // A position indexes the sorted keys, so position 0 is the smallest section id. get(0)
        // relies on every group holding at least one section, and String.valueOf shows a null name
        // as the text "null".
        return String.valueOf(sections.valueAt(position).get(0).getSectionName());
    }

    @Override
    public Fragment getItem(int position) {
        //将该类别下的所有片段实体都添加到页面上
        ArrayList<ChapterResult> chapters = chapterResults.get(sections.keyAt(position));
        // Throws if no results are stored under this page's key, so every section key needs an
        // entry in chapterResults.
        Intrinsics.checkExpressionValueIsNotNull(chapters, "chapterResults.get(s\u2026ionArray.keyAt(position))");
        return KeyNoteFragment.KeyNoteDetailFragment.Companion.newInstance
                (chapters);
    }

    @Override
    public int getCount() {
        // One page per distinct section id, so an empty map gives a pager with no pages.
        return sections.size();
    }
}
