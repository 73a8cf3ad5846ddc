package ad.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import io.current.organism.utils.TimeRender;
import nu.vellania.catalyst.base.utils.CDateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormattingTest {
    private Locale locale;
    private TimeZone zone;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = new GregorianCalendar(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void decimalFormatterGroupsThousandsAndKeepsTheGivenPlaces() {
        assertEquals("1,234,568", new DecimalFormatter(0).format(1234567.5f));
        assertEquals("1,234.50", new DecimalFormatter(2).format(1234.5f));
        assertEquals("0.0", new DecimalFormatter(1).format(0f));
        assertEquals("-12.346", new DecimalFormatter(3).format(-12.3456f));
        DecimalFormatter formatter = new DecimalFormatter(2);
        formatter.setDecimalPlaces(0);
        assertEquals("3", formatter.format(2.6f));
        assertEquals("9,876.5", new ScaledDecimalFormatter(1).format(9876.54f));
    }

    @Test
    public void dateFormatUtilFormatsWithOneCachedFormatPerPatternAndThread() throws Exception {
        long time = at(2024, 3, 9, 7, 5);
        assertEquals("2024-03-09 07:05", DateFormatUtil.formatTime(time, "yyyy-MM-dd HH:mm"));
        assertEquals("09/03", DateFormatUtil.formatTime(time, "dd/MM"));

        SimpleDateFormat first = DateFormatUtil.getFormat("HH:mm", Locale.US);
        assertSame(first, DateFormatUtil.getFormat("HH:mm", Locale.US));
        AtomicReference<SimpleDateFormat> other = new AtomicReference<>();
        Thread t = new Thread(() -> other.set(DateFormatUtil.getFormat("HH:mm", Locale.US)));
        t.start();
        t.join();
        assertNotSame(first, other.get());
        assertEquals("07:05", other.get().format(time));
    }

    @Test
    public void dateUtilsCountsCalendarDaysHoursAndMinutesFromTheEndToTheStart() {
        long start = at(2024, 3, 10, 8, 30);
        assertEquals(0, DateUtils2.daysBetween(start, at(2024, 3, 10, 23, 59)));
        assertEquals(2, DateUtils2.daysBetween(start, at(2024, 3, 8, 23, 0)));
        assertEquals(-1, DateUtils2.daysBetween(start, at(2024, 3, 11, 0, 1)));
        assertEquals(731, DateUtils2.daysBetween(start, at(2022, 3, 10, 8, 30)));
        assertEquals(-731, DateUtils2.daysBetween(at(2022, 3, 10, 8, 30), start));
        assertEquals(9, DateUtils2.hoursBetween(start, at(2024, 3, 9, 23, 0)));
        assertEquals(33, DateUtils2.hoursBetween(start, at(2024, 3, 8, 23, 0)));
        assertEquals(90, DateUtils2.minutesBetween(start, at(2024, 3, 10, 7, 0)));
    }

    @Test
    public void calendarDaysAcrossASpringClockChangeStayWhole() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals(2, CDateUtils.INSTANCE.daysBetween(at(2024, 3, 9, 12, 0), at(2024, 3, 11, 12, 0)));
    }

    @Test
    public void anUnreadableDateGivesNoDayDifference() {
        assertEquals(0, TimeRender.INSTANCE.dateCompare("2024-03-09", "not a date"));
    }

    @Test
    public void colorsBlendByRatioChannelByChannel() {
        assertEquals(0xFF000000, ColorBlender.blendColors(0f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0xFFFFFFFF, ColorBlender.blendColors(1f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0x7F402010, ColorBlender.blendColors(0.5f, 0x00000000, 0xFF804020));
        assertEquals("hello", Base64Util.decodeBase64("aGVsbG8="));
    }
}
