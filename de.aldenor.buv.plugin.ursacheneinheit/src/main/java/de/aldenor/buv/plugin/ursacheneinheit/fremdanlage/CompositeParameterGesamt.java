/*
 * Shows two selection panels, one for Anzeigequerschnitte and one for Anzeigen, and marks in each
 * the objects referenced by a result record. The constructor stores the result and the two lists
 * of possible names, builds both AuswahlObjekte panels in an inner composite and fills them.
 * update swaps the result and fills again. Each fill turns one reference array into names via
 * Tools.getName and passes the possible and chosen names to its panel. The getters expose each
 * panel's list of assigned entries.
 */
package de.aldenor.buv.plugin.ursacheneinheit.fremdanlage;

import de.aldenor.buv.plugin.ursacheneinheit.tools.AuswahlObjekte;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class CompositeParameterGesamt extends Composite
{

	private static final boolean _isDebug = false;

	private ResultData _resultDataAlg;

	private List<String> _listeMoeglicherAnzeigeQuerschnitte;

	private List<String> _listeMoeglicherAnzeigen;

	private Composite _composite;

	private AuswahlObjekte _auswahlObjekteAnzeigeQuerschnitte;

	private AuswahlObjekte _auswahlObjekteAnzeigen;

	CompositeParameterGesamt(Composite parent, int style, ResultData resultDataAlg,
			List<String> listMoeglicheAnzeigeQuerschnitte, List<String> listMoeglicheAnzeigen)
	{
		super(parent, style);
		_resultDataAlg = resultDataAlg;
		_listeMoeglicherAnzeigeQuerschnitte = listMoeglicheAnzeigeQuerschnitte;
		_listeMoeglicherAnzeigen = listMoeglicheAnzeigen;
		initialize();
	}

	private void initialize()
	{
		GridData outerGridData = new GridData();
		outerGridData.horizontalAlignment = GridData.FILL;
		outerGridData.grabExcessHorizontalSpace = true;
		outerGridData.grabExcessVerticalSpace = true;
		outerGridData.heightHint = SWT.DEFAULT;
		outerGridData.widthHint = SWT.DEFAULT;
		outerGridData.horizontalIndent = 0;
		outerGridData.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(outerGridData);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		GridData compositeGridData = new GridData();
		compositeGridData.horizontalAlignment = GridData.FILL;
		compositeGridData.grabExcessHorizontalSpace = true;
		compositeGridData.grabExcessVerticalSpace = true;
		compositeGridData.heightHint = SWT.DEFAULT;
		compositeGridData.widthHint = SWT.DEFAULT;
		compositeGridData.horizontalIndent = 0;
		compositeGridData.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(compositeGridData);
		_composite.setLayout(gridLayout);

		// Both panels must exist before updateData, which writes into them.
		_auswahlObjekteAnzeigeQuerschnitte = new AuswahlObjekte(_composite, "Anzeigequerschnitte");
		_auswahlObjekteAnzeigen = new AuswahlObjekte(_composite, "Anzeigen");

		updateData();
	}

	/**
	 * Synchronized so that concurrent update calls do not interleave the field swap and the
	 * refill.
	 */
	public synchronized void update(ResultData resultDataAlg)
	{
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	private void updateData()
	{
		// A null result leaves both panels untouched, while a result without data still passes
		// each panel an empty chosen list.
		if(_resultDataAlg != null)
		{
			updateDataAnzeigeQuerschnitte();
			updateDataAnzeigen();
		}
	}

	private void updateDataAnzeigeQuerschnitte()
	{
		List<String> angewaehlteObjekte = new ArrayList<String>();
		if(_resultDataAlg != null && _resultDataAlg.hasData())
		{
			Data data = _resultDataAlg.getData();
			Data.ReferenceArray arrayAQ = data.getReferenceArray("AnzeigeQuerschnitt");
			for(int k = 0; k < arrayAQ.getLength(); k++)
			{
				// A reference without an object yields an empty name, so the chosen list has the
				// same length as the array; e.g. three references with the middle one unset give
				// name, "", name.
				String text = "";
				SystemObject so = arrayAQ.getReferenceValue(k).getSystemObject();
				if(so != null)
				{
					text = Tools.getName(so);
				}
				angewaehlteObjekte.add(text);
			}
		}
		_auswahlObjekteAnzeigeQuerschnitte.setAngewaehlteObjekte(_listeMoeglicherAnzeigeQuerschnitte,
				angewaehlteObjekte);
	}

	private void updateDataAnzeigen()
	{
		List<String> angewaehlteObjekte = new ArrayList<String>();
		if(_resultDataAlg != null && _resultDataAlg.hasData())
		{
			Data data = _resultDataAlg.getData();
			// Same conversion as for "AnzeigeQuerschnitt", applied to the "Anzeige" reference
			// array.
			Data.ReferenceArray arrayA = data.getReferenceArray("Anzeige");
			for(int k = 0; k < arrayA.getLength(); k++)
			{
				String text = "";
				SystemObject so = arrayA.getReferenceValue(k).getSystemObject();
				if(so != null)
				{
					text = Tools.getName(so);
				}
				angewaehlteObjekte.add(text);
			}
		}
		_auswahlObjekteAnzeigen.setAngewaehlteObjekte(_listeMoeglicherAnzeigen, angewaehlteObjekte);
	}

	/**
	 * Returns the SWT list widget of the panel, not a copy of its entries.
	 */
	public org.eclipse.swt.widgets.List getZugeordneteAnzeigeQuerschnitte()
	{
		return _auswahlObjekteAnzeigeQuerschnitte.getZugeordneteObjekte();
	}

	public org.eclipse.swt.widgets.List getZugeordneteAnzeigen()
	{
		return _auswahlObjekteAnzeigen.getZugeordneteObjekte();
	}
}
