/*
 * In-place sorting of bean lists by property values, read through BeanComparator. Every property
 * comparator comes from getComparator, which orders Comparable values naturally and puts nulls
 * lowest. For several properties, a ComparatorChain uses the first property and falls back to the
 * next one only on ties. Collections.sort is stable, so elements that tie on every property keep
 * their original order.
 */
package cn.com.pellevio.fw.commons.utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.ComparatorUtils;
import org.apache.commons.collections.comparators.ComparableComparator;
import org.apache.commons.collections.comparators.ComparatorChain;

public final class CollectionUtilsHelper {

  // ///////////////////////////////////////////////////////////////
  // CollectionUtils: 按JavaBean属性对集合排序
  // key: String, value: true:reverse for Desc，false:normal for Asc
  // ///////////////////////////////////////////////////////////////

  public static <T> void sort(List<T> list, String sortPro, boolean reverse) {

    Comparator<?> comp = getComparator();
    // Reversing wraps the null-aware comparator, so a descending sort puts null values last
    // instead of first.
    comp = reverse ? ComparatorUtils.reversedComparator(comp) : comp;
    BeanComparator<T> beanComp = new BeanComparator<T>(sortPro,
        (Comparator<T>) comp);
    Collections.sort(list, beanComp);
  }

  public static <T> void sort(List<T> list, String[] sortPros, boolean reverse) {

    AssertUtilsHelper.notEmpty(sortPros, "PropNames must not be empty!");

    ComparatorChain multiComp = new ComparatorChain();
    for (String sortPro : sortPros) {
      BeanComparator<T> beanComp = new BeanComparator<T>(sortPro,
          (Comparator<T>) getComparator());
      // Every property gets the same direction. For example, {"age", "name"} with reverse false
      // sorts by age ascending, and ties are sorted by name ascending.
      multiComp.addComparator(beanComp, reverse);
    }
    Collections.sort(list, multiComp);
  }

  public static <T> void sort(List<T> list, LinkedHashMap<String, Boolean> sortPros) {

    // The map's insertion order sets the priority of the sort keys, which is why a LinkedHashMap
    // is required.
    AssertUtilsHelper.notEmpty(sortPros, "SortList must not be empty!");

    ComparatorChain multiComp = new ComparatorChain();
    Iterator<String> keys = sortPros.keySet().iterator();
    while (keys.hasNext()) {
      String key = keys.next();
      // A null direction counts as true, which means descending.
      boolean reverse = ValueUtilsHelper.defaultValueIfNull(sortPros.get(key),
          true);
      BeanComparator<T> beanComp = new BeanComparator<T>(key,
          (Comparator<T>) getComparator());
      multiComp.addComparator(beanComp, reverse);
    }
    Collections.sort(list, multiComp);
  }

  private static Comparator<?> getComparator() {

    // Property values must be mutually Comparable; otherwise the comparator throws
    // ClassCastException during sorting.
    Comparator<?> comp = ComparableComparator.getInstance();
    comp = ComparatorUtils.nullLowComparator(comp);

    return comp;
  }

  // ///////////////////////////////////////////////////////////////
  // Test
  // ///////////////////////////////////////////////////////////////

  public static void main(String[] args) {

  }

}
