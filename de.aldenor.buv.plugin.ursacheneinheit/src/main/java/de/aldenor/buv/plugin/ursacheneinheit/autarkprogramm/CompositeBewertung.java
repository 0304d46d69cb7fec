/*
 * Builds an SWT group "Bewertung" with Vertrauenswürdigkeit and Zugehörigkeit spinners for a Stau
 * and a Nicht-Stau state, optionally beside a Güte spinner, and copies these values between the
 * spinners and a Data record. Every spinner holds an integer 0 to 100 with two decimal digits, so
 * it stands for a fraction from 0.00 to 1.00. Reading divides by 100, and writing multiplies by
 * 100 and rounds. One of the two create methods has to run first, because the spinner fields stay
 * null until then.
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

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
	 * Created only by createGroupBewertung and left null by createGroupBewertungOhneGuete, so
	 * setGuete and getGuete need the former variant.
	 */
	private Spinner _spinnerGuete;
	private EingabeElemente _nichtStau;
	private EingabeElemente _stau;

	/**
	 * Three grid columns put Güte, Stau and Nicht-Stau side by side in one row, in this call
	 * order; the group fills the width and sits at the top of its cell.
	 */
	public void createGroupBewertung(final Composite parent) {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.BEGINNING;

		Group groupBewertung = new Group(parent, SWT.NONE);
		groupBewertung.setText("Bewertung");
		groupBewertung.setLayout(new GridLayout(3, false));
		groupBewertung.setLayoutData(gridData2);

		createGroupGuete(groupBewertung);
		createGroupStau(groupBewertung);
		createGroupNichtStau(groupBewertung);
	}

    /**
     * Same group with two columns and no Güte spinner, so Stau and Nicht-Stau are the only inputs.
     */
    public void createGroupBewertungOhneGuete(final Composite parent) {
        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.verticalAlignment = GridData.BEGINNING;

        Group groupBewertung = new Group(parent, SWT.NONE);
        groupBewertung.setText("Bewertung");
        groupBewertung.setLayout(new GridLayout(2, false));
        groupBewertung.setLayoutData(gridData2);

        createGroupStau(groupBewertung);
        createGroupNichtStau(groupBewertung);
    }

    private void createGroupGuete(final Composite parent) {
		GridData gridData2 = new GridData();
		gridData2.verticalAlignment = GridData.BEGINNING;

		Group groupGuete = new Group(parent, SWT.NONE);
		groupGuete.setText("Güte");
		groupGuete.setLayout(new GridLayout(2, false));
		groupGuete.setLayoutData(gridData2);

		final Label nsv = new Label(groupGuete, SWT.NONE);
		nsv.setText("Güte");

		// Two digits with a range of 0 to 100 mean the spinner shows 0.00 to 1.00.
		_spinnerGuete = new Spinner(groupGuete, SWT.BORDER);
		_spinnerGuete.setSelection(0);
		_spinnerGuete.setDigits(2);
		_spinnerGuete.setMinimum(0);
		_spinnerGuete.setMaximum(100);
	}

	private void createGroupNichtStau(final Composite parent) {
		_nichtStau = new EingabeElemente(parent, "Zustand Nicht-Stau (Pns)");
	}

	private void createGroupStau(final Composite parent) {
		_stau = new EingabeElemente(parent, "Zustand Stau (Ps)");
	}

	public void setGuete(final float guete) {
		// Scaled by 100 to match the two digits and rounded, e.g. 0.756 becomes 76.
		int iGuete = Math.round(guete * 100);
		_spinnerGuete.setSelection(iGuete);
	}

	/**
	 * Divides the integer selection by 10 to the power of the digits, e.g. selection 76 with 2
	 * digits returns 0.76.
	 */
	public float getGuete() {
		Integer i1 = _spinnerGuete.getSelection();
		int digits = _spinnerGuete.getDigits();
		double f1 = (double) i1 / Math.pow(10, digits);
		return (float) f1;
	}

	/**
	 * The Data must have items Nicht-Stau and Stau, each with the scaled attributes
	 * Vertrauenswürdigkeit and Zugehörigkeit; the Güte spinner is not touched here.
	 */
	public void update(final Data data) {
		_nichtStau.update(data.getItem("Nicht-Stau"));
		_stau.update(data.getItem("Stau"));
	}

	/**
	 * Writes the spinner fractions back into the same items that update reads, so a value passed
	 * through unchanged returns rounded to two decimals.
	 */
	public void erzeugeAttributGruppe(final Data data) {
		_nichtStau.erzeugeAttributGruppe(data.getItem("Nicht-Stau"));
		_stau.erzeugeAttributGruppe(data.getItem("Stau"));
	}

	
	/**
	 * Holds the two spinners of one state in its own two-column group of label and spinner rows,
	 * added to the parent's layout when constructed.
	 */
	private class EingabeElemente {
		private Spinner _spinnerV;
		private Spinner _spinnerZ;

		public EingabeElemente(final Composite parent, final String name) {
			GridData gridData2 = new GridData();
			gridData2.verticalAlignment = GridData.BEGINNING;

			Group group = new Group(parent, SWT.NONE);
			group.setText(name);
			group.setLayout(new GridLayout(2, false));
			group.setLayoutData(gridData2);

			_spinnerV = createSpinner(group, "Vertrauenswürdigkeit");
			_spinnerZ = createSpinner(group, "Zugehörigkeit");
		}

		private Spinner createSpinner(final Composite parent, final String name) {
			final Label l = new Label(parent, SWT.NONE);
			l.setText(name);

			final Spinner spinner = new Spinner(parent, SWT.BORDER);
			spinner.setSelection(0);
			spinner.setDigits(2);
			spinner.setMinimum(0);
			spinner.setMaximum(100);
			return spinner;
		}

		public void update(final Data data) {
			updateSpinner(_spinnerV, data.getScaledValue("Vertrauenswürdigkeit").floatValue());
			updateSpinner(_spinnerZ, data.getScaledValue("Zugehörigkeit").floatValue());
		}

		public void erzeugeAttributGruppe(final Data data) {
			data.getScaledValue("Vertrauenswürdigkeit").set(getWert(_spinnerV));
			data.getScaledValue("Zugehörigkeit").set(getWert(_spinnerZ));
		}

		private void updateSpinner(final Spinner spinner, final float wert) {
			int iWert;
			int digits = spinner.getDigits();
			// Scales by 10^digits and rounds, e.g. 0.5 with 2 digits gives 50; SWT adjusts
			// values outside 0..100 to the range.
			iWert = Math.round(wert * (int) Math.pow(10, digits));
			spinner.setSelection(iWert);
		}

		/**
		 * Same scaling as getGuete, e.g. selection 50 yields 0.5.
		 */
		public float getWert(final Spinner spinner) {
			Integer i1 = spinner.getSelection();
			int digits = spinner.getDigits();
			double f1 = (double) i1 / Math.pow(10, digits);
			return (float) f1;
		}
	}
}
