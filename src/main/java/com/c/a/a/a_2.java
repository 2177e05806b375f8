package com.c.a.a;

import com.c.a.j;

import java.io.IOException;

/**
 * Fills one XML attribute into an existing value; kept in attributeBinders maps.
 */
public interface a_2<T> {
    void fromXml(j xmlReader, com.c.a.b_2 typeBinder, T value) throws IOException;
}
