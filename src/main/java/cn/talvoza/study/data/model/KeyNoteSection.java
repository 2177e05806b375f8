/*
 * Maps one XML element named row onto four fields by attribute name through Simple XML; strict =
 * false lets parsing ignore attributes or child elements this class does not declare.
 */
package cn.talvoza.study.data.model;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One row of the key-note section list: a question category (id, name) under a section type
 * (sectionId, sectionName).
 */
@Root(strict = false, name = "row")
public final class KeyNoteSection implements Serializable {
    @Attribute(name = "sectiontypeid")
    private int sectionId;

    @Attribute(name = "sectiontypename")
    private String sectionName;

    @Attribute(name = "questioncategoryid")
    private int id;

    @Attribute(name = "questioncategoryname")
    private String name;

    public final int getSectionId() {
        return sectionId;
    }

    public final String getSectionName() {
        return sectionName;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
