/*
 * An SWT composite, built on ZufahrtsregelungCompositeAbstraktVerwaltung, that manages lists of
 * event parameter records for one measurement cross-section type, with a table on the left and a
 * detail editor on the right. setData and setDefault fill a Data record field by field, choosing
 * the fields from the attribute group PID they are given. updateDataComposite takes the row
 * selected in the table, collects that row from each model array, and creates, refreshes or
 * disposes the right-hand ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis.
 * updateDataFromControls goes the other way and has that editor write its values back into the
 * model.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.mqlock;

import de.aldenor.buv.plugin.zufahrtsregelung.ZufahrtsregelungMqTyp;
import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.ZufahrtsregelungCompositeAbstraktVerwaltung;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Gui-Komponente zur Anzeige / Änderung von Einstellparametern zur Verwaltung von Messquerschnitt Lockerungs Ereignissen innerhalb der ZUfahrtsregelung
 */
public class ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung extends ZufahrtsregelungCompositeAbstraktVerwaltung {

	/**
	 * Chosen once in the constructor; it decides which model slots updateDataComposite reads and
	 * which update variant it calls on the editor.
	 */
	private ZufahrtsregelungMqTyp _mqTyp;

	/**
	 * Standardkonstruktor
	 *
	 * @param parent Das Eltern-Element
	 * @param style  Das Style
	 * @param mqTyp  Der Typ des Messquerschnittes
	 */
	public ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(final Composite parent, final int style, final ZufahrtsregelungMqTyp mqTyp) {
		// The superclass builds the widgets first, so getRightComposite is usable on the next
		// line. The cast requires the right composite's parent to be a SashForm, and SWT rejects
		// the weights unless that sash has exactly two children, which then get a 35 to 65 split.
		super(parent, style);

		((SashForm)getRightComposite().getParent()).setWeights(new int[]{35, 65});

		// Assigned after the layout setup, so anything the super constructor triggers sees this
		// field as null.
		_mqTyp = mqTyp;

	}

	/**
	 * Liefert den Typ des Messquerschnittes zurück
	 *
	 * @return Der Typ des Messquerchnittes zurück
	 */
	public ZufahrtsregelungMqTyp getMqTyp() {
		return _mqTyp;
	}

