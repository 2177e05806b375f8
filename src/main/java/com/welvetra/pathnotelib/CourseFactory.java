/*
 * Parses course documents from XML into a tree of data holders and replays recorded pen strokes
 * into Android paths. readPages and readPage each build a TikXml parser with converters for the
 * primitive int, float, boolean and long types, then read a whole stream into CoursePages or a
 * single CoursePage. A page holds one Content and a list of SubPage objects, and each SubPage
 * holds Painter strokes. A Painter keeps parallel lists of x, y and time values plus its own Paint
 * and Path; updateCurrentTime walks those lists forward from currentPosition and sends each point
 * to pathDown, pathMove or pathUp, which grow the Path in coordinates divided by the target
 * rectangle's size. Going back in time needs reset first, because the walk only adds points.
 */
package com.welvetra.pathnotelib;

import kotlin.jvm.internal.Intrinsics;
import com.tickaroo.tikxml.TikXml;
import okio.Buffer;
import kotlin.NotImplementedError;
import org.jetbrains.annotations.NotNull;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Its methods keep no fields of their own, so calls through the single instance can come in any
 * order and share nothing between them.
 */
public final class CourseFactory {
    /**
     * Assigned by the private constructor when the static block runs, so it is already set by the
     * time outside code can read it.
     */
    public static CourseFactory INSTANCE;

    /**
     * Builds a new parser on every call and registers converters so primitive int, float, boolean
     * and long fields are read through XmlTypeConverter. The whole stream is copied into an okio
     * Buffer before parsing, so it is read to its end and held in memory, and an IOException from
     * that read goes to the caller.
     */
    public final CoursePages readPages(@NotNull InputStream inputStream) throws IOException {
        // Fails at once with an exception from the Kotlin runtime when inputStream is null, before
        // any parser is built.
        Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
        Object pages = (new TikXml.Builder())
                .addTypeConverter(Integer.TYPE, new XmlTypeConverter.IntTypeConverter())
                .addTypeConverter(Float.TYPE, new XmlTypeConverter.FloatTypeConverter())
                .addTypeConverter(Boolean.TYPE, new XmlTypeConverter.BooleanTypeConverter())
                .addTypeConverter(Long.TYPE, new XmlTypeConverter.LongTypeConverter())
                .build().read((new Buffer()).readFrom(inputStream), CoursePages.class);
        // A null parse result raises an exception here, so the caller never receives a null
        // CoursePages.
        Intrinsics.checkExpressionValueIsNotNull(pages, "parser.read(Buffer().rea… CoursePages::class.java)");
        return (CoursePages)pages;
    }

    /**
     * Uses the same parser setup and null checks as readPages, but targets CoursePage. No parser
     * is shared between the two methods, so each call builds one again.
     */
    @NotNull
    public final CoursePage readPage(@NotNull InputStream inputStream) throws IOException {
        Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
        Object page = (new TikXml.Builder())
                .addTypeConverter(Integer.TYPE, new XmlTypeConverter.IntTypeConverter())
                .addTypeConverter(Float.TYPE, new XmlTypeConverter.FloatTypeConverter())
                .addTypeConverter(Boolean.TYPE, new XmlTypeConverter.BooleanTypeConverter())
                .addTypeConverter(Long.TYPE, new XmlTypeConverter.LongTypeConverter())
                .build().read((new Buffer()).readFrom(inputStream), CoursePage.class);
        Intrinsics.checkExpressionValueIsNotNull(page, "parser.read(Buffer().rea…, CoursePage::class.java)");
        return (CoursePage)page;
    }

    /**
     * Maps a stored integer code to its PaintType by a linear scan over the constants in
     * declaration order. For example, 17 returns LineDash. A code with no constant, such as 0 or
     * 2, falls through to HandDraw, so an unknown code never raises an error.
     */
    @NotNull
    public final PaintType getPaintType(int type) {
        // values() returns a fresh copy of the constants array on each call, and the scan only
        // reads it.
        PaintType[] values = PaintType.values();
        int index = 0;

        for(int count = values.length; index < count; ++index) {
            PaintType paintType = values[index];
            if (paintType.getType() == type) {
                return paintType;
            }
        }

        return PaintType.HandDraw;
    }

    /**
     * Private, so the instance made by the static block is the only one; the constructor stores
     * itself in INSTANCE.
     */
    private CourseFactory() {
        INSTANCE = this;
    }

