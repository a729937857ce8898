/*
 * Checks the commons utility helpers, one area per test: bean properties and copying, class
 * lookups, sorting by properties, maps, object cloning and equality, default values, calendar
 * math, random strings, string conversion and grouping. The shared fixtures are a four-person list
 * with a null age and a repeated name, a formatter that joins names with ages, and a check that
 * expects IllegalArgumentException.
 */
package cn.com.pellevio.fw.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.pellevio.fw.commons.utils.BeanUtilsHelper;
import cn.com.pellevio.fw.commons.utils.ClassUtilsHelper;
import cn.com.pellevio.fw.commons.utils.CollectionUtilsHelper;
import cn.com.pellevio.fw.commons.utils.DateUtilsHelper;
import cn.com.pellevio.fw.commons.utils.IteratorUtilsHelper;
import cn.com.pellevio.fw.commons.utils.MapUtilsHelper;
import cn.com.pellevio.fw.commons.utils.ObjectUtilsHelper;
import cn.com.pellevio.fw.commons.utils.RandomUtilsHelper;
import cn.com.pellevio.fw.commons.utils.StringUtilsHelper;
import cn.com.pellevio.fw.commons.utils.ValueUtilsHelper;

import com.google.common.collect.Multimap;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class UtilsTest {

    /**
     * Returns a new mutable list on each call, since the sort tests reorder it in place.
     */
    private static List<Person> people() {
        return new ArrayList<Person>(Arrays.asList(new Person("b", 2), new Person("a", null),
                new Person("c", 1), new Person("a", 3)));
    }

    private static String names(List<Person> list) {
        StringBuilder sb = new StringBuilder();
        for (Person p : list) {
            // A null age prints as null, so anull marks the person without an age.
            sb.append(p.getName()).append(p.getAge());
        }
        return sb.toString();
    }

    /**
     * Passes only on IllegalArgumentException; any other exception escapes and fails the test.
     */
    private static void assertIllegal(Runnable call) {
        try {
            call.run();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void beanProperties() {
        Map<String, Object> props = BeanUtilsHelper.getProperties(new Person("Tom", 3));
        // Only name and age are returned; the class property is not included.
        assertEquals(2, props.size());
        assertEquals("Tom", props.get("name"));
        assertEquals(3, props.get("age"));
        // The returned map accepts new entries.
        props.put("extra", 1);
        assertEquals(Integer.valueOf(3), BeanUtilsHelper.getPropertie(new Person("Tom", 3), "age", Integer.class));
        try {
            // An unknown property name throws CommonsException.
            BeanUtilsHelper.getPropertie(new Person(), "nothing", String.class);
            fail();
        } catch (CommonsException expected) {
        }
    }

    @Test
    public void beanCopyThroughDozer() throws Exception {
        Person target = new Person();
        BeanUtilsHelper.copyProperties(new Person("Tom", 3), target);
        assertEquals("Tom", target.getName());
        assertEquals(Integer.valueOf(3), target.getAge());
        // The map's string 7 is converted to the Integer age.
        BeanUtilsHelper.copyProperties(target, Collections.singletonMap("age", "7"));
        assertEquals(Integer.valueOf(7), target.getAge());
    }

    @Test
    public void classes() {
        assertEquals(Integer.class, ClassUtilsHelper.getWrapper(int.class));
        assertEquals(int.class, ClassUtilsHelper.getPrimitive(Integer.class));
        // The first super is the direct superclass.
        assertEquals(AbstractList.class, ClassUtilsHelper.getSupers(ArrayList.class).get(0));
        assertTrue(ClassUtilsHelper.getInterfaces(ArrayList.class).contains(Collection.class));
        assertEquals("java.util", ClassUtilsHelper.getPackageName(ArrayList.class));
    }

    @Test
    public void sorting() {
        List<Person> list = people();
        // Ascending order puts the null age first.
        CollectionUtilsHelper.sort(list, "age", false);
        assertEquals("anullc1b2a3", names(list));
        // Descending order puts the null age last.
        CollectionUtilsHelper.sort(list, "age", true);
        assertEquals("a3b2c1anull", names(list));
        // Sorts by name, then by age within a name, with the null age again first.
        CollectionUtilsHelper.sort(list, new String[] { "name", "age" }, false);
        assertEquals("anulla3b2c1", names(list));
        LinkedHashMap<String, Boolean> order = new LinkedHashMap<String, Boolean>();
        order.put("name", false);
        order.put("age", null);
        CollectionUtilsHelper.sort(list, order);
        // With age mapped to null, the two a entries come out as a3 then anull, the reverse of the
        // run above.
        assertEquals("a3anullb2c1", names(list));
    }

    @Test
    public void maps() {
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("user.Id", 1);
        map.put("user.name", 2);
        map.put("role.id", 3);
        // Key lookups ignore case, and the map must not be empty, as the last line shows.
        assertTrue(MapUtilsHelper.containsKeyIgnoreCase(map, "USER.ID"));
        assertEquals(Integer.valueOf(1), MapUtilsHelper.getValueIgnoreCase(map, "user.id"));
        assertNull(MapUtilsHelper.getValueIgnoreCase(map, "x"));
        assertEquals("[user.Id, user.name]", MapUtilsHelper.extractWithPrefix(map, "user.").keySet().toString());
        // Suffix matching keeps case, so user.Id does not end with .id.
        assertEquals("[role.id]", MapUtilsHelper.extractWithSuffix(map, ".id").keySet().toString());
        // A null prefix keeps every entry.
        assertEquals(3, MapUtilsHelper.extractWithPrefix(map, null).size());
        assertIllegal(() -> MapUtilsHelper.containsKeyIgnoreCase(new HashMap<String, Object>(), "a"));
    }

    @Test
    public void objects() {
        ArrayList<Person> list = new ArrayList<Person>(Arrays.asList(new Person("Tom", 3)));
        @SuppressWarnings("unchecked")
        List<Person> copy = (List<Person>) ObjectUtilsHelper.clone((java.io.Serializable) list);
        // clone copies the elements too, not only the list.
        assertNotSame(list.get(0), copy.get(0));
        assertEquals("Tom", copy.get(0).getName());
        Person back = (Person) ObjectUtilsHelper.deserialize(ObjectUtilsHelper.serialize(list.get(0)));
        // builder4Equals compares by value, so a serialized and read-back copy equals the
        // original.
        assertTrue(ObjectUtilsHelper.builder4Equals(list.get(0), back));
        assertFalse(ObjectUtilsHelper.builder4Equals(list.get(0), new Person("Tom", 4)));
        // an object without the bean's properties is not equal to it
        assertFalse(ObjectUtilsHelper.builder4Equals(list.get(0), "Tom"));
        assertEquals(ObjectUtilsHelper.builder4HashCode(list.get(0)), ObjectUtilsHelper.builder4HashCode(back));
        // Differing ages give differing hash codes here.
        assertNotEquals(ObjectUtilsHelper.builder4HashCode(list.get(0)),
                ObjectUtilsHelper.builder4HashCode(new Person("Tom", 4)));
        // The first element is null, so the default comes back although a later element is set.
        assertEquals("d", ObjectUtilsHelper.defaultValue(new String[] { null, "x" }, "d"));
    }

    @Test
    public void values() {
        // IfNull keeps an empty string, IfEmpty keeps whitespace, and IfBlank replaces both.
        assertEquals("", ValueUtilsHelper.defaultValueIfNull("", "x"));
        assertEquals("  ", ValueUtilsHelper.defaultValueIfEmpty("  ", "x"));
        assertEquals("x", ValueUtilsHelper.defaultValueIfEmpty(null, "x"));
        assertEquals("x", ValueUtilsHelper.defaultValueIfBlank("  ", "x"));
        // A null string becomes the empty string, a collection gives its first element, and a null
        // collection gives null.
        assertEquals("", ValueUtilsHelper.defaultValue((String) null));
        assertEquals("a", ValueUtilsHelper.defaultValue(Arrays.asList("a", "b")));
        assertNull(ValueUtilsHelper.defaultValue((Collection<String>) null));
        assertTrue(ValueUtilsHelper.defaultValueIfNull((Boolean) null, true));
    }

    @Test
    public void dates() {
        // Months run 1 to 12: May is in quarter 2, March in quarter 1 and December in quarter 4.
        assertEquals(2, DateUtilsHelper.getQuarter(5));
        assertEquals(1, DateUtilsHelper.getQuarter(3));
        assertEquals(4, DateUtilsHelper.getQuarter(12));
        // 2000 divides by 400 and is leap; 2100 divides by 100 only and is not.
        assertTrue(DateUtilsHelper.isLeap(2000));
        assertTrue(DateUtilsHelper.isLeap(2024));
        assertFalse(DateUtilsHelper.isLeap(2100));
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setTime(DateUtilsHelper.createDate(2024, Calendar.JANUARY, 17)); // Wednesday
        // Day index 2 of a week that starts on Sunday is Monday, so Wednesday 17 maps to Monday
        // 15.
        assertEquals(15, DateUtilsHelper.getDateOfWeek(cal, 2).get(Calendar.DATE));
        // a Sunday stays in the week that began on Monday
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(DateUtilsHelper.createDate(2024, Calendar.JANUARY, 21));
        // Index 1 counts from the calendar's first day of the week, here Monday 15.
        assertEquals(15, DateUtilsHelper.getDateOfWeek(cal, 1).get(Calendar.DATE));
        assertIllegal(() -> DateUtilsHelper.getQuarter(0));
        assertIllegal(() -> DateUtilsHelper.getQuarter(13));
        // 1900 is refused rather than answered false.
        assertIllegal(() -> DateUtilsHelper.isLeap(1900));
        // Only indexes 1 to 7 are accepted.
        assertIllegal(() -> DateUtilsHelper.getDateOfWeek(Calendar.getInstance(), 8));
        assertIllegal(() -> DateUtilsHelper.getDateOfWeek(Calendar.getInstance(), 0));
    }

    @Test
    public void dateArithmetic() {
        // get returns the month counted from 1, so February gives 2, not Calendar.FEBRUARY's 1.
        assertEquals(2, DateUtilsHelper.get(DateUtilsHelper.createDate(2024, Calendar.FEBRUARY, 1), Calendar.MONTH));
        // Adding a month to January 31 lands on the last day of February, which is 29 in 2024.
        assertEquals(29, DateUtilsHelper.get(
                DateUtilsHelper.addMonth(DateUtilsHelper.createDate(2024, Calendar.JANUARY, 31), 1), Calendar.DATE));
        Calendar a = Calendar.getInstance();
        a.setTime(DateUtilsHelper.createDate(2024, Calendar.MARCH, 1));
        Calendar b = (Calendar) a.clone();
        b.setTime(DateUtilsHelper.createDate(2023, Calendar.NOVEMBER, 1));
        // November 2023 to March 2024 is four months.
        assertEquals(4, DateUtilsHelper.differ(a, b, Calendar.MONTH));
        assertFalse(DateUtilsHelper.same(a, b, Calendar.DAY_OF_YEAR));
        // days span the years between: 2023-11-01 to 2024-03-01 is 30 + 31 + 31 + 29
        assertEquals(121, DateUtilsHelper.differ(a, b, Calendar.DAY_OF_YEAR));
        // The sign follows the argument order.
        assertEquals(-121, DateUtilsHelper.differ(b, a, Calendar.DAY_OF_YEAR));
        try {
            // April has 30 days, so day 31 is refused instead of rolling into May.
            DateUtilsHelper.setDay(DateUtilsHelper.createDate(2024, Calendar.APRIL, 1), 31);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void random() {
        // 32 lowercase hex digits with no dashes.
        assertTrue(RandomUtilsHelper.UUID().matches("[0-9a-f]{32}"));
        // The 14-character timestamp starts with the year's 20 and is padded with 6 random digits
        // to reach 20 characters.
        assertTrue(RandomUtilsHelper.randomStrWithTimestamp(20, "yyyyMMddHHmmss").matches("20\\d{18}"));
        // A length equal to the timestamp's 14 characters is refused.
        assertIllegal(() -> RandomUtilsHelper.randomStrWithTimestamp(14, "yyyyMMddHHmmss"));
        long value = RandomUtilsHelper.randomLong(4);
        // The result has four digits, and the first is not zero.
        assertTrue(value >= 1000 && value <= 9999);
    }

    @Test
    public void strings() {
        // Each Chinese character counts as 2: 1 + 1 + 2 + 2 = 6.
        assertEquals(6, StringUtilsHelper.lengthReally("ab中文"));
        // Whitespace alone counts as 0.
        assertEquals(0, StringUtilsHelper.lengthReally("   "));
        // Letters and digits become full-width forms and the space becomes the ideographic space
        // U+3000; the next line shows tab and newline staying as they are.
        assertEquals("ＡＢ\u3000１", StringUtilsHelper.text2SBC("AB 1"));
        assertEquals("Ａ\tＢ\n", StringUtilsHelper.text2SBC("A\tB\n"));
        assertEquals("AB 1", StringUtilsHelper.text2DBC("ＡＢ\u3000１"));
        Map<String, String> replace = new LinkedHashMap<String, String>();
        replace.put("a", "b");
        replace.put("b", "c");
        // Replacements run one after another in map order: a to b gives bb, then b to c gives cc.
        assertEquals("cc", StringUtilsHelper.replace("ab", replace));
        assertEquals("xyz", StringUtilsHelper.getCommonSuffix(new String[] { "abcxyz", "123xyz" }));
        // The pattern must fit the whole string, so b alone does not match abc.
        assertFalse(StringUtilsHelper.regExp("abc", "b"));
        assertEquals("中文", StringUtilsHelper.encode("中文", "UTF-16", "UTF-16"));
        try {
            // An unknown charset name throws CommonsException.
            StringUtilsHelper.encode("x", "no-such-charset");
            fail();
        } catch (CommonsException expected) {
        }
    }

    @Test
    public void groupBy() {
        Multimap<String, Person> groups = IteratorUtilsHelper.groupBy(people(), "name");
        assertEquals(3, groups.keySet().size());
        // Within a group the list order is kept: anull, then a3.
        assertEquals("anulla3", names(new ArrayList<Person>(groups.get("a"))));
        try {
            // A null age as a group key throws NullPointerException.
            IteratorUtilsHelper.groupBy(people(), "age");
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
