package com.welvetra.pathnotelib;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.a.c_2;
import com.c.a.j;
import com.c.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps CourseFactory.CoursePage: four attributes, repeated "objects" children read as SubPage
 * items, and one "content" child.
 */
public class CoursePage$$TypeAdapter implements c_2<CourseFactory.CoursePage> {

    private Map<String, a_2<CourseFactory.CoursePage>> attributeBinders = new HashMap<>();
    private Map<String, b_2<CourseFactory.CoursePage>> childElementBinders = new HashMap<>();

    public CoursePage$$TypeAdapter() {
        attributeBinders.put("creator", new a_2<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePage value) throws IOException {
                value.setCreator(xmlReader.g());
            }
        });
        attributeBinders.put("id", new a_2<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePage value) throws IOException {
                value.setId(xmlReader.i());
            }
        });
        attributeBinders.put("type", new a_2<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePage value) throws IOException {
                value.setType(xmlReader.h());
            }
        });
        attributeBinders.put("status", new a_2<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePage value) throws IOException {
                value.setStatus(xmlReader.h());
            }
        });
        childElementBinders.put("objects", new b_2<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePage value) throws IOException {
                // The list is created on the first "objects" child, so a page without any keeps a
                // null list. Later children are appended in document order.
                if (value.getSubPageList() == null) {
                    value.setSubPageList(new ArrayList<CourseFactory.SubPage>());
                }
                value.getSubPageList().add(typeBinder.b(CourseFactory.SubPage.class).fromXml(xmlReader, typeBinder));
            }
        });
        childElementBinders.put("content", new b_2<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePage value) throws IOException {
                // Assigned directly, so if "content" appears more than once the last one wins.
                value.content = typeBinder.b(CourseFactory.Content.class).fromXml(xmlReader, typeBinder);
            }
        });

    }

    @Override
    public CourseFactory.CoursePage fromXml(j xmlReader, com.c.a.b_2 typeBinder) throws IOException {
        CourseFactory.CoursePage value = new CourseFactory.CoursePage();
        while (xmlReader.e()) {
            String currentAttrName = xmlReader.f();
            a_2<CourseFactory.CoursePage> attrBinder = attributeBinders.get(currentAttrName);
            if (attrBinder != null) {
                attrBinder.fromXml(xmlReader, typeBinder, value);
            } else {
                // Strict mode fails on unknown attributes except those starting with "xmlns".
                // Lenient mode passes over them with j().
                if (typeBinder.a() && !currentAttrName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + currentAttrName
                            + "' at path " + xmlReader.m() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.j();
                }
            }
        }
        // Loops until neither a child nor text is pending, then returns the filled value.
        while (true) {
            if (xmlReader.d()) {
                // b() must run before n() so the tag name read belongs to this child. A bound
                // child is followed by c(), while an unmapped child gets o() instead.
                xmlReader.b();
                String currentTagName = xmlReader.n();
                b_2<CourseFactory.CoursePage> childElementBinder;
                childElementBinder = childElementBinders.get(currentTagName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(xmlReader, typeBinder, value);
                    xmlReader.c();
                } else {
                    if (typeBinder.a()) {
                        throw new IOException("Could not map the xml element with the tag name <" + currentTagName
                                + "> at path '" + xmlReader.m() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        xmlReader.o();
                    }
                }
            } else if (xmlReader.k()) {
                if (typeBinder.a()) {
                    throw new IOException("Could not map the xml element's text content at path '" + xmlReader.m()
                            + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.l();
                }
            } else {
                return value;
            }
        }
    }

    @Override
    public void toXml(l xmlWriter, com.c.a.b_2 typeBinder, CourseFactory.CoursePage value, String defaultElement) throws IOException {
        if (value == null) {
            return;
        }
        if (defaultElement == null) {
            xmlWriter.a("page");
        } else {
            xmlWriter.a(defaultElement);
        }
        if (value.getCreator() != null) {
            xmlWriter.a("creator", value.getCreator());
        }
        // id, type and status are always written; creator only when non-null.
        xmlWriter.a("id", value.getId());
        xmlWriter.a("type", value.getType());
        xmlWriter.a("status", value.getStatus());
        // Each SubPage is written under "objects", the key childElementBinders reads, so the
        // output reads back. A null or empty list writes no children, and both read back as a null
        // list.
        if (value.getSubPageList() != null) {
            List<CourseFactory.SubPage> itemList = value.getSubPageList();
            int listSize = itemList.size();
            for (int i = 0; i < listSize; i++) {
                CourseFactory.SubPage item = itemList.get(i);
                typeBinder.b(CourseFactory.SubPage.class).toXml(xmlWriter, typeBinder, item, "objects");
            }
        }
        // Written under "content" to match its binder key; a null content writes no element.
        if (value.content != null) {
            typeBinder.b(CourseFactory.Content.class).toXml(xmlWriter, typeBinder, value.content, "content");
        }
        xmlWriter.a();
    }

}
