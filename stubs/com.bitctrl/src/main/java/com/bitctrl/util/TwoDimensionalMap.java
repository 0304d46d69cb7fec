/* Stand-in for the BitCtrl utility library com.bitctrl.util (stubs/): outside code that no registry serves. */
package com.bitctrl.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** A table whose rows and columns are kept sorted by the given comparators (natural order if null). */
public class TwoDimensionalMap<R, C, D> implements ITwoDimensionalMap<R, C, D> {
	private final TreeSet<R> rows;
	private final TreeSet<C> columns;
	private final Map<R, Map<C, D>> cells = new HashMap<>();

	public TwoDimensionalMap() {
		this(null, null);
	}

	public TwoDimensionalMap(final Comparator<? super R> rowComparator, final Comparator<? super C> columnComparator) {
		rows = new TreeSet<>(rowComparator);
		columns = new TreeSet<>(columnComparator);
	}

	@Override
	public D get(final R row, final C column) {
		final Map<C, D> r = cells.get(row);
		return r == null ? null : r.get(column);
	}

	@Override
	public D put(final R row, final C column, final D value) {
		addRow(row);
		addColumn(column);
		return cells.computeIfAbsent(row, k -> new HashMap<>()).put(column, value);
	}

	@Override
	public List<R> getRowKeys() {
		return new ArrayList<>(rows);
	}

	@Override
	public List<C> getColumnKeys() {
		return new ArrayList<>(columns);
	}

	@Override
	public void addRow(final R row) {
		rows.add(row);
	}

	@Override
	public void addColumn(final C column) {
		columns.add(column);
	}

	@Override
	public List<D> getRow(final R row) {
		final List<D> l = new ArrayList<>();
		for (final C c : columns) {
			l.add(get(row, c));
		}
		return l;
	}

	@Override
	public List<D> getColumn(final C column) {
		final List<D> l = new ArrayList<>();
		for (final R r : rows) {
			l.add(get(r, column));
		}
		return l;
	}

	@Override
	public List<D> removeRow(final R row) {
		final List<D> l = getRow(row);
		rows.remove(row);
		cells.remove(row);
		return l;
	}

	@Override
	public Collection<D> values() {
		final List<D> l = new ArrayList<>();
		for (final R r : rows) {
			l.addAll(getRow(r));
		}
		return l;
	}

	/** Removes all rows, columns and values. */
	public void clear() {
		rows.clear();
		columns.clear();
		cells.clear();
	}
}
