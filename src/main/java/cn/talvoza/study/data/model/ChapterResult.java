package cn.talvoza.study.data.model;

public final class ChapterResult extends com.b.a.a.a.b.a_2<Chapter> {
    /**
     * keyNoteSection is not kept; it only goes to a.e.b.c_2.b.
     */
    public ChapterResult(boolean isHeader, String header, KeyNoteSection keyNoteSection) {
        super(isHeader, header);
        a.e.b.c_2.b(keyNoteSection, "keyNoteSection");
    }

    public ChapterResult(Chapter data) {
        super(data);
    }

}
