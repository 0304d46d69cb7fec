/*
 * Editor panel for a table of inflow-control event parameters, built on the shared management
 * composite that supplies the table viewer, the model array and the right-hand pane. setData and
 * setDefault fill one Data record per attribute-group PID, either by copying from a source record
 * or by writing fixed defaults. Whenever the table selection changes, updateDataComposite shows
 * the matching records in a single ZufahrtsregelungCompositeZuflussParameterNeuEreignis child of
 * the right pane. It reuses that child while it exists and disposes it when nothing is selected.
 * updateDataFromControls asks the same child to write its edits back.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.zufluss;

import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.ZufahrtsregelungCompositeAbstraktVerwaltung;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Base-class hooks specialised for inflow events; all per-PID field handling lives in setData and
 * setDefault.
 */
public class ZufahrtsregelungCompositeZuflussEreignisVerwaltung extends
		ZufahrtsregelungCompositeAbstraktVerwaltung {

	/**
	 * Standardkonstruktor
	 * 
	 * @param parent
	 *            Elternkomponente des Composite
	 * @param style
	 *            SWT-Stil
	 */

	public ZufahrtsregelungCompositeZuflussEreignisVerwaltung(Composite parent,
			int style) {
		// The right composite's parent must be a SashForm, or the cast below throws. Weights are
		// relative, so the table side gets 30 parts and the editor side 70 parts of the width.
		super(parent, style);
		((SashForm) getRightComposite().getParent())
				.setWeights(new int[] { 30, 70 });
	}

	/**
	 * Copies one parameter record field by field from src into item. The fields copied depend on
	 * atgPid. Event type and priority are copied for every PID, so an unknown PID copies only
	 * those two.
	 */
	@Override
	protected void setData(String atgPid, Data item, Data src) {
		// The event type is read and written as a reference to a SystemObject. The priority is
		// copied as an unscaled integer.
		final SystemObject ereignisTyp = src.getReferenceValue("Ereignistyp")
				.getSystemObject();
		item.getReferenceValue("Ereignistyp").setSystemObject(ereignisTyp);
		final int prioritaet = src.getUnscaledValue("Priorität").intValue();
		item.getUnscaledValue("Priorität").set(prioritaet);
		// The PID comparisons are written constant-first, so a null atgPid matches no branch
		// instead of throwing.
		if ("atg.zraZuflussParameterBerechnungsVerfahrenEreignis"
				.equals(atgPid)) {
			final String steuerndesBerechnungsVerfahren = src.getItem(
					"SteuerndesBerechnungsVerfahren").asTextValue().getText();
			item.getItem("SteuerndesBerechnungsVerfahren").asTextValue()
					.setText(steuerndesBerechnungsVerfahren);
		} else if ("atg.zraZuflussParameterStauerkennungEreignis"
				.equals(atgPid)) {
			// Speed and occupancy thresholds are copied through their scaled view, the two minimum
			// durations as milliseconds, and the two method keys as text.
			final int vStauEin = src.getItem("VStauEin").asScaledValue()
					.intValue();
			item.getItem("VStauEin").asScaledValue().set(vStauEin);
			final int vStauAus = src.getItem("VStauAus").asScaledValue()
					.intValue();
			item.getItem("VStauAus").asScaledValue().set(vStauAus);
			final int bStauEin = src.getItem("BStauEin").asScaledValue()
					.intValue();
			item.getItem("BStauEin").asScaledValue().set(bStauEin);
			final int bStauAus = src.getItem("BStauAus").asScaledValue()
					.intValue();
			item.getItem("BStauAus").asScaledValue().set(bStauAus);
			final int vStauEinMQ2 = src.getItem("VStauEinMQ2").asScaledValue()
					.intValue();
			item.getItem("VStauEinMQ2").asScaledValue().set(vStauEinMQ2);
			final int bStauEinMQ2 = src.getItem("BStauEinMQ2").asScaledValue()
					.intValue();
			item.getItem("BStauEinMQ2").asScaledValue().set(bStauEinMQ2);
			final long tMinVStauEin = src.getItem("TMinVStauEin")
					.asTimeValue().getMillis();
			item.getItem("TMinVStauEin").asTimeValue().setMillis(tMinVStauEin);
			final long tMinBStauEin = src.getItem("TMinBStauEin")
					.asTimeValue().getMillis();
			item.getItem("TMinBStauEin").asTimeValue().setMillis(tMinBStauEin);
			final String berechnungsVerfahrenVKenn = src.getItem(
					"BerechnungsVerfahrenVKenn").asTextValue().getText();
			item.getItem("BerechnungsVerfahrenVKenn").asTextValue()
					.setText(berechnungsVerfahrenVKenn);
			final String berechnungsVerfahrenBKenn = src.getItem(
					"BerechnungsVerfahrenBKenn").asTextValue().getText();
			item.getItem("BerechnungsVerfahrenBKenn").asTextValue()
					.setText(berechnungsVerfahrenBKenn);
		} else if ("atg.berechnungsVerfahrenParameterPrognoseHystereseEreignis"
				.equals(atgPid)) {
			// The "Programm" array of the target is resized to the source length before the loop.
			// Every index read from itemArray then also exists in srcArray. For example, a source
			// with 3 entries leaves exactly 3 target entries, each copied field by field.
			final Data.Array srcArray = src.getItem("Programm").asArray();
			final Data.Array itemArray = item.getItem("Programm").asArray();
			itemArray.setLength(srcArray.getLength());
			// Each entry carries two groups of four scaled values, traffic flow and vehicle
			// density. Both groups are copied per index.
			for (int i = 0; i < itemArray.getLength(); i++) {
				final Data srcData = srcArray.getItem(i);
				final Data itemData = itemArray.getItem(i);
				final int verkehrsStaerkeEin = srcData.getItem(
						"VerkehrsStärkeEin").asScaledValue().intValue();
				itemData.getItem("VerkehrsStärkeEin").asScaledValue()
						.set(verkehrsStaerkeEin);
				final int verkehrsStaerkeAus = srcData.getItem(
						"VerkehrsStärkeAus").asScaledValue().intValue();
				itemData.getItem("VerkehrsStärkeAus").asScaledValue()
						.set(verkehrsStaerkeAus);
				final int verkehrsStaerkeRotschaltzeit = srcData.getItem(
						"VerkehrsStärkeRotschaltzeit").asScaledValue()
						.intValue();
				itemData.getItem("VerkehrsStärkeRotschaltzeit")
						.asScaledValue().set(verkehrsStaerkeRotschaltzeit);
				final int verkehrsStaerkeFahrzeuganzahl = srcData.getItem(
						"VerkehrsStärkeFahrzeuganzahl").asScaledValue()
						.intValue();
				itemData.getItem("VerkehrsStärkeFahrzeuganzahl")
						.asScaledValue().set(verkehrsStaerkeFahrzeuganzahl);
					final int fahrzeugDichteEin = srcData.getItem(
							"FahrzeugDichteEin").asScaledValue().intValue();
					itemData.getItem("FahrzeugDichteEin").asScaledValue()
							.set(fahrzeugDichteEin);
					final int fahrzeugDichteAus = srcData.getItem(
							"FahrzeugDichteAus").asScaledValue().intValue();
					itemData.getItem("FahrzeugDichteAus").asScaledValue()
							.set(fahrzeugDichteAus);
					final int fahrzeugDichteRotschaltzeit = srcData.getItem(
							"FahrzeugDichteRotschaltzeit").asScaledValue()
							.intValue();
					itemData.getItem("FahrzeugDichteRotschaltzeit")
							.asScaledValue().set(fahrzeugDichteRotschaltzeit);
					final int fahrzeugDichteFahrzeuganzahl = srcData.getItem(
							"FahrzeugDichteFahrzeuganzahl").asScaledValue()
							.intValue();
					itemData.getItem("FahrzeugDichteFahrzeuganzahl")
							.asScaledValue().set(fahrzeugDichteFahrzeuganzahl);
			}
			
		}else if ("atg.berechnungsVerfahrenParameterALINEAHystereseEreignis"
				.equals(atgPid)) {
			// Same resize-then-copy pattern as the branch above, but over the four per-entry
			// values of this group.
			final Data.Array srcArray = src.getItem("Programm").asArray();
			final Data.Array itemArray = item.getItem("Programm").asArray();
			itemArray.setLength(srcArray.getLength());
			for (int i = 0; i < itemArray.getLength(); i++) {
				final Data srcData = srcArray.getItem(i);
				final Data itemData = itemArray.getItem(i);
				// The two cycle-time values and the red time go through the unscaled view, while
				// the vehicle count uses the scaled view.
				final double umlaufzeitEint = srcData.getItem(
						"UmlaufzeitEin").asUnscaledValue().intValue();
				itemData.getItem("UmlaufzeitEin").asUnscaledValue()
						.set(umlaufzeitEint);
				final double umlaufzeitAust = srcData.getItem(
						"UmlaufzeitAus").asUnscaledValue().intValue();
				itemData.getItem("UmlaufzeitAus").asUnscaledValue()
						.set(umlaufzeitAust);
				final int  rotschaltzeitt = srcData.getItem(
						"Rotschaltzeit").asUnscaledValue().intValue();
				itemData.getItem("Rotschaltzeit").asUnscaledValue()
						.set(rotschaltzeitt);
				final int fahrzeuganzahl = srcData.getItem(
						"Fahrzeuganzahl").asScaledValue().intValue();
				itemData.getItem("Fahrzeuganzahl")
						.asScaledValue().set(fahrzeuganzahl);
			}
		}else if ("atg.berechnungsVerfahrenParameterEreignis".equals(atgPid)) {
			// Both durations are transferred as raw milliseconds, so no unit conversion happens
			// between source and target.
			final long mindestschaltzeit = src.getItem("Mindestschaltzeit")
					.asTimeValue().getMillis();
			item.getItem("Mindestschaltzeit").asTimeValue()
					.setMillis(mindestschaltzeit);
			final long ausschaltzeit = src.getItem("Ausschaltzeit")
					.asTimeValue().getMillis();
			item.getItem("Ausschaltzeit").asTimeValue()
					.setMillis(ausschaltzeit);

		}
	}

	/**
	 * Writes a new record with the given event type and priority plus fixed starting values for
	 * the fields of atgPid. Unknown PIDs receive only type and priority, as in setData.
	 */
	@Override
	protected void setDefault(String atgPid, Data item, SystemObject ereignisTyp,
			int prioritaet) {
		item.getReferenceValue("Ereignistyp").setSystemObject(ereignisTyp);
		item.getUnscaledValue("Priorität").set(prioritaet);
		if ("atg.zraZuflussParameterBerechnungsVerfahrenEreignis"
				.equals(atgPid)) {
			// The steering method defaults to the text "ALINEA".
			item.getItem("SteuerndesBerechnungsVerfahren").asTextValue()
					.setText("ALINEA");
		} else if ("atg.zraZuflussParameterStauerkennungEreignis"
				.equals(atgPid)) {
			// Fixed defaults for the scaled thresholds. The "Aus" value differs from its "Ein"
			// value for both speed (20 and 30) and occupancy (100 and 99).
			item.getItem("VStauEin").asScaledValue().set(20);
			item.getItem("VStauAus").asScaledValue().set(30);
			item.getItem("BStauEin").asScaledValue().set(100);
			item.getItem("BStauAus").asScaledValue().set(99);
			item.getItem("VStauEinMQ2").asScaledValue().set(20);
			item.getItem("BStauEinMQ2").asScaledValue().set(100);
			// The minimum durations are set through the time value's text form rather than as
			// milliseconds.
			item.getItem("TMinVStauEin").asTimeValue().setText("2m");
			item.getItem("TMinBStauEin").asTimeValue().setText("10m");
			item.getItem("BerechnungsVerfahrenVKenn").asTextValue()
					.setText("VKfzMQ");
			item.getItem("BerechnungsVerfahrenBKenn").asTextValue()
					.setText("MittelwertAllerFS");
		} else if ("atg.berechnungsVerfahrenParameterPrognoseHystereseEreignis"
				.equals(atgPid)) {
			// The default program always has 21 entries, independent of any existing length. Each
			// entry gets the same start values.
			final Data.Array array = item.getItem("Programm").asArray();
			array.setLength(21);
			Data data;
			for (int i = 0; i < array.getLength(); i++) {
				data = array.getItem(i);
				// The Ein and Aus thresholds start at 0, the red time at 2 and the vehicle count
				// at 1, identically for the flow group and the density group.
				data.getItem("VerkehrsStärkeEin").asScaledValue().set(0);
				data.getItem("VerkehrsStärkeAus").asScaledValue().set(0);
				data.getItem("VerkehrsStärkeRotschaltzeit").asScaledValue()
						.set(2);
				data.getItem("VerkehrsStärkeFahrzeuganzahl").asScaledValue()
						.set(1);
				
					data.getItem("FahrzeugDichteEin").asScaledValue().set(0);
					data.getItem("FahrzeugDichteAus").asScaledValue().set(0);
					data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue()
							.set(2);
					data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue()
							.set(1);
				    
			}
		}else if ("atg.berechnungsVerfahrenParameterALINEAHystereseEreignis"
				.equals(atgPid)) {
			// Also 21 entries, each with zero cycle times, zero red time and a vehicle count of 1.
			final Data.Array array = item.getItem("Programm").asArray();
			array.setLength(21);
			Data data;
			for (int i = 0; i < array.getLength(); i++) {
				data = array.getItem(i);
				data.getItem("UmlaufzeitEin").asUnscaledValue().set(0.0);
				data.getItem("UmlaufzeitAus").asUnscaledValue().set(0.0);
				data.getItem("Rotschaltzeit").asUnscaledValue().set(0);
				data.getItem("Fahrzeuganzahl").asScaledValue()
						.set(1);
			}
			
		} else if ("atg.berechnungsVerfahrenParameterEreignis"
				.equals(atgPid)) {
			// Both switching times are set from text, like the congestion durations above.
			item.getItem("Mindestschaltzeit").asTimeValue().setText("1m");
			item.getItem("Ausschaltzeit").asTimeValue().setText("2m");
		}
	}

	/**
	 * Saves the open editor's changes by calling speichern on the right pane's first child. It
	 * does nothing when no editor exists. Any other first child type makes the cast throw.
	 */
	@Override
	protected void updateDataFromControls() {
		final Composite parent = getRightComposite();
		final Control[] controls = parent.getChildren();
		if (controls.length > 0) {
			final ZufahrtsregelungCompositeZuflussParameterNeuEreignis zcpne = (ZufahrtsregelungCompositeZuflussParameterNeuEreignis) controls[0];
			zcpne.speichern();
		}
	}

	/**
	 * Keeps the right pane in step with the table selection by creating, refreshing or disposing
	 * the single editor child.
	 */
	@Override
	protected void updateDataComposite() {
		final Composite parent = getRightComposite();
		final Control[] controls = parent.getChildren();

		// The selection index is -1 when no row is selected. That case takes the dispose path
		// below.
		final int index = getTableViewer().getTable().getSelectionIndex();
		if (index >= 0) {
			// The model holds eight records, one per attribute group. A null slot passes null to
			// the editor, and a non-null slot yields the "Parameter" entry at the selected row.
			// The row index must exist in every non-null array, or getItem fails.
			final Data[] model = getModel();
			final Data data1 = model[0] != null ? model[0].getArray(
					"Parameter").getItem(index) : null;
			final Data data2 = model[1] != null ? model[1].getArray(
					"Parameter").getItem(index) : null;
			final Data data3 = model[2] != null ? model[2].getArray(
					"Parameter").getItem(index) : null;
			final Data data4 = model[3] != null ? model[3].getArray(
					"Parameter").getItem(index) : null;
			final Data data5 = model[4] != null ? model[4].getArray(
					"Parameter").getItem(index) : null;
			final Data data6 = model[5] != null ? model[5].getArray(
					"Parameter").getItem(index) : null;
			final Data data7 = model[6] != null ? model[6].getArray(
					"Parameter").getItem(index) : null;
			final Data data8 = model[7] != null ? model[7].getArray(
					"Parameter").getItem(index) : null;
			// An existing editor is refilled in place, so the pane never holds more than one
			// editor child.
			if (controls.length > 0) {
				final ZufahrtsregelungCompositeZuflussParameterNeuEreignis zcpne = (ZufahrtsregelungCompositeZuflussParameterNeuEreignis) controls[0];
				zcpne.update(data1, data2, data3, data4, data5, data6, data7,
						data8);

			} else {
				// A new editor created with the pane as parent becomes its first child, which is
				// what later calls look up as controls[0].
				final Composite composite = new ZufahrtsregelungCompositeZuflussParameterNeuEreignis(
						parent, 0, data1, data2, data3, data4, data5, data6,
						data7, data8);
				// Both layouts are run so the new editor and the pane size and place its controls
				// at once.
				composite.layout();
				parent.layout();
			}
		} else {
			// With no selection the editor is disposed. The next selection then builds a fresh one
			// through the creation branch.
			if (controls.length > 0) {
				final ZufahrtsregelungCompositeZuflussParameterNeuEreignis zcpne = (ZufahrtsregelungCompositeZuflussParameterNeuEreignis) controls[0];
				zcpne.dispose();
			}
		}
	}
}
