/*
 * Holds TikXml converters between attribute strings and values for colors, paint types, "1"/"0"
 * booleans and comma-separated float and long lists, plus plain float, long and int converters.
 * Every read and write maps a null input to a default instead of failing. The outer class can only
 * be built by its own static block, which stores the single instance in INSTANCE.
 */
package com.welvetra.pathnotelib;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.graphics.Color;

import com.tickaroo.tikxml.TypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class XmlTypeConverter {
    /**
     * Private, so the static initializer is the only place an instance is created.
     */
    private XmlTypeConverter() {
        INSTANCE = this;
    }

    public static final class FloatTypeConverter implements TypeConverter<Float> {
        @Override
        public Float read(String value) {
            // Null gives 0f, and non-numeric text throws NumberFormatException.
            return value != null ? Float.parseFloat(value) : 0f;
        }

        @Override
        public String write(Float value) {
            // String concatenation uses Float.toString, so 1.5f gives "1.5". Null gives "0".
            return value != null ? value + "" : "0";
        }
    }

    public static final class LongTypeConverter implements TypeConverter<Long> {
        @Override
        public Long read(String value) {
            return value != null ? Long.parseLong(value) : 0L;
        }

        @Override
        public String write(Long value) {
            return value != null ? value + "" : "0";
        }
    }


    public static final class IntTypeConverter implements TypeConverter<Integer> {
        @Override
        public Integer read(String value) {
            return value != null ? Integer.parseInt(value) : 0;
        }

        @Override
        public String write(Integer value) {
            return value != null ? value + "" : "0";
        }
    }


    public static final class ColorTypeConverter implements TypeConverter<Integer> {
        @Override
        public Integer read(String value) {
            // Null gives Color.BLACK. Color.parseColor accepts forms like "#RRGGBB" and throws
            // IllegalArgumentException on text it cannot parse.
            return value != null ?
                    Color.parseColor(value)
                    : Color.BLACK ;
        }

        @Override
        public String write(Integer value) {
            // Keeps the low 24 bits as six uppercase hex digits, so Color.RED (0xFFFF0000) becomes
            // "#FF0000". Null becomes "#000000".
            return value != null ?
                    String.format("#%06X", (0xFFFFFF & value))
                    : String.format("#%06X", (0xFFFFFF & 0));
        }
    }


    public static final class PaintTypeConverter implements TypeConverter<CourseFactory.PaintType> {
        @Override
        public CourseFactory.PaintType read(String value) {
            // Null is treated as code 0 before the lookup.
            int paintType = value != null ? Integer.parseInt(value) : 0;
            return CourseFactory.INSTANCE.getPaintType(paintType);
        }

        @Override
        public String write(CourseFactory.PaintType value) {
            // A null type is written as HandDraw's code.
            return (value != null ? value.getType() : CourseFactory.PaintType.HandDraw.getType()) + "";
        }
    }

    public static final class BooleanTypeConverter implements TypeConverter<Boolean> {

        @Override
        public Boolean read(String value) {
            // Null, and any text other than "1", give false.
            return "1".equals(value);
        }

        @Override
        public String write(Boolean value) {
            // Null gives "0".
            return value != null && value ? "1" : "0";
        }
    }


    public static final class PointTypeConverter implements TypeConverter<ArrayList<Float>> {
        @Override
        public ArrayList<Float> read(String value) {
            final ArrayList<Float> points = new ArrayList<>();
            if (value != null && !value.isEmpty()) {
                // "1.5,2" gives [1.5, 2.0]. An empty string, as written for an empty list, gives
                // an empty list.
                final List<String> split = new ArrayList<>(StringsKt.split(value, new String[]{","}, false, 0));
                for (int i : CollectionsKt.getIndices(split)) {
                    // A blank piece, as in "1,,2", throws NumberFormatException, and the adapter
                    // wraps that in IOException.
                    points.add(Float.parseFloat(split.get(i)));
                }
            }
            return points;
        }

        @Override
        public String write(ArrayList<Float> values) {
            StringBuilder strBuilder = new StringBuilder();
            if (values != null) {
                for (int i : CollectionsKt.getIndices(values)) {
                    // Commas go only between items, so [1.5, 2.0] gives "1.5,2.0". A null or empty
                    // list gives "".
                    strBuilder.append(values.get(i).floatValue());
                    if (i != values.size() - 1) {
                        strBuilder.append(",");
                    }
                }
            }
            return strBuilder.toString();
        }
    }

    public static final class TimeTypeConverter implements TypeConverter<ArrayList<Long>> {
        @Override
        public ArrayList<Long> read(String value) {
            final ArrayList<Long> points = new ArrayList<>();
            if (value != null && !value.isEmpty()) {
                // Same splitting as the point list, but Long.parseLong also rejects decimal text
                // such as "1.0".
                final List<String> split = new ArrayList<>(StringsKt.split(value, new String[]{","}, false, 0));
                for (int i : CollectionsKt.getIndices(split)) {
                    points.add(Long.parseLong(split.get(i)));
                }
            }
            return points;
        }

        @Override
        public String write(ArrayList<Long> values) {
            StringBuilder strBuilder = new StringBuilder();
            if (values != null) {
                for (int i : CollectionsKt.getIndices(values)) {
                    // [100, 250] gives "100,250". A null or empty list gives "".
                    strBuilder.append(values.get(i).longValue());
                    if (i != values.size() - 1) {
                        strBuilder.append(",");
                    }
                }
            }
            return strBuilder.toString();
        }
    }

    /**
     * Assigned by the constructor while the class is initialised.
     */
    public static XmlTypeConverter INSTANCE = null;

    static {
        new XmlTypeConverter();
    }
}
