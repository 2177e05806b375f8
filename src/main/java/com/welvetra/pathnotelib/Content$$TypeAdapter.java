package com.welvetra.pathnotelib;

import com.c.a.a.a_2;
import com.c.a.a.c_2;
import com.c.a.b_2;
import com.c.a.f;
import com.c.a.j;
import com.c.a.l;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps CourseFactory.Content from attributes only. It has no child element binders, so any child
 * element or text is either an error or passed over.
 */
public class Content$$TypeAdapter implements c_2<CourseFactory.Content> {

    /**
     * Keyed by the exact XML attribute name, which differs from some setter names: "url" sets
     * BackImageUrl, "image" sets ImagePath, and "current_document" sets CurrentPosition. Renaming
     * a setter does not change the XML name.
     */
    private Map<String, a_2<CourseFactory.Content>> attributeBinders = new HashMap<>();

    /**
     * One converter instance serves both the read and the write of backgroundcolor, so both sides
     * use the same text form.
     */
    private XmlTypeConverter.ColorTypeConverter colorConverter = new XmlTypeConverter.ColorTypeConverter();

    public Content$$TypeAdapter() {
        attributeBinders.put("recty", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                // Float attributes go through the converter typeBinder gives for float.class.
                // Exceptions of type f pass through unchanged. Any other exception is wrapped in
                // IOException so it fits the interface's throws clause. The other float binders
                // follow the same pattern.
                try {
                    value.setRecty(typeBinder.a(float.class).read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("image", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                value.setImagePath(xmlReader.g());
            }
        });
        attributeBinders.put("rectx", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setRectx(typeBinder.a(float.class).read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("backgroundwidth", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundwidth(typeBinder.a(float.class).read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("rectwidth", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setRectwidth(typeBinder.a(float.class).read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("url", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                value.setBackImageUrl(xmlReader.g());
            }
        });
        attributeBinders.put("backgroundheight", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundheight(typeBinder.a(float.class).read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("backgroundcolor", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundcolor(colorConverter.read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("current_document", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                // Read with h() rather than g(), unlike the string attributes. toXml writes the
                // same getter back without a converter.
                value.setCurrentPosition(xmlReader.h());
            }
        });
        attributeBinders.put("rectheight", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setRectheight(typeBinder.a(float.class).read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("backgroundx", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundx(typeBinder.a(float.class).read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("backgroundy", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                try {
                    value.setBackgroundy(typeBinder.a(float.class).read(xmlReader.g()));
                    return;
                } catch (f ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        });
        attributeBinders.put("audio", new a_2<CourseFactory.Content>() {
            @Override
            public void fromXml(j xmlReader, b_2 typeBinder, CourseFactory.Content value) throws IOException {
                value.setAudio(xmlReader.g());
            }
        });

    }

    @Override
    public CourseFactory.Content fromXml(j xmlReader, b_2 typeBinder) throws IOException {
        CourseFactory.Content value = new CourseFactory.Content();
        // All attributes are drained before any child is looked at. The loop ends once e() turns
        // false.
        while (xmlReader.e()) {
            String currentAttrName = xmlReader.f();
            a_2<CourseFactory.Content> attrBinder = attributeBinders.get(currentAttrName);
            if (attrBinder != null) {
                attrBinder.fromXml(xmlReader, typeBinder, value);
            } else {
                // An unknown attribute fails only when typeBinder.a() is true. Names starting with
                // "xmlns" are namespace declarations and never fail. In every other case j()
                // passes over the attribute.
                if (typeBinder.a() && !currentAttrName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + currentAttrName
                            + "' at path " + xmlReader.m() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.j();
                }
            }
        }
        // Content binds no children, so this loop only runs until neither a child (d()) nor text
        // (k()) is pending.
        while (xmlReader.d() || xmlReader.k()) {
            if (xmlReader.d()) {
                if (typeBinder.a()) {
                    throw new IOException("Could not map the xml element with the tag name '" + xmlReader.n() + "' at path " + xmlReader.m() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // In lenient mode every pending child is passed over with the b()/o() pair and
                    // is not bound.
                    while (xmlReader.d()) {
                        xmlReader.b();
                        xmlReader.o();
                    }
                }
            } else {
                if (xmlReader.k()) {
                    if (typeBinder.a()) {
                        throw new IOException("Could not map the xml element's text content at path '" + xmlReader.m() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        xmlReader.l();
                    }
                }
            }
        }
        return value;
    }

    @Override
    public void toXml(l xmlWriter, b_2 typeBinder, CourseFactory.Content value, String defaultElement) throws IOException {
        // A null value writes nothing at all, not even an empty element.
        if (value == null) {
            return;
        }
        // Without a caller-chosen name the element is "content". CoursePage uses the same name
        // both when writing and when binding this type.
        if (defaultElement == null) {
            xmlWriter.a("content");
        } else {
            xmlWriter.a(defaultElement);
        }
        // Float attributes and backgroundcolor are always written, so a value that was never read
        // still emits its defaults. The string attributes below are left out when null.
        try {
            xmlWriter.a("recty", typeBinder.a(float.class).write(value.getRecty()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        if (value.getImagePath() != null) {
            xmlWriter.a("image", value.getImagePath());
        }
        try {
            xmlWriter.a("rectx", typeBinder.a(float.class).write(value.getRectx()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.a("backgroundwidth", typeBinder.a(float.class).write(value.getBackgroundwidth()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.a("rectwidth", typeBinder.a(float.class).write(value.getRectwidth()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        if (value.getBackImageUrl() != null) {
            xmlWriter.a("url", value.getBackImageUrl());
        }
        try {
            xmlWriter.a("backgroundheight", typeBinder.a(float.class).write(value.getBackgroundheight()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.a("backgroundcolor", colorConverter.write(value.getBackgroundcolor()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        // Written without conversion, matching the h() read.
        xmlWriter.a("current_document", value.getCurrentPosition());
        try {
            xmlWriter.a("rectheight", typeBinder.a(float.class).write(value.getRectheight()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.a("backgroundx", typeBinder.a(float.class).write(value.getBackgroundx()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        try {
            xmlWriter.a("backgroundy", typeBinder.a(float.class).write(value.getBackgroundy()));
        } catch (f ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(ex);
        }
        if (value.getAudio() != null) {
            xmlWriter.a("audio", value.getAudio());
        }
        // Pairs with the a(name) call at the top. Every path that wrote the name reaches this call
        // or throws.
        xmlWriter.a();
    }

}
