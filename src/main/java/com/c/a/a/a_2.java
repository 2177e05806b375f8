package com.c.a.a;

import com.tickaroo.tikxml.TikXmlConfig;

import com.tickaroo.tikxml.XmlReader;

import java.io.IOException;

/**
 * Fills one XML attribute into an existing value; kept in attributeBinders maps.
 */
public interface a_2<T> {
    void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, T value) throws IOException;
}