    static {
        // Runs once, when the class is initialised. The object it creates is reachable only
        // through INSTANCE.
        new CourseFactory();
    }

    /**
     * Mutable holder for a parsed list of pages. size and currentPage are kept as they were read
     * and are never compared with pageList, which stays null if it is never set.
     */
    public static final class CoursePages {
        private int size;
        private int currentPage;
        private List<CoursePage> pageList;

        public final int getSize() {
            return this.size;
        }

        public final void setSize(int size) {
            this.size = size;
        }

        public final int getCurrentPage() {
            return this.currentPage;
        }

        public final void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public final List<CoursePage> getPageList() {
            return this.pageList;
        }

        public final void setPageList(List<CoursePage> pageList) {
            this.pageList = pageList;
        }

        /**
         * Prints each page through CoursePage.toString, so it throws if any page in the list still
         * has no content.
         */
        public String toString() {
            return "CoursePages(size=" + this.size + ", currentPage=" + this.currentPage + ", pageList=" + this.pageList + ")";
        }
    }

    /**
     * One page: id, type code, creator and status, one Content that must be set before it is read,
     * and an optional list of SubPages.
     */
    public static final class CoursePage {
        private long id;
        private int type;
        /**
         * Both constructors start it as an empty string, and setCreator rejects null, so
         * getCreator returns non-null through these paths.
         */
        @NotNull
        private String creator;
        private int status;
        /**
         * Public, but read through getContent, which throws while the field is still null. Neither
         * constructor sets it, so it stays null until setContent or a direct assignment.
         */
        @NotNull
        public Content content;
        private List<SubPage> subPageList;

