/*
 * Maps one knowledge-point row from XML to an id and a name, both kept as strings; unmapped
 * attributes are skipped, and there are no setters.
 */
package cn.talvoza.study.data.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "row")
public final class KnowledgePoint {

    @Attribute(name = "knowledgeid")
    private String knowledgeId;

    @Attribute(name = "knowledgeName")
    private String knowledgeName;

    public final String getKnowledgeId() {
        return knowledgeId;
    }

    public final String getKnowledgeName() {
        return knowledgeName;
    }
}
