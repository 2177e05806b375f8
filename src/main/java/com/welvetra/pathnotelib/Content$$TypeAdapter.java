/*
 * Converts a CourseFactory.Content to and from one XML element that holds all of its data in
 * thirteen attributes. The constructor fills a map from attribute name to binder, and fromXml
 * looks up each attribute it reads in that map so the binder can call the matching setter. toXml
 * writes the same names back from the getters in a fixed order. Float attributes go through the
 * float converter fetched from the TikXmlConfig on each call, and backgroundcolor goes through
 * this adapter's own color converter. The int and string attributes are passed straight to the
 * reader and writer. Child elements and text are never bound: they are skipped or rejected. The
 * "content" binder in CoursePage$$TypeAdapter reaches this adapter through
 * typeBinder.getTypeAdapter(CourseFactory.Content.class).
 */
package com.welvetra.pathnotelib;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.TypeConverterNotFoundException;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-document state. The binder map and the color converter are set up once and then
 * only read, so the same instance serves every Content element a TikXmlConfig hands it.
 */
public class Content$$TypeAdapter implements TypeAdapter<CourseFactory.Content> {

    /**
     * Keyed by the exact attribute name as it appears in the XML, and the lookup is
     * case-sensitive, so "RectX" finds no binder and is treated as unknown. The order of insertion
     * into this HashMap has no effect on reading, and the order of writing is fixed separately in
     * toXml.
     */
    private Map<String, AttributeBinder<CourseFactory.Content>> attributeBinders = new HashMap<>();

    /**
     * Used for backgroundcolor in both directions instead of a converter looked up from
     * typeBinder. Reading and writing therefore share one conversion, whatever float converter the
     * config holds.
     */
    private XmlTypeConverter.ColorTypeConverter colorConverter = new XmlTypeConverter.ColorTypeConverter();

