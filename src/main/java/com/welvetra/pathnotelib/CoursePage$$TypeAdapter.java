/*
 * Converts a CourseFactory.CoursePage to and from an XML element named "page" by default, which
 * carries four attributes and two kinds of child elements. Reading first drains the attributes
 * through a name-to-binder map. It then loops over children, calling beginElement() and
 * nextElementName(), dispatching by tag to a child binder and closing each bound child with
 * endElement(). An "objects" child is parsed by the SubPage adapter and appended to a list, and a
 * "content" child is parsed by the Content adapter into the content field. Writing emits the
 * attributes, then every list item as "objects", then content. CoursePages$$TypeAdapter calls this
 * adapter for each "page" child.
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

public class CoursePage$$TypeAdapter implements TypeAdapter<CourseFactory.CoursePage> {

    private Map<String, AttributeBinder<CourseFactory.CoursePage>> attributeBinders = new HashMap<>();
    /**
     * Keyed by child tag name. The binders parse only the inside of the child, because the loop in
     * fromXml opens and closes it.
     */
    private Map<String, ChildElementBinder<CourseFactory.CoursePage>> childElementBinders = new HashMap<>();

    public CoursePage$$TypeAdapter() {
        attributeBinders.put("creator", new AttributeBinder<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePage value) throws IOException {
                value.setCreator(xmlReader.nextAttributeValue());
            }
        });
        attributeBinders.put("id", new AttributeBinder<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePage value) throws IOException {
                // id is parsed as a long, while type and status below are parsed as ints, and
                // toXml writes each back with the matching getter.
                value.setId(xmlReader.nextAttributeValueAsLong());
            }
        });
        attributeBinders.put("type", new AttributeBinder<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePage value) throws IOException {
                value.setType(xmlReader.nextAttributeValueAsInt());
            }
        });
        attributeBinders.put("status", new AttributeBinder<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePage value) throws IOException {
                value.setStatus(xmlReader.nextAttributeValueAsInt());
            }
        });
        // The list is created only when the first "objects" child arrives, so a page without such
        // children never has setSubPageList called. Children are appended in document order, so
        // "objects" A, B, C give a list [A, B, C].
        childElementBinders.put("objects", new ChildElementBinder<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePage value) throws IOException {
                if (value.getSubPageList() == null) {
                    value.setSubPageList(new ArrayList<CourseFactory.SubPage>());
                }
                value.getSubPageList().add(typeBinder.getTypeAdapter(CourseFactory.SubPage.class).fromXml(xmlReader, typeBinder));
            }
        });
        childElementBinders.put("content", new ChildElementBinder<CourseFactory.CoursePage>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.CoursePage value) throws IOException {
                // Assigns the field directly with no list. A second "content" child replaces the
                // first one parsed.
                value.content = typeBinder.getTypeAdapter(CourseFactory.Content.class).fromXml(xmlReader, typeBinder);
            }
        });

    }

    @Override
    public CourseFactory.CoursePage fromXml(XmlReader xmlReader, TikXmlConfig typeBinder) throws IOException {
        CourseFactory.CoursePage value = new CourseFactory.CoursePage();
        while (xmlReader.hasAttribute()) {
            String currentAttrName = xmlReader.nextAttributeName();
            AttributeBinder<CourseFactory.CoursePage> attrBinder = attributeBinders.get(currentAttrName);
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
        // Runs until neither a child nor text is pending. Children may come in any order, because
        // each one is dispatched by its tag name.
        while (true) {
            if (xmlReader.hasElement()) {
                // beginElement() must run before nextElementName() so the tag name read belongs
                // to this child. A bound child is followed by endElement(), while an unmapped
                // child gets skipRemainingElement() instead.
                xmlReader.beginElement();
                String currentTagName = xmlReader.nextElementName();
                ChildElementBinder<CourseFactory.CoursePage> childElementBinder;
                childElementBinder = childElementBinders.get(currentTagName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(xmlReader, typeBinder, value);
                    // Called after the child binder so the reader leaves this child before the
                    // next iteration. The nested adapter's fromXml does not close the element
                    // itself.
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
                // The only normal exit. It leaves the page element open for the caller, and
                // CoursePages$$TypeAdapter closes it with endElement().
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig typeBinder, CourseFactory.CoursePage value, String defaultElement) throws IOException {
        if (value == null) {
            return;
        }
        if (defaultElement == null) {
            xmlWriter.beginElement("page");
        } else {
            xmlWriter.beginElement(defaultElement);
        }
        if (value.getCreator() != null) {
            xmlWriter.attribute("creator", value.getCreator());
        }
        // id, type and status are written unconditionally, while creator appears only when it is
        // non-null.
        xmlWriter.attribute("id", value.getId());
        xmlWriter.attribute("type", value.getType());
        xmlWriter.attribute("status", value.getStatus());
        // Each SubPage becomes its own "objects" element in list order, the tag the "objects"
        // binder reads. A round trip therefore keeps both the order and the count of the list.
        if (value.getSubPageList() != null) {
            List<CourseFactory.SubPage> itemList = value.getSubPageList();
            int listSize = itemList.size();
            for (int i = 0; i < listSize; i++) {
                CourseFactory.SubPage item = itemList.get(i);
                typeBinder.getTypeAdapter(CourseFactory.SubPage.class).toXml(xmlWriter, typeBinder, item, "objects");
            }
        }
        // Written after all "objects" children. Reading does not depend on this order, since each
        // child is dispatched by tag.
        if (value.content != null) {
            typeBinder.getTypeAdapter(CourseFactory.Content.class).toXml(xmlWriter, typeBinder, value.content, "content");
        }
        xmlWriter.endElement();
    }

}
