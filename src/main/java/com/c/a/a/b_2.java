package com.c.a.a;

import com.tickaroo.tikxml.TikXmlConfig;

import com.tickaroo.tikxml.XmlReader;

import java.io.IOException;

/**
 * Same shape as a_2, but kept in childElementBinders maps, keyed by tag name.
 */
public interface b_2<T> {
    void fromXml(XmlReader xmlReader, TikXmlConfig typeBinder, T value) throws IOException;
}
