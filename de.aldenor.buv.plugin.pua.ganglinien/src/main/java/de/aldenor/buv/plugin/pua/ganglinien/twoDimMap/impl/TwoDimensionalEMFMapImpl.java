/*
 * Stores a map from a row key and a column key to a value of type D as an EMF model with three
 * containment lists. rows and columns are index lists whose entries pair a key with an integer
 * position. data holds one Row per row position, each with one RowEntry per column position.
 * addRow and addColumn keep these in step: a new column appends a null cell to every existing row,
 * and a new row gets one null cell per existing column. get, put and the row and column views
 * first resolve keys to positions with findValue, then read or replace cells by position.
 */
package de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.impl;

import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.IndexEntry;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.Row;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.RowEntry;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapFactory;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapPackage;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimensionalEMFMap;

import java.util.Collection;
import java.util.NoSuchElementException;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Two-dimensional map held as an EMF model: the row and column index entries
 * map each key to its position in the data rows.
 */
@SuppressWarnings({"rawtypes", "unchecked", "hiding"})
public class TwoDimensionalEMFMapImpl<R, C, D> extends EObjectImpl
        implements TwoDimensionalEMFMap<R, C, D> {

    /**
     * The cached value of the '{@link #getRows() <em>Rows</em>}' containment reference list.
     *
     * @see #getRows()
     */
    protected EList<IndexEntry<R>> rows;

    /**
     * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
     *
     * @see #getColumns()
     */
    protected EList<IndexEntry<C>> columns;

    /**
     * The cached value of the '{@link #getData() <em>Data</em>}' containment reference list.
     *
     * @see #getData()
     */
    protected EList<Row<D>> data;

    protected TwoDimensionalEMFMapImpl() {}

    @Override
    protected EClass eStaticClass() {
        return TwoDimMapPackage.Literals.TWO_DIMENSIONAL_EMF_MAP;
    }

    @Override
    public EList<IndexEntry<R>> getRows() {
        if (rows == null) {
            rows = (EList) new EObjectContainmentEList(IndexEntry.class, this,
                    TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__ROWS);
        }
        return rows;
    }

    @Override
    public EList<IndexEntry<C>> getColumns() {
        if (columns == null) {
            columns = (EList) new EObjectContainmentEList(IndexEntry.class, this,
                    TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__COLUMNS);
        }
        return columns;
    }

    @Override
    public EList<Row<D>> getData() {
        if (data == null) {
            data = (EList) new EObjectContainmentEList(Row.class, this,
                    TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__DATA);
        }
        return data;
    }

    // Resolves the column key, then the row key, to positions and reads the cell there; an unknown
    // key makes findValue throw NoSuchElementException. Example: with columns x at 0 and y at 1
    // and row a at 0, get(a, y) returns the value of entry 1 of data row 0.
    @Override
    public D get(R row, C column) {
        EList<IndexEntry<C>> columns = getColumns();
        Integer cIndex = findValue(columns, column);
        if (cIndex == null) {
            getColumnInternal(column);
            cIndex = findValue(columns, column);
        }

        EList<IndexEntry<R>> rows = getRows();
        Integer rIndex = findValue(rows, row);
        if (rIndex == null) {
            getRowInternal(row);
            rIndex = findValue(rows, row);
        }

        return (D) data.get(rIndex).getEntries().get(cIndex).getValue();
    }

    // Adds the row and column keys if they are new, so put does not fail on an unknown key. It
    // then replaces the whole RowEntry at the cell with a fresh one and returns the value the
    // replaced entry held. Example: on an empty map, put(a, x, 5) adds column x at 0 with no rows
    // to extend, then adds row a at 0 with one null cell, sets cell 0 to 5 and returns null.
    @Override
    public D put(R row, C column, D value) {

        EList<IndexEntry<C>> columns = getColumns();
        addColumn(column);
        Integer cIndex = findValue(columns, column);
        if (cIndex == null) {
            getColumnInternal(column);
            cIndex = findValue(columns, column);
        }

        EList<IndexEntry<R>> rows = getRows();
        addRow(row);
        Integer rIndex = findValue(rows, row);
        if (rIndex == null) {
            getRowInternal(row);
            rIndex = findValue(rows, row);
        }

        RowEntry<D> newEntry = TwoDimMapFactory.eINSTANCE.createRowEntry();
        newEntry.setValue(value);
        return getData().get(rIndex).getEntries().set(cIndex, newEntry).getValue();
    }

    // Scans the index in list order and calls equals on each stored key, so stored keys must be
    // non-null. It returns the position of the first match and throws NoSuchElementException when
    // no key matches, rather than returning null.
    @Override
    public <K> Integer findValue(EList<IndexEntry<K>> index, K key) {
        for (IndexEntry<K> indexEntry : index) {
            if (indexEntry.getKey().equals(key)) {
                return indexEntry.getValue();
            }
        }
        throw new NoSuchElementException();
    }

    // Copies the keys in index-list order into a new list and wraps it read-only; later changes to
    // the index do not show in the returned list.
    @Override
    public <K> EList<K> getAllKeys(EList<IndexEntry<K>> index) {
        EList<K> list = new BasicEList<K>(index.size());
        for (IndexEntry<K> indexEntry : index) {
            list.add(indexEntry.getKey());
        }
        return ECollections.unmodifiableEList(list);
    }

    @Override
    public EList<C> getColumnKeys() {
        return getAllKeys(getColumns());
    }

    @Override
    public EList<R> getRowKeys() {
        return getAllKeys(getRows());
    }

    // Collects the cell at the column's position from each data row, in data-list order. The
    // result is a new modifiable list, so writing to it does not change the map.
    @Override
    public EList<D> getColumnInternal(C column) {
        Integer cIndex = findValue(getColumns(), column);
        EList<D> list = new BasicEList<D>(getRows().size());
        for (Row<D> rowsData : getData()) {
            list.add(rowsData.getEntries().get(cIndex).getValue());
        }
        return list;
    }

    @Override
    public void addColumn(C column) {
        // findValue serves as an existence test: if it returns, the key is present and nothing
        // changes, and only its NoSuchElementException leads to the insert.
        try {
            findValue(getColumns(), column);
            // ignore if exists already
        } catch (NoSuchElementException e) {
            IndexEntry<C> ie = TwoDimMapFactory.eINSTANCE.createIndexEntry();
            ie.setKey(column);
            // The new position equals the current column count, which keeps positions 0 to n-1 in
            // list order; for example, with columns x and y, a new column z gets position 2. The
            // columns field is non-null here because getColumns above created it.
            ie.setValue(columns.size());
            columns.add(ie);
            // Appending one null cell to each existing row keeps every row's length equal to the
            // column count, so the new position is valid in all of them.
            for (Row<D> rowsData : getData()) {
                RowEntry<D> re = TwoDimMapFactory.eINSTANCE.createRowEntry();
                re.setValue(null);
                rowsData.getEntries().add(re);
            }
        }
    }

    @Override
    public EList<D> getColumn(C column) {
        return ECollections.unmodifiableEList(getColumnInternal(column));
    }

    // Reads cells in the order of the columns index list, taking each column's stored position;
    // the columns field is non-null because getColumns was called first.
    @Override
    public EList<D> getRowInternal(R row) {
        Integer rIndex = findValue(getRows(), row);
        EList<D> list = new BasicEList<D>(getColumns().size());
        EList<RowEntry<D>> r = getData().get(rIndex).getEntries();
        for (IndexEntry<C> ie : columns) {
            list.add(r.get(ie.getValue()).getValue());
        }
        return list;
    }

    @Override
    public void addRow(R row) {
        try {
            findValue(getRows(), row);
            // ignore if exists already
        } catch (NoSuchElementException e) {
            IndexEntry<R> ie = TwoDimMapFactory.eINSTANCE.createIndexEntry();
            ie.setKey(row);
            // The new row takes position rows.size(). Its data row is appended at the same index
            // of the data list and holds one null cell per current column.
            ie.setValue(rows.size());
            rows.add(ie);

            Row<D> r = TwoDimMapFactory.eINSTANCE.createRow();
            EList<RowEntry<D>> entries = r.getEntries();
            for (int idx = 0; idx < getColumns().size(); idx++) {
                RowEntry<D> re = TwoDimMapFactory.eINSTANCE.createRowEntry();
                re.setValue(null);
                entries.add(re);
            }
            getData().add(r);
        }
    }

    @Override
    public EList<D> getRow(R row) {
        return ECollections.unmodifiableEList(getRowInternal(row));
    }

    @Override
    public EList<D> removeRow(R row) {
        Integer rIndex = findValue(getRows(), row);
        EList<D> list = new BasicEList<D>(getColumns().size());
        EList<RowEntry<D>> r = getData().get(rIndex).getEntries();
        for (IndexEntry<C> ie : columns) {
            list.add(r.get(ie.getValue()).getValue());
        }
        getData().remove(rIndex.intValue());
        // Removes the index entry by list position, which works because addRow places each row
        // entry at the list position it stores.
        getRows().remove(rIndex.intValue());
        // shift the positions of the rows behind the removed one
        for (IndexEntry<R> e : getRows()) {
            // Example: with rows a at 0, b at 1 and c at 2, removing b deletes data row 1 and
            // index entry 1, then c's position drops from 2 to 1.
            Integer v = e.getValue();
            if (v > rIndex) {
                e.setValue(v - 1);
            }
        }
        return ECollections.unmodifiableEList(list);
    }

    // Flattens the cells row by row in data-list order. Example: with 2 rows and 3 columns the
    // list holds 6 values, and row 1, column 0 sits at index 3.
    @Override
    public EList<D> values() {
        EList<D> list = new BasicEList<D>(getRows().size() * getColumns().size());
        for (Row<D> ld : getData()) {
            EList<RowEntry<D>> entries = ld.getEntries();
            for (RowEntry<D> rowEntry : entries) {
                list.add(rowEntry.getValue());
            }
        }
        return ECollections.unmodifiableEList(list);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__ROWS:
            return ((InternalEList) getRows()).basicRemove(otherEnd, msgs);
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__COLUMNS:
            return ((InternalEList) getColumns()).basicRemove(otherEnd, msgs);
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__DATA:
            return ((InternalEList) getData()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__ROWS:
            return getRows();
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__COLUMNS:
            return getColumns();
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__DATA:
            return getData();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Each list is replaced wholesale, and nothing here adjusts the other two lists. Rows,
        // columns and data must be set to matching contents for the position lookups to work.
        switch (featureID) {
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__ROWS:
            getRows().clear();
            getRows().addAll((Collection<? extends IndexEntry<R>>) newValue);
            return;
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__COLUMNS:
            getColumns().clear();
            getColumns().addAll((Collection<? extends IndexEntry<C>>) newValue);
            return;
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__DATA:
            getData().clear();
            getData().addAll((Collection<? extends Row<D>>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__ROWS:
            getRows().clear();
            return;
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__COLUMNS:
            getColumns().clear();
            return;
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__DATA:
            getData().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__ROWS:
            return rows != null && !rows.isEmpty();
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__COLUMNS:
            return columns != null && !columns.isEmpty();
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP__DATA:
            return data != null && !data.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // TwoDimensionalEMFMapImpl
