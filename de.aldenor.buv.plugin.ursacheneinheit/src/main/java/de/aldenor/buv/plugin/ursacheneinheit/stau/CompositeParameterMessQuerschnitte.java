package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.buv.plugin.ursacheneinheit.tools.AuswahlObjekte;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite zur Darstellung der verfügbaren Messquerschnitte
 *
 */

public class CompositeParameterMessQuerschnitte extends Composite {

	/**
	 * Darzustellende Daten für die Messquerschnitte
	 */
	private ResultData _resultDataMQ;

	/**
	 * Liste der möglichen Messquerschnitte.
	 *
	 * Es werden alle Systemobjekte deren Typ entweder <code>typ.strassenQuerschnitt</code> oder
	 * <code>typ.messQuerschnitt</code> ist in die Liste <code>_listeMoeglicherObjekte</code>
	 * aufgenommen.
	 *
	 * Diese Liste sieht dann so ähnlich aus wie
	 * <code>(M1, M3, Fahrstreifen1@M1, Fahrstreifen2@M1, MQ1, Fahrstreifen1@MQ1)</code>. Die
	 * jeweils oben liegenden Messquerschnitte können mit in die Tabelle
	 * VerkehrsbeeinflussendeUrsache ausgewählt werden.
	 */
	private List<String> _listeMoeglicherObjekte;

	/**
	 * Basis-Composite
	 */
	private Composite _composite;

	/**
	 * Liste mit den angekreuzten Messquerschnitten
	 */
	private AuswahlObjekte _auswahlObjekteMQ;

	/**
	 * Konstruktor
	 *
	 * @param parent                        The parent composite --- of type
	 *                                      <code>org.eclipse.swt.widgets.Composite</code>
	 * @param style                         The style of widget to construct
	 * @param resultDataMQ                  Daten für die Messquerschnitte --- of type <code>ResultData</code>
	 * @param listMoeglicheMessQuerschnitte Liste der möglichen Messquerschnitte --- of type
	 *                                      <code>java.util.List</code>
	 */
	CompositeParameterMessQuerschnitte(final Composite parent, final int style, final ResultData resultDataMQ,
			final List<String> listMoeglicheMessQuerschnitte) {

		super(parent, style);

		// The fields are set before initialize(), because initialize() ends in updateData(), which
		// reads them.
		_resultDataMQ = resultDataMQ;

		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;

		initialize();
	}

	/**
	 * This method initializes this composite
	 *
	 * Es werden nachfolgende Komponenten initialisiert:
	 * <ul>
	 * <li> {@link CompositeParameterMessQuerschnitte#_composite}</li>
	 * <li> {@link CompositeParameterMessQuerschnitte#_auswahlObjekteMQ}</li>
	 * </ul>
	 *
	 */
	private void initialize() {

		GridData gridData1 = new GridData();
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

		// This must come after _composite exists, because the selection list is placed inside it.
		_auswahlObjekteMQ = new AuswahlObjekte(_composite, "Messquerschnitte");

		// With null data the list is created but nothing is checked.
		updateData();
	}

	/**
	 * Update-Methode für die Composite dieser Klasse.
	 *
	 * Zusätzlich werden noch alle darzustellenden ResultData für die Messquerschnitte übergeben.
	 *
	 * @param resultDataMQ (Daten für die Messquerschnitte) --- of type <code>ResultData</code>
	 */
	public synchronized void update(final ResultData resultDataMQ) {

		// Null is stored, but updateData() then skips the refresh, so the previous checks stay
		// visible.
		_resultDataMQ = resultDataMQ;

		updateData();
	}

	/**
	 * Hilfsmethode zum upgedaten der ResultData für die Messquerschnitte. Diese Methode ruft die
	 * Methode {@link CompositeParameterMessQuerschnitte#updateDataMessQuerschnitt()} auf.
	 *
	 */
	private void updateData() {
		if (_resultDataMQ != null) {
			updateDataMessQuerschnitt();
		}
	}

	/**
	 * Verarbeiten der Strings für die Liste der Messquerschnitte.
	 *
	 * Diese Methode verarbeitet die im Attribut
	 * <code>_resultDataMQ</code> befindlichen ResultData für die
	 * Darstellung in der Liste mit den daran befindlichen Messquerschnitten. Es werden die
	 * zugeordneten Messquerschnitte in der Liste abgehakt.
	 *
	 */
	private void updateDataMessQuerschnitt() {
		// The assigned objects are turned into names, because the selection list works on the
		// strings of _listeMoeglicherObjekte. Entries are checked by name.
		final List<SystemObject> l = Tools.auswerteResultDataMQ(_resultDataMQ);
		final List<String> angewaehlteObjekte = new ArrayList<String>();

		for (final SystemObject so : l) {
			angewaehlteObjekte.add(Tools.getName(so));
		}

		// The full list of possible objects is passed in again on every call, together with the
		// names to check.
		_auswahlObjekteMQ.setAngewaehlteObjekte(_listeMoeglicherObjekte, angewaehlteObjekte);
	}

	/**
	 * Getter-Methode für die Liste der beim syntetischen Messquerschnitt hinterlegten
	 * Messquerschnitten.
	 *
	 * @return zugeordneteMQ Liste der hinterlegten Messquerschnitte --- of type
	 * <code>org.eclipse.swt.widgets.List</code>
	 */
	public org.eclipse.swt.widgets.List getZugeordneteMQ() {
		// This returns the SWT list widget, not a java.util.List. The name is fully qualified
		// because java.util.List is also imported.
		return _auswahlObjekteMQ.getZugeordneteObjekte();
	}

}