        public final long getId() {
            return this.id;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final int getType() {
            return this.type;
        }

        public final void setType(int type) {
            this.type = type;
        }

        @NotNull
        public final String getCreator() {
            return this.creator;
        }

        public final void setCreator(@NotNull String creator) {
            Intrinsics.checkParameterIsNotNull(creator, "<set-?>");
            this.creator = creator;
        }

        public final int getStatus() {
            return this.status;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        /**
         * Throws Kotlin's uninitialized-property exception, naming content, when nothing has been
         * set, instead of returning null.
         */
        @NotNull
        public final Content getContent() {
            Content content = this.content;
            if (content == null) {
                Intrinsics.throwUninitializedPropertyAccessException("content");
            }

            return content;
        }

        public final void setContent(@NotNull Content content) {
            Intrinsics.checkParameterIsNotNull(content, "<set-?>");
            this.content = content;
        }

        public final List<SubPage> getSubPageList() {
            return this.subPageList;
        }

        public final void setSubPageList(List<SubPage> subPageList) {
            this.subPageList = subPageList;
        }

        /**
         * Checks content first, so printing a page whose content was never set throws rather than
         * printing null.
         */
        public final String toString() {
            Content content = this.content;
            if (content == null) {
                Intrinsics.throwUninitializedPropertyAccessException("content");
            }

            return "CoursePage(id=" + this.id + ", type=" + this.type + ", creator='" + this.creator + "', status=" + this.status + ", content=" + content + ", subPageList=" + this.subPageList + ")";
        }

        /**
         * Leaves the numbers at zero, creator empty and content unset.
         */
        public CoursePage() {
            this.creator = "";
        }

        /**
         * Sets only the four scalar fields. content and subPageList stay unset, so getContent
         * throws until setContent is called.
         */
        public CoursePage(long id, int type, @NotNull String creator, int status) {
            this.creator = "";
            Intrinsics.checkParameterIsNotNull(creator, "creator");
            this.id = id;
            this.type = type;
            this.creator = creator;
            this.status = status;
        }
    }

    /**
     * Display data for one page: image and audio references, a position, a rectangle and a
     * background rectangle stored as separate floats, and a background colour. Each field has a
     * plain getter and setter with no checks.
     */
    public static final class Content {
        private String backImageUrl;
        private int currentPosition;
        private String imagePath;
        private String audio;
        private float rectx;
        private float recty;
        private float rectwidth;
        private float rectheight;
        private float backgroundx;
        private float backgroundy;
        private float backgroundwidth;
        private float backgroundheight;
        /**
         * Starts as Color.BLACK, while every other field starts at zero or null.
         */
        private int backgroundcolor = Color.BLACK;

        public final String getBackImageUrl() {
            return this.backImageUrl;
        }

        public final void setBackImageUrl(String backImageUrl) {
            this.backImageUrl = backImageUrl;
        }

        public final int getCurrentPosition() {
            return this.currentPosition;
        }

        public final void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public final String getImagePath() {
            return this.imagePath;
        }

        public final void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public final String getAudio() {
            return this.audio;
        }

        public final void setAudio(String audio) {
            this.audio = audio;
        }

        public final float getRectx() {
            return this.rectx;
        }

        public final void setRectx(float rectx) {
            this.rectx = rectx;
        }

        public final float getRecty() {
            return this.recty;
        }

        public final void setRecty(float recty) {
            this.recty = recty;
        }

        public final float getRectwidth() {
            return this.rectwidth;
        }

        public final void setRectwidth(float rectwidth) {
            this.rectwidth = rectwidth;
        }

        public final float getRectheight() {
            return this.rectheight;
        }

        public final void setRectheight(float rectheight) {
            this.rectheight = rectheight;
        }

        public final float getBackgroundx() {
            return this.backgroundx;
        }

        public final void setBackgroundx(float backgroundx) {
            this.backgroundx = backgroundx;
        }

        public final float getBackgroundy() {
            return this.backgroundy;
        }

        public final void setBackgroundy(float backgroundy) {
            this.backgroundy = backgroundy;
        }

        public final float getBackgroundwidth() {
            return this.backgroundwidth;
        }

        public final void setBackgroundwidth(float backgroundwidth) {
            this.backgroundwidth = backgroundwidth;
        }

        public final float getBackgroundheight() {
            return this.backgroundheight;
        }

        public final void setBackgroundheight(float backgroundheight) {
            this.backgroundheight = backgroundheight;
        }

        public final int getBackgroundcolor() {
            return this.backgroundcolor;
        }

        public final void setBackgroundcolor(int backgroundcolor) {
            this.backgroundcolor = backgroundcolor;
        }

        /**
         * backgroundcolor is printed as a signed int, so the default opaque black shows as
         * -16777216.
         */
        public String toString() {
            return "Content(backImageUrl=" + this.backImageUrl + ", currentPosition=" + this.currentPosition + ", imagePath=" + this.imagePath + ", audio=" + this.audio + ", rectx=" + this.rectx + ", recty=" + this.recty + ", rectwidth=" + this.rectwidth + ", rectheight=" + this.rectheight + ", backgroundx=" + this.backgroundx + ", backgroundy=" + this.backgroundy + ", backgroundwidth=" + this.backgroundwidth + ", backgroundheight=" + this.backgroundheight + ", backgroundcolor='" + this.backgroundcolor + "')";
        }
    }

    /**
     * Groups the strokes of one sub-page. linePainters stays null if it is never set.
     */
    public static final class SubPage {
        private List<Painter> linePainters;

        public final List<Painter> getLinePainters() {
            return this.linePainters;
        }

        public final void setLinePainters(List<Painter> linePainters) {
            this.linePainters = linePainters;
        }

        public String toString() {
            return "SubPage(linePainters=" + this.linePainters + ")";
        }
    }

    /**
     * One recorded stroke: parallel lists of x, y and time values, the style it is drawn with, and
     * the Path built from them as playback goes forward. The Paint and Path belong to this object.
     * getPath returns the live Path, which updateCurrentTime and reset keep changing.
     */
    public static final class Painter {
        /**
         * Set up in the constructor and kept in step with lineWidth, lineColor and lineIsDash by
         * their setters. setPaint swaps it without copying those values into the new Paint.
         */
        @NotNull
        private Paint paint = new Paint();
        /**
         * Final and changed in place. reset clears it rather than replacing it, so a reference
         * taken from getPath stays current.
         */
        @NotNull
        private final Path path = new Path();
        private long id;
        @NotNull
        private PaintType type;
        /**
         * xPoints, yPoints and times are read at the same index. Only the size of xPoints decides
         * how many points are walked.
         */
        private ArrayList<Float> xPoints;
        private ArrayList<Float> yPoints;
        private ArrayList<Long> times;
        private float lineWidth;
        private int lineColor;
        private boolean lineIsDash;
        /**
         * Index of the next point updateCurrentTime will add. While a point is being added, it
         * briefly holds that point's own index so pathMove can find the point before it.
         */
        private int currentPosition;

        @NotNull
        public final Paint getPaint() {
            return this.paint;
        }

        public final void setPaint(@NotNull Paint paint) {
            Intrinsics.checkParameterIsNotNull(paint, "<set-?>");
            this.paint = paint;
        }

        @NotNull
        public final Path getPath() {
            return this.path;
        }

        public final long getId() {
            return this.id;
        }

        public final void setId(long id) {
            this.id = id;
        }

        @NotNull
        public final PaintType getType() {
            return this.type;
        }

        public final void setType(@NotNull PaintType type) {
            Intrinsics.checkParameterIsNotNull(type, "<set-?>");
            this.type = type;
        }

        public final ArrayList<Float> getXPoints() {
            return this.xPoints;
        }

        public final void setXPoints(ArrayList<Float> xPoints) {
            this.xPoints = xPoints;
        }

        public final ArrayList<Float> getYPoints() {
            return this.yPoints;
        }

        public final void setYPoints(ArrayList<Float> yPoints) {
            this.yPoints = yPoints;
        }

        public final ArrayList<Long> getTimes() {
            return this.times;
        }

        public final void setTimes(ArrayList<Long> times) {
            this.times = times;
        }

        public final float getLineWidth() {
            return this.lineWidth;
        }

        /**
         * Also writes the width to paint. Assigning the field any other way leaves the drawn
         * stroke width unchanged.
         */
        public final void setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            this.paint.setStrokeWidth(lineWidth);
        }

        public final int getLineColor() {
            return this.lineColor;
        }

        /**
         * Also writes the colour to paint, so the stored value and the drawn colour stay the same.
         */
        public final void setLineColor(int lineColor) {
            this.lineColor = lineColor;
            this.paint.setColor(lineColor);
        }

        public final boolean getLineIsDash() {
            return this.lineIsDash;
        }

        public final void setLineIsDash(boolean lineIsDash) {
            this.lineIsDash = lineIsDash;
            if (lineIsDash) {
                // Dashes 6 units on and 6 off, starting 1 unit into the pattern. Passing false
                // clears any path effect, dashed or not.
                this.paint.setPathEffect(new DashPathEffect(new float[]{6.0F, 6.0F}, 1.0F));
            } else {
                this.paint.setPathEffect(null);
            }

        }

        /**
         * Needed before replaying to an earlier time, because updateCurrentTime only moves forward
         * from currentPosition. After reset, the next call rebuilds the path from point 0.
         */
        public final void reset() {
            this.currentPosition = 0;
            this.path.reset();
        }

        /**
         * Replays the stroke up to the given time, continuing from currentPosition and stopping at
         * the first point whose time stamp is later than time. Time stamps are expected in
         * ascending order; a later point followed by an earlier one stops the walk at the later
         * one. With times 0, 100, 200 and time 150, points 0 and 1 are added and currentPosition
         * ends at 2, the next point to add. yPoints, and times when present, must be at least as
         * long as xPoints or get() throws.
         */
        public final void updateCurrentTime(@NotNull RectF rectF, long time) {
            Intrinsics.checkParameterIsNotNull(rectF, "rectF");
            ArrayList<Float> xPoints = this.xPoints;

            // With no xPoints nothing is drawn, and currentPosition keeps its value.
            if (xPoints != null) {

                int index = this.currentPosition;
                int size;

                for(size = xPoints.size(); index < size; ++index) {
                    ArrayList<Long> times = this.times;
                    Long pointTime;
                    if (times == null || (pointTime = times.get(index)) == null) {
                        // a point without a time stamp is never reached
                        pointTime = Long.MAX_VALUE;
                    }
                    // Compares the two longs, so a point stamped exactly at time is still added.
                    // With time 150, a point at 200 stops the loop and stays pending for a later
                    // call with a larger time.
                    if (Intrinsics.compare(pointTime, time) > 0) {
                        break;
                    }
                    // pathMove reads currentPosition - 1 as the previous point, so this makes
                    // currentPosition - 1 the point just before index while the point is drawn.
                    this.currentPosition = index;
                    // The first point starts the stroke and the last point ends it. A one-point
                    // stroke only takes the first branch, since index 0 is checked first.
                    if (index == 0) {
                        float xPoint = this.xPoints.get(index);
                        float yPoint = this.yPoints.get(index);
                        pathDown(rectF, xPoint, yPoint);
                    } else if(index == this.xPoints.size()-1){
                        float xPoint = this.xPoints.get(index);
                        float yPoint = this.yPoints.get(index);
                        pathUp(rectF, xPoint, yPoint);
                    }else{
                        float xPoint = this.xPoints.get(index);
                        float yPoint = this.yPoints.get(index);
                        pathMove(rectF, xPoint, yPoint);
                    }
                    // The next call goes on after this point rather than adding it again.
                    this.currentPosition = index + 1;

                }

            }

        }

        /**
         * Starts the stroke at its first point. Coordinates are divided by the rectangle's width
         * and height, but not shifted by its left or top. With a 400 by 200 rectangle, the point
         * (100, 50) becomes (0.25, 0.25). A zero width or height gives infinite or NaN
         * coordinates.
         */
        public final void pathDown(@NotNull RectF rectF, float xPoint, float yPoint) {
            Intrinsics.checkParameterIsNotNull(rectF, "rectF");
            float xReal = xPoint / rectF.width();
            float yReal = yPoint / rectF.height();
            PaintType type = this.type;
            switch (type) {
                case HandDraw:
                    // Opens a new contour, so the stroke starts at its own first point instead of
                    // joining wherever the path last ended.
                    this.path.moveTo(xReal, yReal);
                    break;
                case Line:
                case LineDash:
                case Circle:
                case Rect:
                    pathMove(rectF, xPoint, yPoint);
                    break;
                case Ellipse:
                    throw new NotImplementedError();
                case Curve:
                    throw new NotImplementedError();
                case Arc:
                    throw new NotImplementedError();
                case Text:
                    throw new NotImplementedError();
                case Picture:
                    throw new NotImplementedError();
                case Mask:
                    throw new NotImplementedError();
                case Rubber:
                    throw new NotImplementedError();
                case Pointer:
                    throw new NotImplementedError();
                case Selector:
                    throw new NotImplementedError();
                case Math:
                    throw new NotImplementedError();
                case Grid:
                    throw new NotImplementedError();
                case XAxis:
                    throw new NotImplementedError();
                case YAxis:
                    throw new NotImplementedError();
                default:
                    break;
            }
        }

        /**
         * Ends the stroke at its last point, using the same division by the rectangle's size as
         * pathDown.
         */
        public final void pathUp(@NotNull RectF rectF, float xPoint, float yPoint) {
            Intrinsics.checkParameterIsNotNull(rectF, "rectF");
            float xReal = xPoint / rectF.width();
            float yReal = yPoint / rectF.height();
            PaintType type = this.type;
            switch (type) {
                case HandDraw:
                    // Draws a straight segment from where the last curve ended, halfway to this
                    // point, to the point itself, so the stroke finishes exactly on its last
                    // point.
                    this.path.lineTo(xReal, yReal);
                    break;
                case Line:
                case LineDash:
                case Circle:
                case Rect:
                    pathMove(rectF, xPoint, yPoint);
                    break;
                case Ellipse:
                    throw new NotImplementedError();
                case Curve:
                    throw new NotImplementedError();
                case Arc:
                    throw new NotImplementedError();
                case Text:
                    throw new NotImplementedError();
                case Picture:
                    throw new NotImplementedError();
                case Mask:
                    throw new NotImplementedError();
                case Rubber:
                    throw new NotImplementedError();
                case Pointer:
                    throw new NotImplementedError();
                case Selector:
                    throw new NotImplementedError();
                case Math:
                    throw new NotImplementedError();
                case Grid:
                    throw new NotImplementedError();
                case XAxis:
                    throw new NotImplementedError();
                case YAxis:
                    throw new NotImplementedError();
                default:
                    break;
            }
        }

        /**
         * Adds one inner point to the stroke. HandDraw finds the previous point at currentPosition
         * - 1, so it relies on updateCurrentTime having set currentPosition to the current index
         * first. When called from elsewhere, the previous point is whatever currentPosition then
         * indicates.
         */
        public final void pathMove(@NotNull RectF rectF, float xPoint, float yPoint) {
            Intrinsics.checkParameterIsNotNull(rectF, "rectF");
            Log.e("pathMove","xPoint:"+xPoint+" yPoint:"+yPoint);
            float xReal = xPoint / rectF.width();
            float yReal = yPoint / rectF.height();
            PaintType type = this.type;
            switch (type) {
                case HandDraw:
                    // the previous point is the control point, the curve ends midway to the current point
                    Float xStart;
                    // At position 0, or when the list or the stored value is null, the current
                    // point is used in place of the previous one. The control point and the end
                    // point then both equal the current point.
                    if (this.currentPosition > 0) {
                        ArrayList<Float> xPoints = this.xPoints;
                        if (xPoints == null || (xStart = xPoints.get(this.currentPosition - 1)) == null) {
                            xStart = xPoint;
                        }
                    } else {
                        xStart = xPoint;
                    }

                    Float yStart;
                    if (this.currentPosition > 0) {
                        ArrayList<Float> yPoints = this.yPoints;
                        if (yPoints == null || (yStart = yPoints.get(this.currentPosition - 1)) == null) {
                            yStart = yPoint;
                        }
                    } else {
                        yStart = yPoint;
                    }

                    // The Float start values are unboxed here and scaled the same way as the
                    // current point.
                    float xControl = xStart / rectF.width();
                    float yControl = yStart / rectF.height();
                    // Example with a 400 by 400 rectangle, previous point (100, 100) and current
                    // point (200, 300): the control point is (0.25, 0.25) and the curve ends at
                    // (0.375, 0.5).
                    this.path.quadTo(xControl, yControl, (xReal + xControl) / 2, (yReal + yControl) / 2);
                    break;
                case Line:
                    throw new NotImplementedError();
                case LineDash:
                    throw new NotImplementedError();
                case Circle:
                    throw new NotImplementedError();
                case Rect:
                    throw new NotImplementedError();
                case Ellipse:
                    throw new NotImplementedError();
                case Curve:
                    throw new NotImplementedError();
                case Arc:
                    throw new NotImplementedError();
                case Text:
                    throw new NotImplementedError();
                case Picture:
                    throw new NotImplementedError();
                case Mask:
                    throw new NotImplementedError();
                case Rubber:
                    throw new NotImplementedError();
                case Pointer:
                    throw new NotImplementedError();
                case Selector:
                    throw new NotImplementedError();
                case Math:
                    throw new NotImplementedError();
                case Grid:
                    throw new NotImplementedError();
                case XAxis:
                    throw new NotImplementedError();
                case YAxis:
                    throw new NotImplementedError();
                default:
                    break;
            }
        }

        /**
         * Leaves out paint, path and currentPosition, so two painters with the same data print the
         * same at any stage of playback.
         */
        public String toString() {
            return "Painter(id=" + this.id + ", type=" + this.type + ", xPoints=" + this.xPoints + ", yPoints=" + this.yPoints + ", times=" + this.times + ", lineWidth=" + this.lineWidth + ", lineColor='" + this.lineColor + "', lineIsDash=" + this.lineIsDash + ")";
        }

        /**
         * Sets up an anti-aliased, dithered stroke with round caps and joins, 3 units wide.
         * lineWidth and lineColor are set directly rather than through their setters. Their
         * starting values match the paint: its stroke width is set to 3 here, and black is a new
         * Paint's default colour.
         */
        public Painter() {
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeJoin(Paint.Join.ROUND);
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            this.paint.setStrokeWidth(3.0F);
            this.type = PaintType.HandDraw;
            this.lineWidth = 3.0F;
            this.lineColor = Color.BLACK;
        }
    }

    /**
     * The codes are not contiguous and each must stay unique, since getPaintType returns the first
     * constant with a matching code.
     */
    public static enum PaintType {
        HandDraw(1),
        Line(16),
        LineDash(17),
        Circle(18),
        Rect(19),
        Ellipse(20),
        Curve(21),
        Arc(22),
        Text(23),
        Picture(32),
        Mask(33),
        Rubber(34),
        Pointer(35),
        Selector(36),
        Math(37),
        Grid(48),
        XAxis(49),
        YAxis(50);

        /**
         * The stored code that getPaintType compares with its argument.
         */
        private final int type;

        public final int getType() {
            return this.type;
        }

        private PaintType(int type) {
            this.type = type;
        }
    }
}