	/**
	 * Copies one parameter record from src into item, with both records in the layout of attribute
	 * group atgPid. Ereignistyp and Priorität are copied for every PID. With an unrecognised PID
	 * nothing else is copied, and no error is raised.
	 */
	@Override
	protected void setData(final String atgPid, final Data item, final Data src) {

		// The SystemObject reference itself is passed over, so both records end up pointing at the
		// same event type object.
		final SystemObject ereignisTyp = src.getReferenceValue("Ereignistyp").getSystemObject();
		item.getReferenceValue("Ereignistyp").setSystemObject(ereignisTyp);

		final int prioritaet = src.getUnscaledValue("Priorität").intValue();
		item.getUnscaledValue("Priorität").set(prioritaet);

		// The Lockerung groups (this one and the Mehrfahrzeugbetrieb one below) copy six fields:
		// three durations, two occupancy thresholds and one text flag.
		if("atg.zraMessQuerschnittParameterLockerungAbschaltungEreignis".equals(atgPid)) {

			// Durations go across as milliseconds, so the value survives whatever text unit it was
			// entered in.
			final long zeitDauerStauFürStauerkennung = src.getTimeValue("ZeitDauerStauFürStauerkennung").getMillis();
			item.getTimeValue("ZeitDauerStauFürStauerkennung").setMillis(zeitDauerStauFürStauerkennung);

			final long zeitDauerKeinStauFürKeinStauerkennung = src.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").getMillis();
			item.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").setMillis(zeitDauerKeinStauFürKeinStauerkennung);

			// Scaled values pass through intValue before set, so only the integer part reaches the
			// target.
			final int belegungFürStau = src.getScaledValue("BelegungFürStau").intValue();
			item.getScaledValue("BelegungFürStau").set(belegungFürStau);

			final int belegungFürKeinStau = src.getScaledValue("BelegungFürKeinStau").intValue();
			item.getScaledValue("BelegungFürKeinStau").set(belegungFürKeinStau);

			final long zeitDauerStauZufahrtsbereichAbschaltung = src.getTimeValue("ZeitDauerStauZufahrtsbereichAbschaltung").getMillis();
			item.getTimeValue("ZeitDauerStauZufahrtsbereichAbschaltung").setMillis(zeitDauerStauZufahrtsbereichAbschaltung);
			
			// The flag is copied as its text state rather than as a number.
			final String stoerungMessQuerschnittBedeutetStau = src.getTextValue("StörungMessQuerschnittBedeutetStau").getText();
			item.getTextValue("StörungMessQuerschnittBedeutetStau").setText(stoerungMessQuerschnittBedeutetStau);
			

		}
		else if("atg.zraMessQuerschnittParameterProgrammeEreignis".equals(atgPid)) {

			// Programme groups hold a variable-length array named Programm; its rows are copied
			// element by element.
			final Data.Array srcArray = src.getArray("Programm");
			final Data.Array itemArray = item.getArray("Programm");

			// The target is resized to the source length before the loop. Without this, getItem(i)
			// could run past the end of a shorter target, and surplus target rows would be left
			// over from a longer one.
			itemArray.setLength(srcArray.getLength());

			// The loop bound reads itemArray after resizing, so it equals the source length; an
			// empty source gives zero iterations and an empty target.
			for(int i = 0; i < itemArray.getLength(); i++) {

				final Data srcData = srcArray.getItem(i);
				final Data itemData = itemArray.getItem(i);

				final int vonRotschaltzeit = srcData.getScaledValue("VonRotschaltzeit").intValue();
				// Targets are reached through getItem(...).asScaledValue() while sources use
				// getScaledValue, but each of the six fields is copied the same way.
				itemData.getItem("VonRotschaltzeit").asScaledValue().set(vonRotschaltzeit);

				final int vonFahrzeuganzahl = srcData.getScaledValue("VonFahrzeuganzahl").intValue();
				itemData.getItem("VonFahrzeuganzahl").asScaledValue().set(vonFahrzeuganzahl);

				final int bisRotschaltzeit = srcData.getScaledValue("BisRotschaltzeit").intValue();
				itemData.getItem("BisRotschaltzeit").asScaledValue().set(bisRotschaltzeit);

				final int bisFahrzeuganzahl = srcData.getScaledValue("BisFahrzeuganzahl").intValue();
				itemData.getItem("BisFahrzeuganzahl").asScaledValue().set(bisFahrzeuganzahl);

				final int fahrzeugDichteRotschaltzeit = srcData.getScaledValue("FahrzeugDichteRotschaltzeit").intValue();
				itemData.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(fahrzeugDichteRotschaltzeit);

				final int fahrzeugDichteFahrzeuganzahl = srcData.getScaledValue("FahrzeugDichteFahrzeuganzahl").intValue();
				itemData.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(fahrzeugDichteFahrzeuganzahl);
			}
		}
		else if("atg.zraMessQuerschnittParameterAbschaltungStauEreignis".equals(atgPid)) {

			// The Stau and LZA Abschaltung groups copy only the two durations and the two
			// occupancy thresholds, with no zone duration and no flag.
			final long zeitDauerStauFürStauerkennung = src.getTimeValue("ZeitDauerStauFürStauerkennung").getMillis();
			item.getTimeValue("ZeitDauerStauFürStauerkennung").setMillis(zeitDauerStauFürStauerkennung);

			final long zeitDauerKeinStauFürKeinStauerkennung = src.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").getMillis();
			item.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").setMillis(zeitDauerKeinStauFürKeinStauerkennung);

			final int belegungFürStau = src.getScaledValue("BelegungFürStau").intValue();
			item.getScaledValue("BelegungFürStau").set(belegungFürStau);

			final int belegungFürKeinStau = src.getScaledValue("BelegungFürKeinStau").intValue();
			item.getScaledValue("BelegungFürKeinStau").set(belegungFürKeinStau);

		}
		else if("atg.zraMessQuerschnittParameterAbschaltungLZAEreignis".equals(atgPid)) {

			// Same four fields as the Stau group; the two groups differ only in their defaults in
			// setDefault.
			final long zeitDauerStauFürStauerkennung = src.getTimeValue("ZeitDauerStauFürStauerkennung").getMillis();
			item.getTimeValue("ZeitDauerStauFürStauerkennung").setMillis(zeitDauerStauFürStauerkennung);

			final long zeitDauerKeinStauFürKeinStauerkennung = src.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").getMillis();
			item.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").setMillis(zeitDauerKeinStauFürKeinStauerkennung);

			final int belegungFürStau = src.getScaledValue("BelegungFürStau").intValue();
			item.getScaledValue("BelegungFürStau").set(belegungFürStau);

			final int belegungFürKeinStau = src.getScaledValue("BelegungFürKeinStau").intValue();
			item.getScaledValue("BelegungFürKeinStau").set(belegungFürKeinStau);

		}
		else if("atg.zraMessQuerschnittParameterLockerungMehrfahrzeugbetriebEreignis".equals(atgPid)) {

			// Same six fields as the first Lockerung group.
			final long zeitDauerStauFürStauerkennung = src.getTimeValue("ZeitDauerStauFürStauerkennung").getMillis();
			item.getTimeValue("ZeitDauerStauFürStauerkennung").setMillis(zeitDauerStauFürStauerkennung);

			final long zeitDauerKeinStauFürKeinStauerkennung = src.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").getMillis();
			item.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").setMillis(zeitDauerKeinStauFürKeinStauerkennung);

			final int belegungFürStau = src.getScaledValue("BelegungFürStau").intValue();
			item.getScaledValue("BelegungFürStau").set(belegungFürStau);

			final int belegungFürKeinStau = src.getScaledValue("BelegungFürKeinStau").intValue();
			item.getScaledValue("BelegungFürKeinStau").set(belegungFürKeinStau);
			
			final long zeitDauerStauZufahrtsbereichAbschaltung = src.getTimeValue("ZeitDauerStauZufahrtsbereichAbschaltung").getMillis();
			item.getTimeValue("ZeitDauerStauZufahrtsbereichAbschaltung").setMillis(zeitDauerStauZufahrtsbereichAbschaltung);
			
			final String stoerungMessQuerschnittBedeutetStau = src.getTextValue("StörungMessQuerschnittBedeutetStau").getText();
			item.getTextValue("StörungMessQuerschnittBedeutetStau").setText(stoerungMessQuerschnittBedeutetStau);

		}
		else if("atg.zraMessQuerschnittParameterProgrammeMehrfahrzeugbetriebEreignis".equals(atgPid)) {

			// Same row-wise copy as the first Programme group, resizing included.
			final Data.Array srcArray = src.getArray("Programm");
			final Data.Array itemArray = item.getArray("Programm");

			itemArray.setLength(srcArray.getLength());

			for(int i = 0; i < itemArray.getLength(); i++) {

				final Data srcData = srcArray.getItem(i);
				final Data itemData = itemArray.getItem(i);

				final int vonRotschaltzeit = srcData.getScaledValue("VonRotschaltzeit").intValue();
				itemData.getItem("VonRotschaltzeit").asScaledValue().set(vonRotschaltzeit);

				final int vonFahrzeuganzahl = srcData.getScaledValue("VonFahrzeuganzahl").intValue();
				itemData.getItem("VonFahrzeuganzahl").asScaledValue().set(vonFahrzeuganzahl);

				final int bisRotschaltzeit = srcData.getScaledValue("BisRotschaltzeit").intValue();
				itemData.getItem("BisRotschaltzeit").asScaledValue().set(bisRotschaltzeit);

				final int bisFahrzeuganzahl = srcData.getScaledValue("BisFahrzeuganzahl").intValue();
				itemData.getItem("BisFahrzeuganzahl").asScaledValue().set(bisFahrzeuganzahl);

				final int fahrzeugDichteRotschaltzeit = srcData.getScaledValue("FahrzeugDichteRotschaltzeit").intValue();
				itemData.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(fahrzeugDichteRotschaltzeit);

				final int fahrzeugDichteFahrzeuganzahl = srcData.getScaledValue("FahrzeugDichteFahrzeuganzahl").intValue();
				itemData.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(fahrzeugDichteFahrzeuganzahl);
			}
		}
	}	

