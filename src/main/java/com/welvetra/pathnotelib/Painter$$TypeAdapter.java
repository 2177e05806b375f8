/*
 * Converts a CourseFactory.Painter to and from one XML element whose data sits entirely in
 * attributes. Reading creates an empty Painter and walks its attributes. Each name is looked up in
 * a map of binders filled by the constructor, and the binder parses the value and calls the
 * matching setter. Any child elements or text are then rejected or skipped, depending on
 * exceptionOnUnreadXml. Writing emits the same attribute names, leaving out the two point lists,
 * the type and the times when they are null. The converter instances are created once per adapter
 * and shared by every binder and by toXml.
 */
package com.welvetra.pathnotelib;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.TypeConverterNotFoundException;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Painter$$TypeAdapter implements TypeAdapter<CourseFactory.Painter> {

  /**
   * Keyed by attribute name and filled only in the constructor. An unknown name gets null from
   * get, which fromXml treats as an unmapped attribute.
   */
  private Map<String, AttributeBinder<CourseFactory.Painter>> attributeBinders = new HashMap<>();

  /**
   * The converters are held as fields so each binder and toXml reuse one instance. Only "size"
   * instead asks the TikXmlConfig for its float converter.
   */
  private XmlTypeConverter.ColorTypeConverter colorTypeConverter = new XmlTypeConverter.ColorTypeConverter();

  private XmlTypeConverter.TimeTypeConverter timeTypeConverter = new XmlTypeConverter.TimeTypeConverter();

  private XmlTypeConverter.PaintTypeConverter paintTypeConverter = new XmlTypeConverter.PaintTypeConverter();

  private XmlTypeConverter.BooleanTypeConverter booleanTypeConverter = new XmlTypeConverter.BooleanTypeConverter();

  private XmlTypeConverter.PointTypeConverter pointTypeConverter = new XmlTypeConverter.PointTypeConverter();

  public Painter$$TypeAdapter() {

      attributeBinders.put("size", new AttributeBinder<CourseFactory.Painter>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context,
              CourseFactory.Painter value) throws IOException {
              try {
                  // "size" is parsed by whatever converter the config has registered for
                  // float.class, so its text format depends on that registration.
                  value.setLineWidth(context.getTypeConverter(float.class).read(reader.nextAttributeValue()));
              } catch (TypeConverterNotFoundException e) {
                  // This catch must come before the Exception catch. Without it, a
                  // missing-converter error would be wrapped like any other failure.
                  throw e;
              } catch (Exception e) {
                  // Any other failure, such as a NumberFormatException from malformed text, is
                  // wrapped in IOException so that it fits the binder's signature.
                  throw new IOException(e);
              }
          }
      });

      attributeBinders.put("color", new AttributeBinder<CourseFactory.Painter>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context,
              CourseFactory.Painter value) throws IOException {
              try {
                  // Parsed with Color.parseColor, for example "#FF0000". A missing value falls
                  // back to black inside the converter.
                  value.setLineColor(colorTypeConverter.read(reader.nextAttributeValue()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }
      });

      attributeBinders.put("ys", new AttributeBinder<CourseFactory.Painter>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context,
              CourseFactory.Painter value) throws IOException {
              try {
                  // "ys" holds comma-separated floats, so "1.5,2" becomes [1.5, 2.0]. An empty
                  // value gives an empty list.
                  value.setYPoints(pointTypeConverter.read(reader.nextAttributeValue()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }
      });

      attributeBinders.put("id", new AttributeBinder<CourseFactory.Painter>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context,
              CourseFactory.Painter value) throws IOException {
              // Read straight as an int by the reader, with no converter and no wrapping, so a bad
              // number surfaces as whatever the reader throws.
              value.setId(reader.nextAttributeValueAsInt());
          }
      });

      attributeBinders.put("xs", new AttributeBinder<CourseFactory.Painter>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context,
              CourseFactory.Painter value) throws IOException {
              try {
                  value.setXPoints(pointTypeConverter.read(reader.nextAttributeValue()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }
      });

      attributeBinders.put("type", new AttributeBinder<CourseFactory.Painter>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context,
              CourseFactory.Painter value) throws IOException {
              try {
                  // The value is an integer code that CourseFactory.INSTANCE.getPaintType turns
                  // into a PaintType.
                  value.setType(paintTypeConverter.read(reader.nextAttributeValue()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }
      });

      attributeBinders.put("dash", new AttributeBinder<CourseFactory.Painter>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context,
              CourseFactory.Painter value) throws IOException {
              try {
                  // Only the exact text "1" gives true. Any other value, including "true", gives
                  // false.
                  value.setLineIsDash(booleanTypeConverter.read(reader.nextAttributeValue()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }
      });

      attributeBinders.put("ts", new AttributeBinder<CourseFactory.Painter>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context,
              CourseFactory.Painter value) throws IOException {
              try {
                  // "ts" holds comma-separated whole numbers, so "100,250" becomes [100, 250].
                  value.setTimes(timeTypeConverter.read(reader.nextAttributeValue()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }
      });

  }

  @Override
  public CourseFactory.Painter fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
        CourseFactory.Painter _object = new CourseFactory.Painter();
        // Every branch consumes the attribute's value, either in the binder or by skipping it,
        // before the next name is read.
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          AttributeBinder<CourseFactory.Painter> attributeBinder = attributeBinders.get(attributeName);
          if(attributeBinder != null) {
            attributeBinder.fromXml(reader, context, _object);
          } else {
            // Names starting with "xmlns" are skipped even in strict mode. With strict mode off,
            // every unknown attribute is skipped.
            if(context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path "
                  + reader.getPath() + " to java class. Have you annotated such a field in your java class to "
                  + "map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder"
                  + "().exceptionOnUnreadXml(false).build().");
            } else {
              reader.skipAttributeValue();
            }
          }
        }

        // No child elements or text are mapped for Painter, so anything after the attributes is
        // either an error or discarded. The loop ends when neither remains.
        while (reader.hasElement() || reader.hasTextContent()) {
          if (reader.hasElement()) {
            // In strict mode the first child element aborts the parse, and the error names its
            // tag.
            if(context.exceptionOnUnreadXml()) {
              throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName()
                  + "' at path " + reader.getPath() + " to java class. Have you annotated such a field "
                  + "in your java class to map this xml attribute? Otherwise you can turn this error message off "
                  + "with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
              // Each child is opened and then skipped whole, including any nested content.
              while (reader.hasElement()) {
                reader.beginElement();
                reader.skipRemainingElement();
              }
            }
          } else {
            if (reader.hasTextContent()) {
              if (context.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath()
                    + " to java class. Have you annotated such a field in your java class to "
                    + "map the xml element's text content? Otherwise you can turn this error message off "
                    +"with TikXml.Builder().exceptionOnUnreadXml(false).build().");
              } else {
                reader.skipTextContent();  // skip over
              }
            }
          }
        }
    // Returns without closing the element. SubPage's binder calls endElement after this returns.
    return _object;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig context, CourseFactory.Painter object,
      String elementName) throws IOException {
        // A null Painter writes nothing, not even an empty element.
        if (object != null) {
          if(elementName == null) {
            // "painter" is the default tag. SubPage passes "object" instead.
            writer.beginElement("painter");
          } else {
            writer.beginElement(elementName);
          }
          try {
              // Size, color, id and dash are written every time. The other attributes are
              // null-checked, so when one is absent it is simply not set on reading.
              writer.attribute("size", context.getTypeConverter(float.class).write(object.getLineWidth()));
          } catch (TypeConverterNotFoundException e) {
              throw e;
          } catch (Exception e) {
              throw new IOException(e);
          }

          try {
              // Written as "#RRGGBB" with the alpha byte dropped. For example, 0x8000FF00 becomes
              // "#00FF00", which reads back as opaque green.
              writer.attribute("color", colorTypeConverter.write(object.getLineColor()));
          } catch (TypeConverterNotFoundException e) {
              throw e;
          } catch (Exception e) {
              throw new IOException(e);
          }

          if (object.getYPoints() != null) {
              try {
                  writer.attribute("ys", pointTypeConverter.write(object.getYPoints()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }

              // The id is written without a converter, matching nextAttributeValueAsInt on the
              // read side.
              writer.attribute("id", object.getId());

          if (object.getXPoints() != null) {
              try {
                  writer.attribute("xs", pointTypeConverter.write(object.getXPoints()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }

          if (object.getType() != null) {
              try {
                  writer.attribute("type", paintTypeConverter.write(object.getType()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }

          try {
              // Written as "1" or "0", and "1" is the only value read back as true.
              writer.attribute("dash", booleanTypeConverter.write(object.getLineIsDash()));
          } catch (TypeConverterNotFoundException e) {
              throw e;
          } catch (Exception e) {
              throw new IOException(e);
          }

          if (object.getTimes() != null) {
              try {
                  writer.attribute("ts", timeTypeConverter.write(object.getTimes()));
              } catch (TypeConverterNotFoundException e) {
                  throw e;
              } catch (Exception e) {
                  throw new IOException(e);
              }
          }

          // Closes the element opened under either tag name above.
          writer.endElement();
        }
  }

}
