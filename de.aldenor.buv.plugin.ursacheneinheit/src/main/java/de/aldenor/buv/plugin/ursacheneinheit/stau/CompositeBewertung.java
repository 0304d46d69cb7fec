/*
 * Builds an SWT input panel of fractional ratings from 0.00 to 1.00 and moves them between the
 * panel and a data record. One of the two create methods must run first, since it makes the
 * spinners that every other public method reads or writes. Only createGroupBewertung also adds the
 * Güte spinner that setGuete and getGuete use. The inner class bundles a titled group of two
 * spinners for one data item. update and erzeugeAttributGruppe route the "Stau" and "Nicht-Stau"
 * items of a record to the matching instance, either reading scaled attributes into spinners or
 * writing spinner values back.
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

public class CompositeBewertung {

    /**
     * Stays null unless createGroupBewertung has run; the variant without Güte leaves it unset.
     */
    private Spinner   _spinnerGuete;

    /**
     * Set by createGroupStau and bound to the record item "Stau".
     */
    private EingabeElemente _spinnerV;

    /**
     * Set by createGroupNichtStau and bound to the record item "Nicht-Stau".
     */
    private EingabeElemente _spinnerZ;

    public CompositeBewertung() {

    }


    /**
     * Three grid columns place the Güte, Stau and Nicht-Stau groups side by side in the order they
     * are created; the panel fills the parent's width and keeps to the top.
     */
    public void createGroupBewertung(Composite parent) {
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.BEGINNING;

        Group groupBewertung = new Group(parent, SWT.NONE);
        groupBewertung.setText("Bewertung");
        groupBewertung.setLayout(new GridLayout(3, false));
        groupBewertung.setLayoutData(gridData);
        createGroupGuete(groupBewertung);
        createGroupStau(groupBewertung);
        createGroupNichtStau(groupBewertung);

    }
    
    /**
     * Uses two columns here because only the Stau and Nicht-Stau groups are added.
     */
    public void createGroupBewertungOhneGuete(Composite parent) {
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.BEGINNING;

        Group groupBewertung = new Group(parent, SWT.NONE);
        groupBewertung.setText("Bewertung");
        groupBewertung.setLayout(new GridLayout(2, false));
        groupBewertung.setLayoutData(gridData);
        createGroupStau(groupBewertung);
        createGroupNichtStau(groupBewertung);

    }

    /**
     * A selection range of 0 to 100 with two digits shows values from 0.00 to 1.00 in steps of
     * 0.01.
     */
    private void createGroupGuete(Composite parent) {

        GridData gridData = new GridData();
        gridData.verticalAlignment = GridData.BEGINNING;

        Group groupGuete = new Group(parent, SWT.NONE);
        groupGuete.setText("Güte");
        groupGuete.setLayout(new GridLayout(2, false));
        groupGuete.setLayoutData(gridData);

        Label nsv = new Label(groupGuete, SWT.NONE);
        nsv.setText("Güte");
        _spinnerGuete = new Spinner(groupGuete, SWT.BORDER);
        _spinnerGuete.setSelection(0);
        _spinnerGuete.setDigits(2);
        _spinnerGuete.setMinimum(0);
        _spinnerGuete.setMaximum(100);
    }

    
    private void createGroupNichtStau(Composite parent) {

        _spinnerZ = new EingabeElemente(parent, "Zustand Nicht-Stau (Pns)");
    }

    
    private void createGroupStau(Composite parent) {

        _spinnerV = new EingabeElemente(parent, "Zustand Stau (Ps)");
    }


    public void setGuete(final float guete) {
        // Scaling by 100 matches the two digits set on the spinner, e.g. 0.37 gives selection 37
        // shown as 0.37. It is rounded, so float error cannot turn 0.53 into 52; values above
        // 1.0 are clamped by the spinner to its maximum.
        int iGuete = Math.round(guete * 100.0f);
        
        _spinnerGuete.setSelection(iGuete);
    }

    /**
     * Divides the raw selection by ten to the power of the digit count, so selection 37 with two
     * digits returns 0.37.
     */
    public float getGuete() {
        Integer selection = _spinnerGuete.getSelection();
        int digits = _spinnerGuete.getDigits();
        double value = selection.intValue() / Math.pow(10.0, digits);
        return (float)value;
    }
    
    /**
     * Each item must hold the scaled attributes "Vertrauenswürdigkeit" and "Zugehörigkeit", which
     * the inner class reads.
     */
    public void update(final Data data) {
        _spinnerZ.update(data.getItem("Nicht-Stau"));
        _spinnerV.update(data.getItem("Stau"));
    }
    
    /**
     * Works in the reverse direction of update: the current spinner values are stored into the
     * same two items of the given record.
     */
    public void erzeugeAttributGruppe(final Data data) {
        _spinnerZ.erzeugeAttributGruppe(data.getItem("Nicht-Stau"));
        _spinnerV.erzeugeAttributGruppe(data.getItem("Stau"));
    }

    

    /**
     * One titled group per record item, with one label and spinner pair per attribute laid out in
     * two grid columns.
     */
    private class EingabeElemente {
        
        private Spinner _spinnerV;

        private Spinner _spinnerZ;
        
        public EingabeElemente(final Composite parent, final String name) {
            GridData gridData = new GridData();
            gridData.verticalAlignment = GridData.BEGINNING;

            Group group = new Group(parent, SWT.NONE);
            group.setText(name);
            group.setLayout(new GridLayout(2, false));
            group.setLayoutData(gridData);


            _spinnerV = createSpinner(group, "Vertrauenswürdigkeit");
            _spinnerZ = createSpinner(group, "Zugehörigkeit");
        }

        /**
         * The label and spinner fill the two columns of one grid row, so each call adds a new row.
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
         * Reads each attribute as a float and hands it to updateSpinner to become a spinner step.
         */
        public void update(final Data data) {
            updateSpinner(_spinnerV, data.getScaledValue("Vertrauenswürdigkeit").floatValue());
            updateSpinner(_spinnerZ, data.getScaledValue("Zugehörigkeit").floatValue());
        }

        /**
         * getWert turns each selection back into a fraction, so for example selection 50 is stored
         * as 0.5.
         */
        public void erzeugeAttributGruppe(final Data data) {
            data.getScaledValue("Vertrauenswürdigkeit").set(getWert(_spinnerV));
            data.getScaledValue("Zugehörigkeit").set(getWert(_spinnerZ));
        }
        
        private void updateSpinner(Spinner spinner, final float wert) {
            int digits = spinner.getDigits();
            // Scaling uses the spinner's own digit count, so 0.5 with 2 digits becomes selection
            // 50; rounding keeps inexact floats on their step.
            int iWert = Math.round(wert * ((int) Math.pow(10.0, digits)));
            spinner.setSelection(iWert);
        }

        /**
         * Uses the spinner's own digit count, so it matches the scaling in updateSpinner.
         */
        public float getWert(Spinner spinner) {
            Integer selection = spinner.getSelection();
            int digits = spinner.getDigits();
            double value = selection.intValue() / Math.pow(10.0, digits);
            return (float)value;
        }
        
    }
}
