/*
 * Edits the bottleneck of a cause unit: the road segments it covers, in order, plus start offset,
 * end offset and length in metres. The road segments of the whole network are loaded once from the
 * data model. The internal EngstelleWrapper holds the current state: the buttons and spinners
 * change it directly, and updateData redraws both lists and the spinners from it. A segment
 * appears in the left list only while it is not in the wrapper, so moving it right also removes it
 * on the left.
 */
package de.aldenor.buv.plugin.parameter.tsf.mqZuordnung;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Parameter der Engstelle einer Ursacheneinheit: links die Straßensegmente des Netzes, rechts die der Engstelle in
 * ihrer Reihenfolge, darunter Start- und Endoffset und Länge. Die Eingaben stehen sofort im {@link EngstelleWrapper}.
 */
public class MqZuweisungCompositeParameter3 extends Composite {

	/**
	 * This object is never replaced, so a reference obtained from getWrapper stays current;
	 * updateData copies other wrappers into it.
	 */
	private final EngstelleWrapper wrapper = new EngstelleWrapper();

	/**
	 * Holds every element of type typ.strassenSegment, and stays empty if that type is missing
	 * from the data model.
	 */
	private final List<SystemObject> segmente = new ArrayList<SystemObject>();

	private ResultData resultData;

	private final org.eclipse.swt.widgets.List listVerfuegbar;

	private final org.eclipse.swt.widgets.List listEngstelle;

	private final Spinner startOffset;

	private final Spinner endOffset;

	private final Spinner laenge;

	MqZuweisungCompositeParameter3(final Composite parent, final int style, final List<String> listObjGruppe,
			final ResultData resultData) {
		super(parent, style);
		this.resultData = resultData;
		final SystemObjectType typ = DaVKommunikation.getInstanz().holeDaVVerbindung().getDataModel()
				.getType("typ.strassenSegment");
		if (typ != null) {
			segmente.addAll(typ.getElements());
		}
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		final Group group = new Group(this, SWT.NONE);
		group.setText("Engstelle");
		group.setLayout(new GridLayout(3, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		new Label(group, SWT.NONE).setText("Straßensegmente");
		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE).setText("Segmente der Engstelle");
		listVerfuegbar = new org.eclipse.swt.widgets.List(group, SWT.BORDER | SWT.V_SCROLL);
		listVerfuegbar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		final Composite knoepfe = new Composite(group, SWT.NONE);
		knoepfe.setLayout(new GridLayout(1, false));
		final Button hinzu = new Button(knoepfe, SWT.PUSH);
		hinzu.setText(">");
		final Button weg = new Button(knoepfe, SWT.PUSH);
		weg.setText("<");
		listEngstelle = new org.eclipse.swt.widgets.List(group, SWT.BORDER | SWT.V_SCROLL);
		listEngstelle.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// The selected left index is valid for verfuegbar() only because listVerfuegbar was filled
		// from verfuegbar() in the same order at the last updateData; adding a segment without
		// calling updateData would break that match.
		hinzu.addListener(SWT.Selection, e -> {
			final int i = listVerfuegbar.getSelectionIndex();
			if (i >= 0) {
				wrapper.getListStrasseSegment().add(verfuegbar().get(i));
				updateData(wrapper);
			}
		});
		// Here the index maps straight to the wrapper list, which listEngstelle mirrors in order;
		// the removed segment reappears in the left list after updateData.
		weg.addListener(SWT.Selection, e -> {
			final int i = listEngstelle.getSelectionIndex();
			if (i >= 0) {
				wrapper.getListStrasseSegment().remove(i);
				updateData(wrapper);
			}
		});
		final Composite werte = new Composite(this, SWT.NONE);
		werte.setLayout(new GridLayout(2, false));
		startOffset = spinner(werte, "Startoffset [m]:");
		endOffset = spinner(werte, "Endoffset [m]:");
		laenge = spinner(werte, "Länge [m]:");
		// Each spinner writes its own field into the wrapper on every change, so the wrapper is
		// current without a separate save step.
		startOffset.addListener(SWT.Modify, e -> wrapper.setStartOffset(startOffset.getSelection()));
		endOffset.addListener(SWT.Modify, e -> wrapper.setEndOffset(endOffset.getSelection()));
		laenge.addListener(SWT.Modify, e -> wrapper.setLaenge(laenge.getSelection()));
		// This call must come after the spinners are created, because updateData sets them.
		updateData(wrapper);
	}

	/**
	 * SWT spinners have a default maximum of 100, so it is raised to 1000000 metres; the minimum
	 * stays 0.
	 */
	private static Spinner spinner(final Composite parent, final String text) {
		new Label(parent, SWT.NONE).setText(text);
		final Spinner s = new Spinner(parent, SWT.BORDER);
		s.setMaximum(1000000);
		return s;
	}

	/** die Segmente des Netzes, die noch nicht in der Engstelle liegen */
	private List<SystemObject> verfuegbar() {
		// The order follows segmente, and removeAll drops every occurrence of a segment that is
		// already in the bottleneck.
		final List<SystemObject> r = new ArrayList<SystemObject>(segmente);
		r.removeAll(wrapper.getListStrasseSegment());
		return r;
	}

	/**
	 * Zeigt die Werte des Wrappers an.
	 */
	public void updateData(final EngstelleWrapper w) {
		// A foreign wrapper is copied field by field into the internal one rather than replacing
		// it, so the listeners keep writing to the same object.
		if (w != wrapper) {
			wrapper.getListStrasseSegment().clear();
			wrapper.getListStrasseSegment().addAll(w.getListStrasseSegment());
			wrapper.setStartOffset(w.getStartOffset());
			wrapper.setEndOffset(w.getEndOffset());
			wrapper.setLaenge(w.getLaenge());
		}
		final long start = wrapper.getStartOffset();
		final long ende = wrapper.getEndOffset();
		final long l = wrapper.getLaenge();
		listVerfuegbar.removeAll();
		for (final SystemObject so : verfuegbar()) {
			listVerfuegbar.add(so.getNameOrPidOrId());
		}
		listEngstelle.removeAll();
		for (final SystemObject so : wrapper.getListStrasseSegment()) {
			listEngstelle.add(so.getNameOrPidOrId());
		}
		// The longs are cast to int, and the spinner clamps values outside 0 to 1000000: an offset
		// of 1500000 is shown as 1000000.
		startOffset.setSelection((int) start);
		endOffset.setSelection((int) ende);
		laenge.setSelection((int) l);
	}

	public EngstelleWrapper getWrapper() {
		return wrapper;
	}

	public ResultData getResultData() {
		return resultData;
	}

	public void setResultData(final ResultData resultData) {
		this.resultData = resultData;
	}
}
