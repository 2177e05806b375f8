package com.c.a.a;

import com.tickaroo.tikxml.TikXmlConfig;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;

/**
 * Whole-type adapter: fromXml builds a new value, toXml writes one out.
 */
public interface c_2<T> {

    T fromXml(XmlReader xmlReader, TikXmlConfig typeBinder) throws IOException;

    void toXml(XmlWriter xmlWriter, TikXmlConfig typeBinder, T value, String defaultElementName) throws IOException;
}
