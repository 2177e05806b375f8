/*
 * Converts a CourseFactory.SubPage to and from an element whose only mapped content is a list of
 * child elements named "object", each holding one Painter. Reading rejects or skips every
 * attribute. It then loops over the children, handing each "object" to the Painter adapter from
 * the config and appending the result. Writing emits the painters in list order under "object", so
 * a write followed by a read keeps their order.
 */
package com.welvetra.pathnotelib;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubPage$$TypeAdapter implements TypeAdapter<CourseFactory.SubPage> {

  /**
   * Holds the single key "object". Any other child tag counts as unmapped.
   */
  private Map<String, ChildElementBinder<CourseFactory.SubPage>> childElementBinders = new HashMap<>();

  public SubPage$$TypeAdapter() {

      childElementBinders.put("object", new ChildElementBinder<CourseFactory.SubPage>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context, CourseFactory.SubPage value) throws IOException {
              // The list is created on the first "object" child. A SubPage without such children
              // keeps whatever the constructor left in this field.
              if (value.getLinePainters() == null) {
                  value.setLinePainters(new ArrayList<CourseFactory.Painter>());
              }
              // The Painter adapter is fetched from the config for each child, and painters are
              // appended in document order.
              value.getLinePainters().add(context.getTypeAdapter(CourseFactory.Painter.class).fromXml(reader, context));
          }
      });

  }

  @Override
  public CourseFactory.SubPage fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
        CourseFactory.SubPage _object = new CourseFactory.SubPage();
        // SubPage maps no attributes, so in strict mode any attribute not starting with "xmlns"
        // aborts the parse. Otherwise each one is skipped.
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if(context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path "
                + reader.getPath() + " to java class. Have you annotated such a field in your java class to "
                + "map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder"
                + "().exceptionOnUnreadXml(false).build().");
          } else {
            reader.skipAttributeValue();
          }
        }

        // Apart from exceptions, the break below is the only way out. It is reached once no child
        // element or text remains.
        while (true) {
          if (reader.hasElement()) {
            // The element is opened before its name is read. The binder parses inside it, and
            // endElement then closes it, because Painter's fromXml leaves it open.
            reader.beginElement();
            String elementTagName = reader.nextElementName();
            ChildElementBinder<CourseFactory.SubPage> objectChildElementBinder = childElementBinders.get(elementTagName);
            if(objectChildElementBinder != null) {
              objectChildElementBinder.fromXml(reader, context, _object);
              reader.endElement();
            } else {
              if(context.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element with the tag name <" + elementTagName + "> at "
                    + "path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to "
                    + "map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder"
                    + "().exceptionOnUnreadXml(false).build().");
              } else {
                // The unknown child has already been opened, so the skip consumes the rest of it
                // through its end tag.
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
            } else {
              break;
            }
          }
        }
    return _object;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig context, CourseFactory.SubPage object,
      String elementName) throws IOException {
        if (object != null) {
          if(elementName == null) {
            // "objects" is the default tag when the caller gives none.
            writer.beginElement("objects");
          } else {
            writer.beginElement(elementName);
          }
          if (object.getLinePainters() != null) {
              List<CourseFactory.Painter> elementList = object.getLinePainters();
              int size = elementList.size();
              // A null entry is passed on, and Painter's toXml writes nothing for null, so null
              // items are dropped from the output.
              for (int i = 0; i < size; i++) {
                CourseFactory.Painter item = elementList.get(i);
                 context.getTypeAdapter(CourseFactory.Painter.class).toXml(writer, context, item, "object");
              }
          }
          writer.endElement();
        }
  }

}
