/*
 * Maps one vocabulary row to five string fields, each starting as an empty string, while strict =
 * false skips any attributes not mapped here.
 */
package cn.talvoza.study.data.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "row", strict = false)
public final class Word {
    @Attribute(name = "word", required = true)
    private String word = "";

    @Attribute(name = "explain", required = true)
    private String explain = "";

    @Attribute(name = "example", required = true)
    private String example = "";

    /**
     * No flag is given, but Simple's default still makes this attribute required, as it does for
     * synonyms.
     */
    @Attribute(name = "eng_explain")
    private String engExplain = "";

    /**
     * No getter exists for this field, so the parsed value is stored but cannot be read outside
     * this class.
     */
    @Attribute(name = "synonyms")
    private String synonyms = "";

    public final String getWord() {
        return word;
    }

    public final String getExplain() {
        return explain;
    }

    public final String getExample() {
        return example;
    }

    public final String getEngExplain() {
        return engExplain;
    }
}