    /**
     * Registers thirteen binders, one per attribute name. Any attribute name added here needs a
     * matching write in toXml, or the value will be read but lost on the next write.
     */
    public Content$$TypeAdapter() {
        // As an example, recty="12.5" goes to the configured float converter's read, and its
        // result is passed to setRecty. A value the converter rejects becomes an IOException that
        // aborts the whole document read.
        attributeBinders.put("recty", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                // Float attributes go through the converter typeBinder gives for float.class.
                // A TypeConverterNotFoundException passes through unchanged. Any other exception
                // is wrapped in IOException so it fits the interface's throws clause. The other
                // float binders follow the same pattern.
                try {
                    value.setRecty(typeBinder.getTypeConverter(float.class).read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        // The string is stored without conversion. Unlike the float attributes, there is no
        // try/catch wrapping here.
        attributeBinders.put("image", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                value.setImagePath(xmlReader.nextAttributeValue());
            }
        });
        attributeBinders.put("rectx", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setRectx(typeBinder.getTypeConverter(float.class).read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("backgroundwidth", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundwidth(typeBinder.getTypeConverter(float.class).read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("rectwidth", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setRectwidth(typeBinder.getTypeConverter(float.class).read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        // The attribute name "url" and the property name BackImageUrl differ, so renaming either
        // side means changing this key, the write under the same name in toXml, and the XML
        // documents together.
        attributeBinders.put("url", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                value.setBackImageUrl(xmlReader.nextAttributeValue());
            }
        });
        attributeBinders.put("backgroundheight", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundheight(typeBinder.getTypeConverter(float.class).read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        // Uses the adapter's colorConverter field instead of typeBinder. Any exception from its
        // read other than TypeConverterNotFoundException reaches the caller as an IOException.
        attributeBinders.put("backgroundcolor", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundcolor(colorConverter.read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("current_document", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                // Read with nextAttributeValueAsInt() rather than nextAttributeValue(), unlike the
                // string attributes. toXml writes the same getter back without a converter.
                value.setCurrentPosition(xmlReader.nextAttributeValueAsInt());
            }
        });
        attributeBinders.put("rectheight", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setRectheight(typeBinder.getTypeConverter(float.class).read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("backgroundx", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundx(typeBinder.getTypeConverter(float.class).read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("backgroundy", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundy(typeBinder.getTypeConverter(float.class).read(xmlReader.nextAttributeValue()));
                    return;
                } catch (TypeConverterNotFoundException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        // Stored as the raw attribute string, the same way as image and url.
        attributeBinders.put("audio", new AttributeBinder<CourseFactory.Content>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, CourseFactory.Content value) throws IOException {
                value.setAudio(xmlReader.nextAttributeValue());
            }
        });

    }

    /**
     * Starts from a new Content, so an attribute that is absent leaves that property at whatever
     * the no-argument constructor set. An attribute that appears twice runs its binder twice, and
     * the last value wins. The reader is expected to be inside the element already. In the shown
     * callers, the parent's loop runs beginElement() before this method and endElement() after it.
     */
    @Override
    public CourseFactory.Content fromXml(XmlReader xmlReader, TikXmlConfig typeBinder) throws IOException {
        CourseFactory.Content value = new CourseFactory.Content();
        // All attributes are drained before any child is looked at. The loop ends once
        // hasAttribute() turns false.
        while (xmlReader.hasAttribute()) {
            String currentAttrName = xmlReader.nextAttributeName();
            // A null result means the name has no binder, and the branch below decides whether
            // that fails or is skipped.
            AttributeBinder<CourseFactory.Content> attrBinder = attributeBinders.get(currentAttrName);
            if (attrBinder != null) {
                attrBinder.fromXml(xmlReader, typeBinder, value);
            } else {
                // An unknown attribute fails only when typeBinder.exceptionOnUnreadXml() is true. Names starting with
                // "xmlns" are namespace declarations and never fail. In every other case
                // skipAttributeValue() passes over the attribute.
                if (typeBinder.exceptionOnUnreadXml() && !currentAttrName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + currentAttrName
                            + "' at path " + xmlReader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.skipAttributeValue();
                }
            }
        }
        // Content binds no children, so this loop only runs until neither a child (hasElement())
        // nor text (hasTextContent()) is pending.
        while (xmlReader.hasElement() || xmlReader.hasTextContent()) {
            if (xmlReader.hasElement()) {
                // In strict mode the first pending child fails the read, and its tag name is
                // fetched only to build the message.
                if (typeBinder.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name '" + xmlReader.nextElementName() + "' at path " + xmlReader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // In lenient mode every pending child is passed over with the
                    // beginElement()/skipRemainingElement() pair and is not bound.
                    while (xmlReader.hasElement()) {
                        xmlReader.beginElement();
                        xmlReader.skipRemainingElement();
                    }
                }
            } else {
                // This check always holds here, because the outer loop only reaches this branch
                // when hasTextContent() was true.
                if (xmlReader.hasTextContent()) {
                    if (typeBinder.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + xmlReader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        xmlReader.skipTextContent();
                    }
                }
            }
        }
        // Returns without closing the element. In CoursePage$$TypeAdapter the caller's
        // endElement() does that.
        return value;
    }

    /**
     * A null value writes nothing, not even an empty element. With a null defaultElement the tag
     * is "content", and CoursePage$$TypeAdapter passes "content" explicitly.
     */
    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig typeBinder, CourseFactory.Content value, String defaultElement) throws IOException {
        if (value == null) {
            return;
        }
        if (defaultElement == null) {
            xmlWriter.beginElement("content");
        } else {
            xmlWriter.beginElement(defaultElement);
        }
        try {
            // Float attributes are written unconditionally, unlike the null-checked string
            // attributes. Every Content written therefore carries all eight float attributes, even
            // those never set on reading.
            xmlWriter.attribute("recty", typeBinder.getTypeConverter(float.class).write(value.getRecty()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        // A null image path produces no attribute. Reading such XML back never calls setImagePath,
        // so the property keeps its default.
        if (value.getImagePath() != null) {
            xmlWriter.attribute("image", value.getImagePath());
        }
        try {
            xmlWriter.attribute("rectx", typeBinder.getTypeConverter(float.class).write(value.getRectx()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.attribute("backgroundwidth", typeBinder.getTypeConverter(float.class).write(value.getBackgroundwidth()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.attribute("rectwidth", typeBinder.getTypeConverter(float.class).write(value.getRectwidth()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        if (value.getBackImageUrl() != null) {
            xmlWriter.attribute("url", value.getBackImageUrl());
        }
        try {
            xmlWriter.attribute("backgroundheight", typeBinder.getTypeConverter(float.class).write(value.getBackgroundheight()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            // Always written. It uses the same colorConverter instance as the backgroundcolor
            // binder, so the text it produces is what that binder reads back.
            xmlWriter.attribute("backgroundcolor", colorConverter.write(value.getBackgroundcolor()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        // Written without conversion, matching the nextAttributeValueAsInt() read.
        xmlWriter.attribute("current_document", value.getCurrentPosition());
        try {
            xmlWriter.attribute("rectheight", typeBinder.getTypeConverter(float.class).write(value.getRectheight()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.attribute("backgroundx", typeBinder.getTypeConverter(float.class).write(value.getBackgroundx()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.attribute("backgroundy", typeBinder.getTypeConverter(float.class).write(value.getBackgroundy()));
        } catch (TypeConverterNotFoundException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        // The last attribute written, and like image and url it is omitted when null.
        if (value.getAudio() != null) {
            xmlWriter.attribute("audio", value.getAudio());
        }
        // Closes the element opened above. All attributes must be written before this call, and
        // Content writes no children between them.
        xmlWriter.endElement();
    }

}
