package com.c.a.a;

import com.c.a.j;

import java.io.IOException;

/**
 * Same shape as a_2, but kept in childElementBinders maps, keyed by tag name.
 */
public interface b_2<T> {
    void fromXml(j xmlReader, com.c.a.b_2 typeBinder, T value) throws IOException;
}
