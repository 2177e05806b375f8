package com.c.a.a;

import com.c.a.j;
import com.c.a.l;

import java.io.IOException;

/**
 * Whole-type adapter: fromXml builds a new value, toXml writes one out.
 */
public interface c_2<T> {

    T fromXml(j xmlReader, com.c.a.b_2 typeBinder) throws IOException;

    void toXml(l xmlWriter, com.c.a.b_2 typeBinder, T value, String defaultElementName) throws IOException;
}