	/**
	 * Fills a fresh record for atgPid with the given event type and priority and the fixed
	 * defaults of that group. With an unknown PID only those first two fields are set.
	 */
	@Override
	protected void setDefault(final String atgPid, final Data item, final SystemObject ereignisTyp, final int prioritaet) {
		item.getReferenceValue("Ereignistyp").setSystemObject(ereignisTyp);
		item.getUnscaledValue("Priorität").set(prioritaet);

		if("atg.zraMessQuerschnittParameterLockerungAbschaltungEreignis".equals(atgPid)) {
			// Durations are set from text such as "0s" or "2m", which the Data API parses with its
			// unit.
			item.getTimeValue("ZeitDauerStauFürStauerkennung").setText("0s");
			item.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").setText("2m");
			// Occupancy defaults are 40 for jam and 35 for no jam, so the no-jam threshold starts
			// below the jam threshold.
			item.getScaledValue("BelegungFürStau").set(40);
			item.getScaledValue("BelegungFürKeinStau").set(35);
			item.getTimeValue("ZeitDauerStauZufahrtsbereichAbschaltung").setText("2m");
			item.getTextValue("StörungMessQuerschnittBedeutetStau").setText("Ja");
		}
		else if("atg.zraMessQuerschnittParameterProgrammeEreignis".equals(atgPid)) {
			final Data.Array itemArray = item.getArray("Programm");
			// Default programmes always have 21 rows, whatever the record held before.
			itemArray.setLength(21);

			for(int i = 0; i < itemArray.getLength(); i++) {

				final Data itemData = itemArray.getItem(i);

				// All 21 rows get the same values: 2 for each Rotschaltzeit field and 1 for each
				// Fahrzeuganzahl field.
				itemData.getItem("VonRotschaltzeit").asScaledValue().set(2);
				itemData.getItem("VonFahrzeuganzahl").asScaledValue().set(1);
				itemData.getItem("BisRotschaltzeit").asScaledValue().set(2);
				itemData.getItem("BisFahrzeuganzahl").asScaledValue().set(1);
				itemData.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(2);
				itemData.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(1);
			}
		}
		else if("atg.zraMessQuerschnittParameterAbschaltungStauEreignis".equals(atgPid)) {
			// Both durations are one minute here, with thresholds 55 and 30.
			item.getTimeValue("ZeitDauerStauFürStauerkennung").setText("1m");
			item.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").setText("1m");
			item.getScaledValue("BelegungFürStau").set(55);
			item.getScaledValue("BelegungFürKeinStau").set(30);
		}
		else if("atg.zraMessQuerschnittParameterAbschaltungLZAEreignis".equals(atgPid)) {
			item.getTimeValue("ZeitDauerStauFürStauerkennung").setText("1m");
			item.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").setText("1m");
			// The LZA group uses 100 for both thresholds, unlike every other group.
			item.getScaledValue("BelegungFürStau").set(100);
			item.getScaledValue("BelegungFürKeinStau").set(100);
		}
		else if("atg.zraMessQuerschnittParameterLockerungMehrfahrzeugbetriebEreignis".equals(atgPid)) {
			// These defaults repeat those of the first Lockerung group exactly.
			item.getTimeValue("ZeitDauerStauFürStauerkennung").setText("0s");
			item.getTimeValue("ZeitDauerKeinStauFürKeinStauerkennung").setText("2m");
			item.getScaledValue("BelegungFürStau").set(40);
			item.getScaledValue("BelegungFürKeinStau").set(35);
			item.getTimeValue("ZeitDauerStauZufahrtsbereichAbschaltung").setText("2m");
			item.getTextValue("StörungMessQuerschnittBedeutetStau").setText("Ja");
		}
		else if("atg.zraMessQuerschnittParameterProgrammeMehrfahrzeugbetriebEreignis".equals(atgPid)) {
			final Data.Array itemArray = item.getArray("Programm");
			// Same 21-row layout and values as the first Programme group.
			itemArray.setLength(21);

			for(int i = 0; i < itemArray.getLength(); i++) {
				final Data itemData = itemArray.getItem(i);
				itemData.getItem("VonRotschaltzeit").asScaledValue().set(2);
				itemData.getItem("VonFahrzeuganzahl").asScaledValue().set(1);
				itemData.getItem("BisRotschaltzeit").asScaledValue().set(2);
				itemData.getItem("BisFahrzeuganzahl").asScaledValue().set(1);
				itemData.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(2);
				itemData.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(1);
			}
		}
	}

