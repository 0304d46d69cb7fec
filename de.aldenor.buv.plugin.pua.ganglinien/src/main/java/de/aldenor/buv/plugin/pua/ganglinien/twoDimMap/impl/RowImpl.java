/*
 * Holds one data row of the two-dimensional map as an ordered containment list of RowEntry cells,
 * one per column position. getEntries creates the list on first access, and the reflective methods
 * route the ENTRIES feature ID to that list.
 */
package de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.impl;

import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.Row;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.RowEntry;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

@SuppressWarnings({"rawtypes", "unchecked", "hiding"})
public class RowImpl<D> extends EObjectImpl implements Row<D> {

    /**
     * The cached value of the '{@link #getEntries() <em>Entries</em>}' containment reference list.
     *
     * @see #getEntries()
     */
    protected EList<RowEntry<D>> entries;

    protected RowImpl() {}

    @Override
    protected EClass eStaticClass() {
        return TwoDimMapPackage.Literals.ROW;
    }

    @Override
    public EList<RowEntry<D>> getEntries() {
        // Created lazily, so the entries field stays null until the first call; code that reads
        // the field directly must allow for null.
        if (entries == null) {
            entries = (EList) new EObjectContainmentEList(RowEntry.class, this,
                    TwoDimMapPackage.ROW__ENTRIES);
        }
        return entries;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case TwoDimMapPackage.ROW__ENTRIES:
            // Takes out a cell that is being moved to another container, without making a further
            // inverse call back to it.
            return ((InternalEList) getEntries()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case TwoDimMapPackage.ROW__ENTRIES:
            return getEntries();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case TwoDimMapPackage.ROW__ENTRIES:
            // Clears before adding, so the given collection replaces the row's contents instead of
            // being appended to them.
            getEntries().clear();
            getEntries().addAll((Collection<? extends RowEntry<D>>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case TwoDimMapPackage.ROW__ENTRIES:
            getEntries().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case TwoDimMapPackage.ROW__ENTRIES:
            // Counts as set only when the list exists and holds at least one entry; an empty list
            // reads as unset.
            return entries != null && !entries.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // RowImpl
