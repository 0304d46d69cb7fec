/*
 * Shows a congestion assessment as two sections stacked in one composite and fills both from one
 * result record. The constructor builds the sections and fills them once. update, or refresh with
 * the current result, reads the "Staukriterium4" item and passes its "Staukriterium" part to the
 * first section and its "Verkehrsstufe" part to the second. With a null result, or one without
 * data, nothing is passed on, so both sections keep what they last showed.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class CompositeParameterStauMARZ extends Composite {
	private static final boolean _isDebug = false;
	private ResultData _resultDataBewertung;

	private Composite _composite;
	private CompositeBewertung _bewertung = null;
	private CompositeBewertungVerkehrsStufe _verkehrsstufen = null;

	CompositeParameterStauMARZ(Composite parent, int style, ResultData r) {
		super(parent, style);

		_resultDataBewertung=r;

		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridData gridData10 = new GridData();
		gridData10.horizontalAlignment = GridData.FILL;
		gridData10.grabExcessHorizontalSpace = true;
		gridData10.grabExcessVerticalSpace = true;
		gridData10.heightHint = SWT.DEFAULT;
		gridData10.widthHint = SWT.DEFAULT;
		gridData10.horizontalIndent = 0;
		gridData10.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData10);

		GridData gridData8 = new GridData();
		gridData8.horizontalAlignment = GridData.FILL;
		gridData8.grabExcessHorizontalSpace = true;
		gridData8.grabExcessVerticalSpace = true;
		gridData8.heightHint = SWT.DEFAULT;
		gridData8.widthHint = SWT.DEFAULT;
		gridData8.horizontalIndent = 0;
		// BEGINNING keeps the sections at the top while the composite grabs the extra vertical
		// space.
		gridData8.verticalAlignment = GridData.BEGINNING;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData8);
		_composite.setLayout(new GridLayout(1, false));

		_bewertung = new CompositeBewertung();
		_bewertung.createGroupBewertungOhneGuete(_composite);
		
		_verkehrsstufen = new CompositeBewertungVerkehrsStufe();
		_verkehrsstufen.createGroupBewertung(_composite);

		// Aktualisiere Daten
		updateData();
	}


	/**
	 * Synchronized, so two concurrent update calls set and read the result one after the other.
	 */
	public synchronized void update(ResultData result){
		_resultDataBewertung=result;
		updateData();	
	}


	private void updateData(){
		if (_resultDataBewertung != null){
			updataDataBewertung();
		}
	}


	private void updataDataBewertung() {
		Data data;
		data=null;
		if (_resultDataBewertung.hasData()){
			data=_resultDataBewertung.getData();
			
			// Both sections read sub-items of this one record, so they show values from the same
			// result.
			Data bewertungData=data.getItem("Staukriterium4");
			_bewertung.update(bewertungData.getItem("Staukriterium"));
			_verkehrsstufen.update(bewertungData.getItem("Verkehrsstufe"));
		}
	}
	
	public void refresh() {
		updateData();
	}
     

	/**
	 * @return the _bewertung
	 */
	public CompositeBewertung getBewertung() {
		return _bewertung;
	}

	/**
	 * @return the _verkehrsstufen
	 */
	public CompositeBewertungVerkehrsStufe getVerkehrsstufen() {
		return _verkehrsstufen;
	}

}
