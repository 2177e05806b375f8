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
 * Maps CourseFactory.CoursePages: "total" and "current_page" attributes plus repeated "page"
 * children.
 */
public class CoursePages$$TypeAdapter implements c_2<CourseFactory.CoursePages> {

    private Map<String, a_2<CourseFactory.CoursePages>> attributeBinders = new HashMap<>();
    private Map<String, b_2<CourseFactory.CoursePages>> childElementBinders = new HashMap<>();

    public CoursePages$$TypeAdapter() {
        attributeBinders.put("total", new a_2<CourseFactory.CoursePages>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePages value) throws IOException {
                // The attribute is "total" but the setter is setSize. toXml writes getSize back
                // under the same name.
                value.setSize(xmlReader.h());
            }
        });
        attributeBinders.put("current_page", new a_2<CourseFactory.CoursePages>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePages value) throws IOException {
                value.setCurrentPage(xmlReader.h());
            }
        });
        childElementBinders.put("page", new b_2<CourseFactory.CoursePages>() {
            @Override
            public void fromXml(j xmlReader, com.c.a.b_2 typeBinder, CourseFactory.CoursePages value) throws IOException {
                // Created on the first "page" child, so a document without pages leaves the list
                // null. Pages keep document order.
                if (value.getPageList() == null) {
                    value.setPageList(new ArrayList<CourseFactory.CoursePage>());
                }
                value.getPageList().add(typeBinder.b(CourseFactory.CoursePage.class).fromXml(xmlReader, typeBinder));
            }
        });

    }

    @Override
    public CourseFactory.CoursePages fromXml(j xmlReader, com.c.a.b_2 typeBinder) throws IOException {
        CourseFactory.CoursePages value = new CourseFactory.CoursePages();
        while (xmlReader.e()) {
            String currentAttrName = xmlReader.f();
            a_2<CourseFactory.CoursePages> attrBinder = attributeBinders.get(currentAttrName);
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
        // Runs until neither a child nor text is pending. b() precedes n() so the tag name is this
        // child's. c() follows a bound child, and o() handles an unmapped one.
        while (true) {
            if (xmlReader.d()) {
                xmlReader.b();
                String currentTagName = xmlReader.n();
                b_2<CourseFactory.CoursePages> childElementBinder;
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
    public void toXml(l xmlWriter, com.c.a.b_2 typeBinder, CourseFactory.CoursePages value, String defaultElement) throws IOException {
        if (value == null) {
            return;
        }
        // Defaults to "pages" when the caller supplies no element name.
        if (defaultElement == null) {
            xmlWriter.a("pages");
        } else {
            xmlWriter.a(defaultElement);
        }
        // total comes from getSize, not from the list length. Reading does not check the two
        // against each other.
        xmlWriter.a("total", value.getSize());
        xmlWriter.a("current_page", value.getCurrentPage());
        // Each page is written under "page", the key childElementBinders reads, and the CoursePage
        // adapter writes that page's own children. A null or empty list writes no pages.
        if (value.getPageList() != null) {
            List<CourseFactory.CoursePage> itemList = value.getPageList();
            int listSize = itemList.size();
            for (int i = 0; i < listSize; i++) {
                CourseFactory.CoursePage item = itemList.get(i);
                typeBinder.b(CourseFactory.CoursePage.class).toXml(xmlWriter, typeBinder, item, "page");
            }
        }
        xmlWriter.a();
    }

}
