/*
 * Carries one question type from an XML row: its id and display name as strings, exposed only
 * through getters, with other row attributes skipped.
 */
package cn.talvoza.study.data.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "row")
public final class QuestionType {
    @Attribute(name = "questiontypeid")
    private String questionTypeId;

    @Attribute(name = "QuestTypeName")
    private String questTypeName;

    public final String getQuestionTypeId() {
        return questionTypeId;
    }

    public final String getQuestTypeName() {
        return questTypeName;
    }
}
