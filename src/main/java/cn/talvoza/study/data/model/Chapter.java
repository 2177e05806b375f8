/*
 * Holds one chapter read by Simple XML from a "row" element; strict = false lets the parser skip
 * attributes not mapped here, and only the URL can be changed after parsing.
 */
package cn.talvoza.study.data.model;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "row")
public final class Chapter implements Serializable {
    /**
     * Without an explicit flag, Simple's default of required = true still applies, so a row
     * missing this attribute is rejected like the other two.
     */
    @Attribute(name = "questioncategoryid")
    private int categoryId;

    @Attribute(name = "chapter_url", required = true)
    private String chapterUrl;

    @Attribute(name = "chapter", required = true)
    private String chapter;

    public final int getCategoryId() {
        return categoryId;
    }

    public final void setChapterUrl(String str) {
        chapterUrl = str;
    }

    public final String getChapterUrl() {
        return chapterUrl;
    }

    public final String getChapter() {
        return chapter;
    }
}
