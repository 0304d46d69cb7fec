package com.bitctrl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

/** The grid of the road profile (rows and columns sorted) and the kilometre intervals of SituationUtil. */
public class TwoDimensionalMapTest {

	@Test
	public void rowsAndColumnsStaySorted() {
		final TwoDimensionalMap<String, Integer, Double> map = new TwoDimensionalMap<>(Comparator.reverseOrder(), null);
		map.put("MQ1", 2, 1.5);
		map.put("MQ2", 1, 2.5);
		assertNull(map.put("MQ1", 1, 3.0));
		assertEquals(Double.valueOf(3.0), map.put("MQ1", 1, 3.5));
		assertEquals(Arrays.asList("MQ2", "MQ1"), map.getRowKeys());
		assertEquals(Arrays.asList(1, 2), map.getColumnKeys());
		assertEquals(Arrays.asList(2.5, null), map.getRow("MQ2"));
		assertEquals(Arrays.asList(2.5, 3.5), map.getColumn(1));
		assertEquals(Arrays.asList(3.5, 1.5), map.removeRow("MQ1"));
		map.clear();
		assertTrue(map.values().isEmpty());
	}

	@Test
	public void intervals() {
		final Interval a = new Interval(12345, 12000);
		assertEquals(12000, a.getStart());
		assertTrue(a.intersect(new Interval(12345, 13000)));
		assertFalse(a.intersect(new Interval(12346, 13000)));
		assertTrue(a.contains(new Interval(12100, 12200)));
		assertFalse(new Interval(12100, 12200).contains(a));
		assertEquals(new Interval(12000, 12345), a);
	}
}
