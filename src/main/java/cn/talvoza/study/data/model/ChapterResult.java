/*
 * Wraps either a header title or a Chapter as one item of a sectioned adapter list, so header rows
 * and chapter rows can share one list.
 */
package cn.talvoza.study.data.model;

public final class ChapterResult extends com.chad.library.adapter.base.entity.SectionEntity<Chapter> {
    /**
     * keyNoteSection is not kept; it only goes to Intrinsics.checkParameterIsNotNull.
     */
    public ChapterResult(boolean isHeader, String header, KeyNoteSection keyNoteSection) {
        super(isHeader, header);
        // Runs after super, so the header fields are already set when a null keyNoteSection is
        // rejected.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(keyNoteSection, "keyNoteSection");
    }

    public ChapterResult(Chapter data) {
        super(data);
    }

}