	/**
	 * Aktualisiert das Model vom rechten GUI-Unterelement
	 */
	@Override
	protected void updateDataFromControls() {
		// The editor is found as the first child of the right composite; when nothing is selected
		// there is no child and nothing is saved.
		final Composite parent = getRightComposite();
		final Control[] controls = parent.getChildren();
		if(controls.length > 0) {
			// The cast assumes that any child present is the editor type, which
			// updateDataComposite makes sure of by creating only that type.
			final ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis zcpne = (ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis) controls[0];
			zcpne.speichern();
		}
	}

	/**
	 * Keeps the right-hand editor in step with the table selection. Models are read as
	 * model[k].Parameter[index], with the table row index used directly as the array index, and a
	 * null model slot gives a null record.
	 */
	@Override
	protected void updateDataComposite() {
		final Composite parent = getRightComposite();
		final Control[] controls = parent.getChildren();

		// SWT returns -1 when no row is selected, which leads to the disposal branch.
		final int index = getTableViewer().getTable().getSelectionIndex();

		// The model array has to be long enough for this type: four slots for LOCKERUNG_STAU,
		// three for the STAU_MEHRFAHRZEUBETRIEB type, two for the plain Lockerung types and one
		// for STAU.
		if(index >= 0) {
			final Data[] model = getModel();

			Data data1 = null;
			Data data2 = null;
			Data data3 = null;
			Data data4 = null;

			// Each type maps its model slots onto fixed editor positions. For example, with
			// ZRA_MQ_LOCKERUNG and row 3 selected, data1 is model[0].Parameter[3] and data2 is
			// model[1].Parameter[3]; data3 and data4 stay null.
			if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG) {
				data1 = model[0] != null ? model[0].getArray("Parameter").getItem(index) : null;
				data2 = model[1] != null ? model[1].getArray("Parameter").getItem(index) : null;
			} else if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU) {
				data1 = model[0] != null ? model[0].getArray("Parameter").getItem(index) : null;
				data2 = model[1] != null ? model[1].getArray("Parameter").getItem(index) : null;
				data3 = model[2] != null ? model[2].getArray("Parameter").getItem(index) : null;
				data4 = model[3] != null ? model[3].getArray("Parameter").getItem(index) : null;
			} else if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_STAU) {
				// STAU keeps its only model in slot 0 but hands it on as data3, the position the
				// combined types use for their third record.
				data3 = model[0] != null ? model[0].getArray("Parameter").getItem(index) : null;
			} else if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB) {
				data1 = model[0] != null ? model[0].getArray("Parameter").getItem(index) : null;
				data2 = model[1] != null ? model[1].getArray("Parameter").getItem(index) : null;
			} else if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB) {
				data1 = model[0] != null ? model[0].getArray("Parameter").getItem(index) : null;
				data2 = model[1] != null ? model[1].getArray("Parameter").getItem(index) : null;
				data3 = model[2] != null ? model[2].getArray("Parameter").getItem(index) : null;
			}

			// An existing editor is reused and only fed the new records. A type not matched below
			// leaves it untouched.
			if(controls.length > 0) {
				final ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis zcpne = (ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis) controls[0];
				if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG) {
					zcpne.update(data1, data2);
				} else if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU) {
					zcpne.update(data1, data2, data3, data4);
				} else if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_STAU) {
					zcpne.update(data3);
				} else if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB) {
					// The editor writes its current values back before it is loaded with the newly
					// selected row.
					zcpne.speichern();
					zcpne.update1(data1, data2);
				} else if(_mqTyp == ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB) {
					zcpne.update1(data1, data2, data3);
				}
			} else {
				// The first selection creates the editor with all four positions, unused ones
				// null. Both layouts run so the new child is sized and shown inside the sash.
				final Composite composite = new ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis(parent, SWT.NONE, _mqTyp, data1, data2, data3, data4);
				composite.layout();
				parent.layout();
			}
		} else {
			// Bisheriges Control entfernen
			if(controls.length > 0) {
				// Clearing the selection disposes the editor, so the next selection goes down the
				// creation branch again.
				final ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis zcpne = (ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis) controls[0];
				zcpne.dispose();
			}
		}

	}

}
