/*
 * Robolectric tests of reading a course page and replaying its stroke: readPage parses the page
 * from a UTF-8 stream, and the stroke's path grows as updateCurrentTime is given later times.
 * Native graphics mode makes Path bounds and approximate() come from real geometry. A second test
 * round-trips empty point and time lists through the XML converters.
 */
package com.welvetra.pathnotelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A page read from its _draw.xml, and a stroke replayed over time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseFactoryTest {
    /**
     * One three-point stroke timed at 0, 120 and 240 over a 320 by 240 background. Its points
     * therefore scale to x 0.1, 0.2, 0.3 and y 0.2, 0.25, 0.3.
     */
    private static final String PAGE = "<page creator=\"Ms. Wang\" id=\"3\" type=\"1\" status=\"1\">"
            + "<objects><object id=\"1\" type=\"1\" color=\"#D32F2F\" size=\"4\" dash=\"0\" xs=\"32,64,96\" ys=\"48,60,72\" ts=\"0,120,240\"/></objects>"
            + "<content audio=\"_sound.mp3\" image=\"_background.jpg\" backgroundwidth=\"320\" backgroundheight=\"240\"/></page>";

    @Test
    public void readsPageAndReplaysOnlyPointsWhoseTimeHasCome() throws Exception {
        CourseFactory.CoursePage page = CourseFactory.INSTANCE.readPage(new ByteArrayInputStream(PAGE.getBytes(StandardCharsets.UTF_8)));
        assertEquals(3L, page.getId());
        assertEquals("Ms. Wang", page.getCreator());
        assertEquals("_sound.mp3", page.getContent().getAudio());
        assertEquals(320f, page.getContent().getBackgroundwidth(), 0f);
        CourseFactory.Painter painter = page.getSubPageList().get(0).getLinePainters().get(0);
        assertEquals(Arrays.asList(32f, 64f, 96f), painter.getXPoints());
        assertEquals(4f, painter.getLineWidth(), 0f);
        assertEquals(CourseFactory.PaintType.HandDraw, painter.getType());

        // the path is kept in the background's 0..1 space: x 32, 64, 96 of 320 are 0.1, 0.2, 0.3
        RectF background = new RectF(0, 0, 320, 240);
        RectF bounds = new RectF();
        // At 130 only the points timed 0 and 120 have come, so the path starts at 0.1 but stops
        // short of the last point's 0.3.
        painter.updateCurrentTime(background, 130);
        painter.getPath().computeBounds(bounds, true);
        assertEquals(0.1f, bounds.left, 0.001f);
        assertTrue(bounds.right < 0.3f);
        painter.updateCurrentTime(background, 1000);
        painter.getPath().computeBounds(bounds, true);
        assertEquals(0.3f, bounds.right, 0.001f);

        // replayed in steps, the stroke is the one replayed at once
        CourseFactory.Painter atOnce = CourseFactory.INSTANCE.readPage(new ByteArrayInputStream(PAGE.getBytes(StandardCharsets.UTF_8)))
                .getSubPageList().get(0).getLinePainters().get(0);
        atOnce.updateCurrentTime(background, 1000);
        // approximate returns fraction, x, y triples along the path, so equal arrays mean both
        // replays drew the same segments.
        assertArrayEquals(atOnce.getPath().approximate(0.001f), painter.getPath().approximate(0.001f), 0.0001f);
    }

    @Test
    public void emptyPointAndTimeListsReadBackAsWritten() {
        XmlTypeConverter.PointTypeConverter points = new XmlTypeConverter.PointTypeConverter();
        XmlTypeConverter.TimeTypeConverter times = new XmlTypeConverter.TimeTypeConverter();
        assertTrue(points.read(points.write(new ArrayList<>())).isEmpty());
        assertTrue(times.read(times.write(new ArrayList<>())).isEmpty());
    }
}
