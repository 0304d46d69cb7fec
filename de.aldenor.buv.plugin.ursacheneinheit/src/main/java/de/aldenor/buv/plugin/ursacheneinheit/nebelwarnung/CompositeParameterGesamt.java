/*
 * Builds a one-column panel for the algorithm's parameters and, when auswahlMQ is true, for
 * selecting environmental measuring stations and one day/night sensor. The constructor stores the
 * two ResultData objects and the option lists, then initialize creates the widgets and fills them
 * once. update and updateDataAlg replace the stored data and refresh the same widgets; both are
 * synchronized on this instance. Parameters appear in a CompositeParameterAlgorithmus inside the
 * "Parameter" group. The station data fills the selection widgets from an array of station
 * references and one sensor reference.
 */
package de.aldenor.buv.plugin.ursacheneinheit.nebelwarnung;

import de.aldenor.buv.plugin.ursacheneinheit.tools.AuswahlObjekt;
import de.aldenor.buv.plugin.ursacheneinheit.tools.AuswahlObjekte;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * Composite mit den Parametern des Algorithmus und der Auswahl der Umfelddaten
 *
 */
public class CompositeParameterGesamt extends Composite {

//	 Debugausgaben
	private static final boolean _isDebug = false;

	/** ResultData der Umfelddaten */
	private ResultData _resultDataUFD;

	/**
	 * ResultData of the algorithm parameters; while it is null, updateData leaves the parameter
	 * group empty.
	 */
	private ResultData _resultDataAlg;

	/** Liste mit möglichen UFD */
	private List<String> _listeMoeglicherUFD;

	/** Liste mit möglichen Tag-Nacht-Sensoren */
	private List<String> _listeMoeglicherTNS;

	/** Composite mit der Parametergruppe */
	private Composite _composite;

	/** TabFolder Obj */
	private CTabFolder _tabFolder = null;

	/** CompositeAlgorithmus */
	private CompositeParameterAlgorithmus[] _compositeAlg;

	/** AuswahlObj MQ */
	private boolean _auswahlMQ;

	/** AuswahlObj MQ */
	private AuswahlObjekte _auswahlObjekteMQ;

	/** AuswahlObj Umfelddatenmessstellen */
	private AuswahlObjekte _auswahlObjekteUFD;

	/** AuswahlObj TagNachtSensor */
	private AuswahlObjekt _auswahlTNS;

	/** Das Group */
	private Group _groupParameter;

