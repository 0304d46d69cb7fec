package de.aldenor.buv.plugin.ursacheneinheit.seitenwind;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * Klasse, welche das Composite der Algorithmus-Parameter beinhaltet
 *
 *
 */
public class CompositeParameterGesamt
		extends Composite
{

	/** Debug-Flag */
	private static final boolean _isDebug = false;

	/**
	 * Ergebnis des DaV-Abrufs für die Algorithmus-Parameter.
	 */
	private ResultData _resultDataAlg;

	private List<String> _listeMoeglicherSensorenWS;

	private List<String> _listeMoeglicherSensorenWR;

	/**
	 * Parent-Composite für die Seitenwind-Dialog-Elemente.
	 */
	private Composite _composite = null;

	/**
	 * Composite für die Parameter Algorithmus-Performance-Daten
	 */
	private CompositeParameterAlgorithmus[] _compositeAlg;

	/**
	 * Gruppe des Parameter Algorithmus-Performance
	 */
	private Group _groupParameter;

	/**
	 * Konstruktor
	 *
	 * @param parent
	 *            Der Parent
	 * @param style
	 *            Der Style
	 * @param resultDataAlg
	 *            Result des Algorithmus-Perforamnce-Parameters
	 */
	CompositeParameterGesamt(
			Composite parent,
			int style,
			ResultData resultDataAlg,
			final List<String> listMoeglicheSensorenWS,
			final List<String> listeMoeglicheSensorenWR)
	{
		// The superclass constructor must run first; SWT creates the widget there, and children
		// can only be added afterwards.
		super(parent, style);
		this._resultDataAlg = resultDataAlg;
		this._listeMoeglicherSensorenWS = listMoeglicheSensorenWS;
		this._listeMoeglicherSensorenWR = listeMoeglicheSensorenWR;

		// The fields are set before this call because initialize() reads the result and both
		// sensor lists.
		initialize();
	}

	/**
	 * Diese Methode initialisiert den gesamten Seitenwind-Dialog.
	 */
	private void initialize()
	{
		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		// This composite holds a single column; the inner composite below fills it in both
		// directions.
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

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

		// The group must exist before updateData(), because updataDataAlgorithmus() reads its
		// children.
		createCompositeTab();

		// Only one panel is ever kept; slot 0 is filled when the first non-null result arrives.
		this._compositeAlg = new CompositeParameterAlgorithmus[1];

		// If the constructor got a null result, the group stays empty until update() is called
		// with a non-null one.
		updateData();
	}

	/**
	 * Methode zum updaten der Daten
	 *
	 * @param resultDataAlg
	 *            Result des Algorithmus-Parameters
	 */
	public synchronized void update(ResultData resultDataAlg)
	{
		// Replaces the stored result, then refreshes or first builds the panel with it.
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	/**
	 * Updatet die Daten in den Composites des Seitenwind-Dialoges.
	 */
	private void updateData()
	{
		// A null result leaves the display unchanged; no panel is created or updated.
		if(_resultDataAlg != null)
		{
			updataDataAlgorithmus();
		}
	}

	/**
	 * Updatet die Daten in dem Composite des Algorithmus Parameters.
	 */
	private void updataDataAlgorithmus()
	{
		final Composite c = _groupParameter;
		Control[] children = c.getChildren();

		CompositeParameterAlgorithmus compPar = null;
		Data data = null;
		// A result without data still creates or updates the panel, with data passed as null.
		if(_resultDataAlg.hasData())
		{
			data = _resultDataAlg.getData();
		}

		// The group's child count decides the path: an empty group gets a new panel, otherwise the
		// existing one is reused.
		if(children.length == 0)
		{
			// Neues Panel erzeugen
			compPar =
					new CompositeParameterAlgorithmus(
							c,
							SWT.NONE,
							_resultDataAlg,
							data,
							_listeMoeglicherSensorenWS,
							_listeMoeglicherSensorenWR);
			_compositeAlg[0] = compPar;
			// Both the new panel and the group are laid out again so the freshly added panel
			// receives a size.
			compPar.layout(true);
			c.layout(true);
			compPar.getTvParameter().refresh();
		}

		// Sonst Daten nur updaten
		else
		{
			// Nur das erste Element handeln, der Rest wird sich immer
			// gleich bleiben
			compPar = (CompositeParameterAlgorithmus)children[0];
			compPar.update(_resultDataAlg, data);
			compPar.layout(true);
			c.layout(true);
			compPar.getTvParameter().refresh();
		}
	}

	/**
	 * Erzeugt die Gruppe, in der die Algorithmus-Parameter angezeigt werden.
	 */
	private void createCompositeTab()
	{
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

		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroup);
	}

	/**
	 * Diese sind die CompositeParameterAlgorithmus-Objejte
	 *
	 * @return CompositeParameterAlgorithmus-Array
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg()
	{
		// Returns the internal array itself; element 0 is null until a non-null result has been
		// shown.
		return _compositeAlg;
	}

}
