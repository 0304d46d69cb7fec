/*
 * Creates the model objects of the two-dimensional map package: the map itself, its data rows, row
 * entries and index entries. init prefers the factory registered for the package namespace URI,
 * and builds a new instance only when none is registered or the lookup fails. create turns an
 * EClass into the matching object by its classifier ID.
 */
package de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.impl;

import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.IndexEntry;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.Row;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.RowEntry;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapFactory;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapPackage;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimensionalEMFMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class TwoDimMapFactoryImpl extends EFactoryImpl implements TwoDimMapFactory {

    /**
     * Creates the default factory implementation.
     *
     */
    public static TwoDimMapFactory init() {
        try {
            // The registry lookup may throw; the exception is logged, and the method still falls
            // through to return a new factory below.
            TwoDimMapFactory theTwoDimMapFactory = (TwoDimMapFactory) EPackage.Registry.INSTANCE
                    .getEFactory(TwoDimMapPackage.eNS_URI);
            if (theTwoDimMapFactory != null) {
                return theTwoDimMapFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new TwoDimMapFactoryImpl();
    }

    public EObject create(EClass eClass) {
        // Each case returns a new, empty object. Any classifier ID not listed throws
        // IllegalArgumentException naming the class.
        switch (eClass.getClassifierID()) {
        case TwoDimMapPackage.TWO_DIMENSIONAL_EMF_MAP:
            return createTwoDimensionalEMFMap();
        case TwoDimMapPackage.ROW:
            return createRow();
        case TwoDimMapPackage.ROW_ENTRY:
            return createRowEntry();
        case TwoDimMapPackage.INDEX_ENTRY:
            return createIndexEntry();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName()
                    + "' is not a valid classifier");
        }
    }

    @Override
    public <R, C, D> TwoDimensionalEMFMap<R, C, D> createTwoDimensionalEMFMap() {
        TwoDimensionalEMFMapImpl<R, C, D> twoDimensionalEMFMap = new TwoDimensionalEMFMapImpl<>();
        return twoDimensionalEMFMap;
    }

    @Override
    public <D> Row<D> createRow() {
        RowImpl<D> row = new RowImpl<>();
        return row;
    }

    @Override
    public <D> RowEntry<D> createRowEntry() {
        RowEntryImpl<D> rowEntry = new RowEntryImpl<>();
        return rowEntry;
    }

    @Override
    public <K> IndexEntry<K> createIndexEntry() {
        IndexEntryImpl<K> indexEntry = new IndexEntryImpl<>();
        return indexEntry;
    }

    @Override
    public TwoDimMapPackage getTwoDimMapPackage() {
        // Casts the package this factory is attached to, so that package must be a
        // TwoDimMapPackage.
        return (TwoDimMapPackage) getEPackage();
    }

    @Deprecated
    public static TwoDimMapPackage getPackage() {
        // Returns the package singleton directly instead of going through a factory instance.
        return TwoDimMapPackage.eINSTANCE;
    }

} // TwoDimMapFactoryImpl
