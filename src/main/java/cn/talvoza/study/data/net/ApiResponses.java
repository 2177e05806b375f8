/*
 * Holds the response types the remote API returns, each annotated for the Simple XML framework.
 * Every wrapper except ApiResponse reads a root element named root. LoginResponse takes one row
 * element as the user, and the others collect repeated child elements into an inline list. Lombok
 * generates the getters, and each toString is written by hand. The outer class only keeps a static
 * INSTANCE.
 */
package cn.talvoza.study.data.net;

import cn.talvoza.study.data.model.Chapter;
import cn.talvoza.study.data.model.KeyNoteSection;
import cn.talvoza.study.data.model.KnowledgePoint;
import cn.talvoza.study.data.model.MicroCourse;
import cn.talvoza.study.data.model.QuestionType;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.data.model.Word;
import cn.talvoza.study.data.model.WordFrequencies;

import java.util.List;

import lombok.Getter;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

public final class ApiResponses {
    /**
     * Set by the private constructor, which the static block calls once during class
     * initialization, so INSTANCE is non-null once the class has loaded.
     */
    public static ApiResponses INSTANCE = null;

    static {
        new ApiResponses();
    }

    private ApiResponses() {
        INSTANCE = this;
    }

    /**
     * Takes the whole text content of its root element as body; because the text is required, a
     * response without text fails to parse instead of leaving body null.
     */
    @Root
    @Getter
    public static final class ApiResponse {
        @Text(required = true)
        private String body;

        public ApiResponse(String body) {
            this.body = body;
        }

        /**
         * Simple builds each object through a no-argument constructor before filling its fields,
         * so each wrapper delegates to its field constructor with null.
         */
        public ApiResponse() {
            this(null);
        }

        @Override
        public String toString() {
            return "ApiResponse(body=" + body + ")";
        }
    }

    @Root(name = "root")
    @Getter
    public static final class LoginResponse {
        /**
         * Optional: a response without a row element still parses and leaves user null, so callers
         * must handle a missing user.
         */
        @Element(name = "row", required = false)
        private User user;

        public LoginResponse(User user) {
            this.user = user;
        }

        public LoginResponse() {
            this(null);
        }

        @Override
        public String toString() {
            return "LoginResponse(user=" + user + ")";
        }
    }

    @Root(name = "root")
    @Getter
    public static final class MicroCourseResponse {
        /**
         * An inline list has no wrapping element, so every matching child of root becomes an
         * entry. Because the list is optional, a root with no entries leaves it null rather than
         * empty.
         */
        @ElementList(inline = true, required = false)
        private List<MicroCourse> microCourses;

        public MicroCourseResponse(List<MicroCourse> microCourses) {
            this.microCourses = microCourses;
        }

        public MicroCourseResponse() {
            this(null);
        }

        @Override
        public String toString() {
            return "MicroCourseResponse(microCourse=" + microCourses + ")";
        }
    }

    @Root(name = "root")
    @Getter
    public static final class KnowledgeResponse {
        @ElementList(inline = true, required = false)
        private List<KnowledgePoint> knowledgeList;

        public KnowledgeResponse(List<KnowledgePoint> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public KnowledgeResponse() {
            this(null);
        }

        @Override
        public String toString() {
            return "KnowledgeResponse(knowledgeList=" + knowledgeList + ")";
        }
    }

    @Root(name = "root")
    @Getter
    public static final class SubjectResponse {
        @ElementList(inline = true, required = false)
        private List<QuestionType> subjectList;

        public SubjectResponse(List<QuestionType> subjectList) {
            this.subjectList = subjectList;
        }

        public SubjectResponse() {
            this(null);
        }

        @Override
        public String toString() {
            return "QuestionTypeResponse(questionTypeList=" + subjectList + ")";
        }
    }

    @Root(name = "root")
    @Getter
    public static final class QuestionTypeResponse {
        @ElementList(inline = true, required = false)
        private List<KeyNoteSection> questionTypeList;

        public QuestionTypeResponse(List<KeyNoteSection> questionTypeList) {
            this.questionTypeList = questionTypeList;
        }

        public QuestionTypeResponse() {
            this(null);
        }

        @Override
        public String toString() {
            return "QuestionTypeResponse(questionTypeList=" + questionTypeList + ")";
        }
    }

    /**
     * No constructor is declared, so Simple builds this type through the implicit no-argument
     * constructor.
     */
    @Root(name = "root")
    public static final class ResourceListResponse {
        /**
         * An attribute is required by default, so a root without base_url fails to parse; the
         * chapters are collected like the other inline lists.
         */
        @Attribute(name="base_url")
        @Getter private String baseUrl;

        @ElementList(inline = true, required = false)
        @Getter private List<Chapter> resources;

        @Override
        public String toString() {
            return "QuestionTypeResponse(questionTypeList=" + resources + ")";
        }
    }

    @Root(name = "root")
    @Getter
    public static final class FrequencyResponse {
        @ElementList(inline = true, required = false)
        private List<WordFrequencies.WordFrequency> frequencyList;

        public FrequencyResponse(List<WordFrequencies.WordFrequency> frequencyList) {
            this.frequencyList = frequencyList;
        }

        public FrequencyResponse() {
            this(null);
        }

        @Override
        public String toString() {
            return "QuestionTypeResponse(questionTypeList=" + frequencyList + ")";
        }
    }

    @Root(name = "root")
    public static final class WordLevelResponse {
        /**
         * Like the other optional inline lists, this stays null when the response has no entries,
         * so check it before iterating.
         */
        @ElementList(inline = true, required = false)
        @Getter private List<Word> wordLevelList;

        @Override
        public String toString() {
            return "QuestionTypeResponse(questionTypeList=" + wordLevelList + ")";
        }
    }
}
