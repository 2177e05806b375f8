/*
 * Groups the word-frequency row model and its sectioned-list wrapper as nested types. The outer
 * class carries no data of its own. Its static initializer calls the private constructor, which
 * stores the new object in instance, so instance is non-null from the first time the class is
 * used.
 */
package cn.talvoza.study.data.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

public final class WordFrequencies {
    // Singleton instance, set when the class is initialized
    public static WordFrequencies instance = null;

    static {
        // The result is discarded because the constructor already stores itself in instance.
        new WordFrequencies();
    }

    private WordFrequencies() {
        instance = this;
    }

    /**
     * All four attributes are required, and each int field fails parsing if its attribute text is
     * not a whole number.
     */
    @Root(strict = false, name = "row")
    public static final class WordFrequency {
        @Attribute(name = "wordcount", required = true)
        private int wordCount;

        @Attribute(name = "wordcategoryid", required = true)
        private int wordCategoryId;

        @Attribute(name = "wordlevelid", required = true)
        private int wordLevelId;

        @Attribute(name = "wordcategoryname", required = true)
        private String wordCategoryName;

        public final int getWordCount() {
            return wordCount;
        }

        public final int getWordCategoryId() {
            return wordCategoryId;
        }

        public final int getWordLevelId() {
            return wordLevelId;
        }

        public final String getWordCategoryName() {
            return wordCategoryName;
        }
    }

    public static final class WordFrequencyResult extends com.chad.library.adapter.base.entity.SectionEntity<WordFrequency> {
        public WordFrequencyResult(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Builds a non-header item. The null check runs after super, so a null argument reaches
         * SectionEntity before it is rejected.
         */
        public WordFrequencyResult(WordFrequency wordFrequency) {
            super(wordFrequency);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wordFrequency, "wordFrequency");
        }
    }
}