	/**
	 * Konstruktor
	 */
	CompositeParameterGesamt(final Composite parent, final int style, final ResultData resultDataUFD,
			final ResultData resultDataAlg, final List<String> listeMoeglicherUFD,
			final List<String> listeMoeglicherTNS, final boolean auswahlMQ) {
		super(parent, style);
		_resultDataUFD = resultDataUFD;
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;

		_listeMoeglicherUFD = listeMoeglicherUFD;
		_listeMoeglicherTNS = listeMoeglicherTNS;
		// Must run last, because initialize reads _auswahlMQ and both ResultData fields when it
		// calls updateData.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {

		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);

		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);

		// Nebel und Umfelddaten, Parameter etc
		if (_auswahlMQ) {
			/* Auswahl Umfelddatenmessstelle */
			_auswahlObjekteUFD = new AuswahlObjekte(_composite, "Umfelddatenmessstellen");

			/* Auswahl Tag-Nacht-Sensor */
			_auswahlTNS = new AuswahlObjekt(_composite, "Tag/Nacht Sensor");
		}

		// The group has to exist before updateData, since updataDataAlgorithmus reads
		// _groupParameter's children.
		createCompositeTab();

		// One slot, filled when the first parameter composite is created; it stays null if no
		// algorithm data has arrived yet.
		_compositeAlg = new CompositeParameterAlgorithmus[1];

		updateData();
	}

	/**
	 * Aktualisieren der Daten
	 */
	public synchronized void update(final ResultData resultDataUFD, final ResultData resultDataAlg) {
		_resultDataUFD = resultDataUFD;
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	/**
	 * Aktualisieren der Daten
	 */
	public synchronized void updateDataAlg(final ResultData resultDataAlg) {
		_resultDataAlg = resultDataAlg;
		updataDataAlgorithmus();
	}

	/**
	 * Aktualisieren der Daten
	 */
	private void updateData() {

		if (_resultDataAlg != null) {
			updataDataAlgorithmus();
		}

		// The station and sensor widgets exist only when _auswahlMQ is true, so this check also
		// keeps updateDataUFD away from null widgets.
		if ((_resultDataUFD != null) && _auswahlMQ) {
			/* Aktualisieren UFD */
			updateDataUFD();
		}

	}

	private void updataDataAlgorithmus() {
		final Composite group = _groupParameter;
		final Control[] children = group.getChildren();

		CompositeParameterAlgorithmus compPar = null;

		Data data = null;

		// When no data is present, data stays null and the composite receives the ResultData with
		// a null Data.
		if (_resultDataAlg.hasData()) {
			data = _resultDataAlg.getData();
		}

		// The first call creates the parameter composite and stores it in _compositeAlg[0]. Later
		// calls reuse the group's first child and hand it the new data, so the group keeps a
		// single parameter composite. Both paths lay out the child and the group and then refresh
		// the table viewer.
		if (children.length == 0) {
			compPar = new CompositeParameterAlgorithmus(group, SWT.NONE, _resultDataAlg, data);
			_compositeAlg[0] = compPar;
			compPar.layout(true);
			group.layout(true);
			compPar.getTvParameter().refresh();
		} else {
			// nur ein Parameter: Composite der Parameterliste nur einmal in der Gruppe
			// vorhanden
			compPar = (CompositeParameterAlgorithmus) children[0];

			compPar.update(_resultDataAlg, data);
			compPar.layout(true);
			group.layout(true);
			compPar.getTvParameter().refresh();
		}

	}

	private void updateDataUFD() {

		Data data;
		final List<String> angewaehlteObjekte = new ArrayList<String>();
		// Stays in place when there is no data, or when the sensor reference holds no object.
		String tagNachtSensor = Tools._undefiniert;

		if ((_resultDataUFD != null) && _resultDataUFD.hasData()) {
			data = _resultDataUFD.getData();
			final Data.Array arrayUFD = data.getArray("UmfeldDatenMessStelle");
			for (int k = 0; k < arrayUFD.getLength(); k++) {
				// A null reference still adds an empty string, so list positions match array
				// indexes: an array of three whose middle entry is null gives [name, "", name].
				String text = "";
				final Data.ReferenceValue referenceValue = arrayUFD.getReferenceValue(k);
				if (referenceValue != null) {
					text = Tools.getName(referenceValue.getSystemObject());
				}
				angewaehlteObjekte.add(text);
			}

			SystemObject so = data.getReferenceValue("UmfeldDatenSensorTagNacht").getSystemObject();
			// Falls back to the undefined value when the reference points to no object.
			tagNachtSensor = so == null ? tagNachtSensor : Tools.getName(so);

		}

		// Runs even without data; the selections are then set to an empty list and the undefined
		// sensor.
		_auswahlObjekteUFD.setAngewaehlteObjekte(_listeMoeglicherUFD, angewaehlteObjekte);
		_auswahlTNS.setAngewaehltesObjekt(_listeMoeglicherTNS, tagNachtSensor);
	}

	/**
	 * Erzeugen der Gruppe für die Parameter des Algorithmus
	 */
	private void createCompositeTab() {

		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;

		final GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;

		// The group has a one-column grid and fills the free space, so the parameter composite
		// placed in it by updataDataAlgorithmus takes the full width.
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroup);
	}

	public org.eclipse.swt.widgets.List getZugeordneteMQ() {
		return _auswahlObjekteMQ.getZugeordneteObjekte();
	}

	/**
	 * The station selection exists only when the composite was built with auswahlMQ set to true.
	 */
	public org.eclipse.swt.widgets.List getZugeordneteUFD() {
		return _auswahlObjekteUFD.getZugeordneteObjekte();
	}

	/**
	 * Returns the internal array itself, so callers see the composite once updataDataAlgorithmus
	 * has created it.
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		return _compositeAlg;
	}

	/**
	 * The sensor selection, like the station selection, exists only when auswahlMQ was true.
	 */
	public String getZugeordneterTNS() {
		return _auswahlTNS.getAusgewaehltesObjekt();
	}

}
