/*
 * Builds an SWT panel that rates four traffic levels (free, dense, slow-moving and jammed)
 * separately for the "Stau" and "Nicht-Stau" items of a data record, each as a fraction from 0.00
 * to 1.00. createGroupBewertung must run before update or erzeugeAttributGruppe, because it
 * creates both inner-class instances that those methods call. update copies scaled attribute
 * values from the record into the spinners, and erzeugeAttributGruppe writes the spinner values
 * back into the same items.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.dav.daf.main.Data;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class CompositeBewertungVerkehrsStufe {

    /**
     * Set by createGroupStau and bound to the record item "Stau".
     */
    private EingabeElemente _spinnerV;

    /**
     * Bound to the record item "Nicht-Stau", while its group title reads "Nicht Stau".
     */
    private EingabeElemente _spinnerZ;

    public CompositeBewertungVerkehrsStufe() {

    }


    public void createGroupBewertung(Composite parent) {
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.BEGINNING;

        Group groupBewertung = new Group(parent, SWT.NONE);
        groupBewertung.setText("Bewertung");
        // The Stau group is created first and the Nicht Stau group second, so they sit side by
        // side in that order; the panel fills the parent's width and keeps to the top.
        groupBewertung.setLayout(new GridLayout(3, false));
        groupBewertung.setLayoutData(gridData);
        createGroupStau(groupBewertung);
        createGroupNichtStau(groupBewertung);

    }
    

    

    
    private void createGroupNichtStau(Composite parent) {

        _spinnerZ = new EingabeElemente(parent, "Nicht Stau");
    }

    
    private void createGroupStau(Composite parent) {

        _spinnerV = new EingabeElemente(parent, "Stau");
    }


    
    public void update(final Data data) {
        _spinnerZ.update(data.getItem("Nicht-Stau"));
        _spinnerV.update(data.getItem("Stau"));
    }
    
    public void erzeugeAttributGruppe(final Data data) {
        _spinnerZ.erzeugeAttributGruppe(data.getItem("Nicht-Stau"));
        _spinnerV.erzeugeAttributGruppe(data.getItem("Stau"));
    }

    

    /**
     * One titled group per record item, with four label and spinner rows, one for each traffic
     * level.
     */
    private class EingabeElemente {
        
        private Spinner _spinnerFV;

        private Spinner _spinnerDV;
        
        private Spinner _spinnerZV;
        
        private Spinner _spinnerStau;
        
        public EingabeElemente(final Composite parent, final String name) {
            GridData gridData = new GridData();
            gridData.verticalAlignment = GridData.BEGINNING;

            Group group = new Group(parent, SWT.NONE);
            group.setText(name);
            group.setLayout(new GridLayout(2, false));
            group.setLayoutData(gridData);


            _spinnerFV = createSpinner(group, "Freier Verkehr");
            _spinnerDV = createSpinner(group, "Dichter Verkehr");
            _spinnerZV = createSpinner(group, "Zähfliessender Verkehr");
            _spinnerStau = createSpinner(group, "Stau");
        }

        /**
         * Each spinner covers 0 to 100 with two digits, shown as 0.00 to 1.00, and its label sits
         * in the left grid column.
         */
        private Spinner createSpinner(Composite parent, final String name) {

            Label l = new Label(parent, SWT.NONE);
            l.setText(name);
            Spinner spinner = new Spinner(parent, SWT.BORDER);
            spinner.setSelection(0);
            spinner.setDigits(2);
            spinner.setMinimum(0);
            spinner.setMaximum(100);

            return spinner;
        }


        /**
         * The record attribute names differ from the labels, so "zähfließend" feeds the
         * "Zähfliessender Verkehr" spinner; each named attribute must be present in the item.
         */
        public void update(final Data data) {
            updateSpinner(_spinnerFV, data.getScaledValue("freierVerkehr").floatValue());
            updateSpinner(_spinnerDV, data.getScaledValue("dichterVerkehr").floatValue());
            updateSpinner(_spinnerZV, data.getScaledValue("zähfließend").floatValue());
            updateSpinner(_spinnerStau, data.getScaledValue("stau").floatValue());
        }

        /**
         * Uses the same attribute names that update reads, so each spinner writes back to the
         * attribute it was filled from; for example, selection 25 is stored as 0.25.
         */
        public void erzeugeAttributGruppe(final Data data) {
            data.getScaledValue("freierVerkehr").set(getWert(_spinnerFV));
            data.getScaledValue("dichterVerkehr").set(getWert(_spinnerDV));
            data.getScaledValue("zähfließend").set(getWert(_spinnerZV));
            data.getScaledValue("stau").set(getWert(_spinnerStau));
        }
        
        private void updateSpinner(Spinner spinner, final float wert) {
            int digits = spinner.getDigits();
            // A value of 0.25 becomes selection 25 with 2 digits; rounding keeps inexact floats on
            // their step, and the spinner clamps anything outside 0..100.
            int iWert = Math.round(wert * ((int) Math.pow(10.0, digits)));
            spinner.setSelection(iWert);
        }

        /**
         * Divides the selection by ten to the power of the spinner's digit count, matching the
         * scaling in updateSpinner.
         */
        public float getWert(Spinner spinner) {
            Integer selection = spinner.getSelection();
            int digits = spinner.getDigits();
            double value = selection.intValue() / Math.pow(10.0, digits);
            return (float)value;
        }
        
    }
}
