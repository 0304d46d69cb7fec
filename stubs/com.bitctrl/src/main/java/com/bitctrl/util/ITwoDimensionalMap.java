/* Stand-in for the BitCtrl utility library com.bitctrl.util (stubs/): outside code that no registry serves. */
package com.bitctrl.util;

import java.util.Collection;
import java.util.List;

/** A table: values D in rows R and columns C. */
public interface ITwoDimensionalMap<R, C, D> {
	D get(R row, C column);

	/** Stores value in the cell, adding row and column as needed; returns the previous value. */
	D put(R row, C column, D value);

	List<R> getRowKeys();

	List<C> getColumnKeys();

	void addRow(R row);

	void addColumn(C column);

	/** The values of a row in column order (null for empty cells). */
	List<D> getRow(R row);

	/** The values of a column in row order (null for empty cells). */
	List<D> getColumn(C column);

	List<D> removeRow(R row);

	Collection<D> values();
}
