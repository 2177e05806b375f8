/*
 * Converts a CourseFactory.CoursePages to and from an XML element named "pages" by default, with
 * two integer attributes and any number of "page" children. Reading drains the attributes through
 * a binder map, then loops over children. Each "page" child is handed to the CoursePage adapter
 * from the TikXmlConfig and appended to a list. Each bound child is closed with endElement() after
 * its binder returns. Writing emits both attributes and then one "page" element per list entry.
 */
package com.welvetra.pathnotelib;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePages$$TypeAdapter implements TypeAdapter<CourseFactory.CoursePages> {

    private Map<String, AttributeBinder<CourseFactory.CoursePages>> attributeBinders = new HashMap<>();
    /**
     * Only one child tag, "page", is registered. Any other child is skipped or rejected in the
     * loop below.
     */
    private Map<String, ChildElementBinder<CourseFactory.CoursePages>> childElementBinders = new HashMap<>();

    public CoursePages$$TypeAdapter() {
        attributeBinders.put("total", new AttributeBinder<CourseFactory.CoursePages>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePages value) throws IOException {
                // The "total" attribute sets size, which is stored as read and not compared with
                // the number of "page" children that follow.
                value.setSize(xmlReader.nextAttributeValueAsInt());
            }
        });
        // Parsed as an int and stored without any range check against the page list.
        attributeBinders.put("current_page", new AttributeBinder<CourseFactory.CoursePages>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePages value) throws IOException {
                value.setCurrentPage(xmlReader.nextAttributeValueAsInt());
            }
        });
        // The list is created lazily on the first "page" child, so it stays unset when there are
        // none. Pages are appended in document order.
        childElementBinders.put("page", new ChildElementBinder<CourseFactory.CoursePages>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePages value) throws IOException {
                if (value.getPageList() == null) {
                    value.setPageList(new ArrayList<CourseFactory.CoursePage>());
                }
                value.getPageList().add(typeBinder.getTypeAdapter(CourseFactory.CoursePage.class).fromXml(xmlReader, typeBinder));
            }
        });

    }

    @Override
    public CourseFactory.CoursePages fromXml(XmlReader xmlReader, TikXmlConfig typeBinder) throws IOException {
        CourseFactory.CoursePages value = new CourseFactory.CoursePages();
        while (xmlReader.hasAttribute()) {
            String currentAttrName = xmlReader.nextAttributeName();
            AttributeBinder<CourseFactory.CoursePages> attrBinder = attributeBinders.get(currentAttrName);
            if (attrBinder != null) {
                attrBinder.fromXml(xmlReader, typeBinder, value);
            } else {
                // Strict mode fails on unknown attributes except those starting with "xmlns".
                // Lenient mode passes over them with skipAttributeValue().
                if (typeBinder.exceptionOnUnreadXml() && !currentAttrName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + currentAttrName
                            + "' at path " + xmlReader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.skipAttributeValue();
                }
            }
        }
        // Runs until neither a child nor text is pending. beginElement() precedes
        // nextElementName() so the tag name is this child's. endElement() follows a bound child,
        // and skipRemainingElement() handles an unmapped one.
        while (true) {
            if (xmlReader.hasElement()) {
                xmlReader.beginElement();
                String currentTagName = xmlReader.nextElementName();
                ChildElementBinder<CourseFactory.CoursePages> childElementBinder;
                childElementBinder = childElementBinders.get(currentTagName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(xmlReader, typeBinder, value);
                    xmlReader.endElement();
                } else {
                    if (typeBinder.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + currentTagName
                                + "> at path '" + xmlReader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        xmlReader.skipRemainingElement();
                    }
                }
            } else if (xmlReader.hasTextContent()) {
                if (typeBinder.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + xmlReader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.skipTextContent();
                }
            } else {
                // Returns once nothing is pending. Closing the "pages" element itself is left to
                // the caller.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig typeBinder, CourseFactory.CoursePages value, String defaultElement) throws IOException {
        if (value == null) {
            return;
        }
        if (defaultElement == null) {
            xmlWriter.beginElement("pages");
        } else {
            xmlWriter.beginElement(defaultElement);
        }
        // Taken from getSize(), not from the list. For example, a size of 5 with three pages
        // writes total="5" followed by three "page" elements.
        xmlWriter.attribute("total", value.getSize());
        xmlWriter.attribute("current_page", value.getCurrentPage());
        if (value.getPageList() != null) {
            List<CourseFactory.CoursePage> itemList = value.getPageList();
            int listSize = itemList.size();
            for (int i = 0; i < listSize; i++) {
                CourseFactory.CoursePage item = itemList.get(i);
                // Each page is written under the "page" tag that the "page" binder reads, so a
                // round trip keeps the order of the pages.
                typeBinder.getTypeAdapter(CourseFactory.CoursePage.class).toXml(xmlWriter, typeBinder, item, "page");
            }
        }
        // Closes "pages" only after every page element, with its nested children, has been
        // written.
        xmlWriter.endElement();
    }

}
