/*
 * Provides the diagram edit part for an environmental-data measuring station: it creates a fixed
 * 22x22 station figure, places it at the model's location and reacts to model notifications.
 * Data-update notifications carry a ResultData that is passed to dataUpdateUmfeldDaten.
 * Display-update notifications rebuild a three-column tooltip of name, value with timestamp and
 * level with timestamp. The tooltip reads every value from the shared data-distributor connection
 * at the moment it is built. Its rows come from the station's sensors, three rows keyed on the
 * station type, and two more rows when another station refers to this one.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.figures.TabellenMqFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.TabellenMqZeilenFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.UmfeldDatenMessStelleFigure;
import de.aldenor.buv.plugin.anlagendarstellung.model.ZusatzElementTyp;
import de.aldenor.buv.plugin.anlagendarstellung.preferences.UmfeldDatenTypenPreference;
import de.aldenor.buv.plugin.anlagendarstellung.util.ToolTipHelper2;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class UfdMessStelleEditPart2 extends DoMitVerbLinieEditPart
{
	private double scale = 1.0;
	/**
	 * Figure size applied in createFigure; refreshVisuals then reuses the figure's size, so the
	 * station always occupies this box.
	 */
	private final Dimension DIM = new Dimension(22, 22);

	/**
	 * Bold font for the tooltip's heading label with the station name; the smaller plain font
	 * below is used for every table cell.
	 */
	private static final Font _font1 = new Font(null, "Arial", 9, SWT.BOLD);
	private static final Font _font = new Font(null, "Arial", 7, SWT.NONE);
	private static final Color colorGray = ColorConstants.gray;
	private static final Color colorBlack = ColorConstants.black;

	/**
	 * Formats the data time of each read result into the "(...)" suffix that follows every value
	 * and level in the tooltip.
	 */
	private SimpleDateFormat _sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	@Override
	protected IFigure createFigure()
	{
		// The figure starts with an empty text; its two element types are passed in as the station
		// kind and its OK state.
		UmfeldDatenMessStelleFigure aef = new UmfeldDatenMessStelleFigure("",
		                                                                  ZusatzElementTyp.MESSSTELLE,
		                                                                  ZusatzElementTyp.UFD_MESS_STELLE_OK);
		aef.setOpaque(true);
		aef.setSize(DIM.width, DIM.height);

		// Tooltip handling is attached here once, when the figure is first created.
		addToolTipListener(aef);

		return aef;
	}

	@Override
	public void notifyChanged(final Notification notification)
	{
		// The superclass handles the notification first; the code below only adds handling for
		// data and display updates and skips name and context changes.
		super.notifyChanged(notification);

		if (!AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(notification.getFeature())
		    && !AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT.equals(notification.getFeature()))
		{
			if (AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature()))
			{
				// The new value of a data-update notification is expected to be a ResultData; a
				// null value is ignored.
				final ResultData result = (ResultData) notification.getNewValue();
				if (result != null)
				{
					dataUpdateUmfeldDaten(result);
				}
			}
			else if (AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(notification.getFeature()))
			{
				aktionToolTipNeu();
			}
		}
	}

	@Override
	protected void refreshVisuals()
	{
		// The layout constraint is the model location combined with the figure's current size, so
		// a move in the model repositions the figure without resizing it.
		final Point pos = getModel().getLocation();
		Dimension dim = getFigure().getSize();
		final Rectangle constraint = new Rectangle(pos, dim);

		if (constraint != null)
		{
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), constraint);
		}
		else
		{
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(pos.x, pos.y, -1, -1));
		}
	}

	/**
	 * Builds and shows a tooltip table. Example with four sensors and a linked station: 4 + 3 + 2
	 * = 9 rows. Rows 0 to 3 are the sorted sensors, rows 4 to 6 use keys station-type pid + "1" to
	 * "3", and rows 7 and 8 use keys linked-station-type pid + "1" and "2".
	 */
	protected void aktionToolTipNeu()
	{
		Figure figure = new Figure();
		// Three equal-width columns with no spacing hold the heading and the three
		// TabellenMqFigure columns.
		GridLayout layout = new GridLayout(3, true);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		figure.setLayoutManager(layout);
		figure.setOpaque(true);

		GridData gd0 = new GridData();
		gd0.horizontalAlignment = SWT.LEFT;
		gd0.grabExcessHorizontalSpace = true;
		gd0.horizontalSpan = 4;
		// The heading label goes into the grid first, so it takes the first cell(s) before the
		// three table columns are added.
		Label label = new Label(getModel().getSystemObject().getName());
		label.setFont(_font1);
		figure.add(label);
		figure.getLayoutManager().setConstraint(label, gd0);

		// Besorge Umfeldsensoren von UfdMS
		SystemObject ufdms = getModel().getSystemObject();

		// The TreeMap orders the sensor rows alphabetically by sensor name; sensors that share a
		// name keep only the last one put.
		SortedMap<String, SystemObject> sortedMap = new TreeMap<String, SystemObject>();
		// The station object is cast to ConfigurationObject to read its sensor set; if the set is
		// absent, no sensor rows are created.
		NonMutableSet set = ((ConfigurationObject) ufdms).getNonMutableSet("UmfeldDatenSensoren");
		if (set != null)
		{
			List<SystemObject> sensors = set.getElements();
			for (SystemObject sensor : sensors)
			{
				sortedMap.put(sensor.getName(), sensor);
			}
		}
		// Three fixed rows after the sensor rows show values read from the station itself.
		int offset1 = 3;
		// !!! HACK
		SystemObject sswUfdMs = bestimmeSswSbaUfdMsVonRealUfdms(getModel().getSystemObject());
		int _offset2 = 0;
		if (sswUfdMs != null)
		{
			_offset2 = 2;
		}
		final int offset2 = _offset2;

		// All three columns get the same row count, so index i refers to the same row in each
		// column.
		TabellenMqFigure spalte1 = new TabellenMqFigure(false, offset1 + offset2 + sortedMap.size());
		TabellenMqFigure spalte2 = new TabellenMqFigure(true, offset1 + offset2 + sortedMap.size());
		TabellenMqFigure spalte3 = new TabellenMqFigure(true, offset1 + offset2 + sortedMap.size());

		int cnt = 0;
		for (SystemObject sensor : sortedMap.values())
		{
			TabellenMqZeilenFigure cf1 = spalte1.getListCompartments().get(cnt);
			// Map lookup by sensor type pid; this can return null, giving a label with null text.
			String name = holeUmfeldDatenTypBezeichnung(sensor);
			Label l1 = new Label(name);
			l1.setFont(_font);
			l1.setForegroundColor(colorBlack);
			cf1.add(l1);

			TabellenMqZeilenFigure cf2 = spalte2.getListCompartments().get(cnt);
			final String wert = holeWertOderStufe(sensor, false);
			final Label l2 = new Label(wert);
			l2.setFont(_font);
			l2.setForegroundColor(colorGray);
			cf2.add(l2);

			TabellenMqZeilenFigure cf3 = spalte3.getListCompartments().get(cnt);
			final String stufe = holeWertOderStufe(sensor, true);
			final Label l3 = new Label(stufe);
			l3.setFont(_font);
			l3.setForegroundColor(colorGray);
			cf3.add(l3);

			cnt++;
		}
		// Always true while offset1 is fixed at 3; row indices continue after the sensor rows.
		if (offset1 > 0)
		{
			int cnt1 = 1;
			for (int i = sortedMap.size(); i < sortedMap.size() + (offset1); i++)
			{
				TabellenMqZeilenFigure cf1 = spalte1.getListCompartments().get(i);
				// The preference key is the station type pid with the row number 1..3 appended,
				// and it matches the key used in holeWertOderStufeUfdMs.
				String name =
						holeUmfeldDatenTypBezeichnungSswSba(
								getModel().getSystemObject().getType().getPid()
										+ cnt1);
				// A leading "*" marks rows that come from station-level data rather than from an
				// individual sensor.
				Label l1 = new Label("*" + name);
				l1.setFont(_font);
				l1.setForegroundColor(colorBlack);
				cf1.add(l1);

				TabellenMqZeilenFigure cf2 = spalte2.getListCompartments().get(i);
				final String wert = holeWertOderStufeUfdMs(ufdms, cnt1, false);
				final Label l2 = new Label(wert);
				l2.setFont(_font);
				l2.setForegroundColor(colorGray);
				cf2.add(l2);

				TabellenMqZeilenFigure cf3 = spalte3.getListCompartments().get(i);
				final String stufe = holeWertOderStufeUfdMs(ufdms, cnt1, true);
				final Label l3 = new Label(stufe);
				l3.setFont(_font);
				l3.setForegroundColor(colorGray);
				cf3.add(l3);

				cnt1++;
			}
		}
		if (offset2 > 0)
		{
			int cnt2 = 1;
			for (int i = sortedMap.size() + (offset1); i < sortedMap.size() + (offset1) + offset2; i++)
			{
				TabellenMqZeilenFigure cf1 = spalte1.getListCompartments().get(i);
				// Keys here are built from the linked station's type pid plus 1 or 2, and are read
				// via holeWertOderStufeSswSbaUfdMs.
				String name = holeUmfeldDatenTypBezeichnungSswSba(sswUfdMs.getType().getPid() + cnt2);
				Label l1 = new Label("*" + name);
				l1.setFont(_font);
				l1.setForegroundColor(colorBlack);
				cf1.add(l1);

				TabellenMqZeilenFigure cf2 = spalte2.getListCompartments().get(i);
				final String wert = holeWertOderStufeSswSbaUfdMs(sswUfdMs, cnt2, false);
				final Label l2 = new Label(wert);
				l2.setFont(_font);
				l2.setForegroundColor(colorGray);
				cf2.add(l2);

				TabellenMqZeilenFigure cf3 = spalte3.getListCompartments().get(i);
				final String stufe = holeWertOderStufeSswSbaUfdMs(sswUfdMs, cnt2, true);
				final Label l3 = new Label(stufe);
				l3.setFont(_font);
				l3.setForegroundColor(colorGray);
				cf3.add(l3);

				cnt2++;
			}
		}

		GridData gd1 = new GridData();
		// Each table column requests a width of 175 pixels and may grow into spare horizontal
		// space.
		gd1.widthHint = 175;
		gd1.horizontalAlignment = SWT.BEGINNING;
		gd1.grabExcessHorizontalSpace = true;

		GridData gd2 = new GridData();
		gd2.widthHint = 175;
		gd2.horizontalAlignment = SWT.BEGINNING;
		gd2.grabExcessHorizontalSpace = true;

		GridData gd3 = new GridData();
		gd3.widthHint = 175;
		gd3.horizontalAlignment = SWT.BEGINNING;
		gd3.grabExcessHorizontalSpace = true;

		figure.add(spalte1);
		figure.getLayoutManager().setConstraint(spalte1, gd1);

		figure.add(spalte2);
		figure.getLayoutManager().setConstraint(spalte2, gd2);

		figure.add(spalte3);
		figure.getLayoutManager().setConstraint(spalte3, gd3);

		// The tooltip is attached to the viewer's control and is shown near the current mouse
		// position with a delay of 10000 ms.
		final ToolTipHelper2 helper = new ToolTipHelper2(getViewer().getControl());
		helper.setDelay(10000L); // 10 Sek
		final org.eclipse.swt.graphics.Point loc = Display.getDefault().getCursorLocation();
		helper.displayToolTipNear(getFigure(), figure, loc.x, loc.y);
	}

	/**
	 * Returns element 1 of the preference entry for the sensor's type pid, or null if the type has
	 * no entry.
	 */
	private String holeUmfeldDatenTypBezeichnung(SystemObject sensor)
	{
		SystemObjectType type = sensor.getType();
		String[] ss = UmfeldDatenTypenPreference.getMapTypAtg().get(type.getPid());
		if ((ss != null) && (ss.length > 0))
		{
			return ss[1]; // der zweite String entspricht der Bezeichung
		}
		return null;
	}

	/**
	 * Same lookup as above, but the key is passed in already built, such as a type pid with a row
	 * number appended.
	 */
	private String holeUmfeldDatenTypBezeichnungSswSba(String typ)
	{
		final String[] ss = UmfeldDatenTypenPreference.getMapTypAtg().get(typ);
		if ((ss != null) && (ss.length > 0))
		{
			return ss[1]; // der zweite String entspricht der Bezeichung
		}
		return null;
	}

	/**
	 * Reads a sensor's value (aspect "asp.externeErfassung", group ss[0], item ss[1] then "Wert")
	 * or its level (aspect "asp.klassifizierung", group ss[3], item "Stufe"). The level is read
	 * only when the entry has more than three elements. An empty string means there is no entry or
	 * no level group.
	 */
	private String holeWertOderStufe(SystemObject sensor, boolean istStufe)
	{
		final ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();

		String re = "";

		SystemObjectType type = sensor.getType();
		String[] ss = UmfeldDatenTypenPreference.getMapTypAtg().get(type.getPid());

		if ((ss != null) && (ss.length > 0))
		{
			if (!istStufe)
			{
				AttributeGroup atg = connection.getDataModel().getAttributeGroup(ss[0]);
				Aspect asp = connection.getDataModel().getAspect("asp.externeErfassung");
				// The connection's getData is called with 1000L as its time argument and returns a
				// single ResultData for this sensor.
				ResultData result = connection.getData(sensor, new DataDescription(atg, asp), 1000L);
				String wert = "";
				// NO_SOURCE and NO_DATA become readable texts. In any other state without data the
				// value stays empty, but the timestamp is still appended.
				if (result.getDataState().equals(DataState.NO_SOURCE))
				{
					wert = "keine Quelle";
				}
				else if (result.getDataState().equals(DataState.NO_DATA))
				{
					wert = "keine Daten";
				}
				else if (result.hasData())
				{
					Data data = result.getData();
					wert = data.getItem(ss[1]).getItem("Wert").asTextValue().getText();
				}
				// The data time is formatted even for the "keine Quelle" and "keine Daten" states,
				// so every non-empty result ends in " (dd.MM.yyyy HH:mm:ss)".
				String wertZeit = _sdf.format(new Date(result.getDataTime()));
				re = wert + " (" + wertZeit + ")";
			}
			else
			{
				if (ss.length > 3)
				{
					AttributeGroup atg = connection.getDataModel().getAttributeGroup(ss[3]);
					Aspect asp = connection.getDataModel().getAspect("asp.klassifizierung");
					ResultData result = connection.getData(sensor, new DataDescription(atg, asp), 1000L);
					String stufe = "";
					if (result.getDataState().equals(DataState.NO_SOURCE))
					{
						stufe = "keine Quelle";
					}
					else if (result.getDataState().equals(DataState.NO_DATA))
					{
						stufe = "keine Daten";
					}
					else if (result.hasData())
					{
						Data data = result.getData();
						stufe = data.getItem("Stufe").asTextValue().getText();
					}
					String stufeZeit = _sdf.format(new Date(result.getDataTime()));
					re = stufe + " (" + stufeZeit + ")";
				}
			}
		}

		return re;
	}

	/**
	 * Reads a row of the linked SSW-SBA station, using the entry keyed by type pid plus offset.
	 * The value comes from aspect "asp.zustand": item Status of the first element of the
	 * ErgebnisTagNacht array. The level comes from "asp.klassifizierung", item "NässeStufe".
	 */
	private String holeWertOderStufeSswSbaUfdMs(SystemObject so, int offset, boolean istStufe)
	{
		final ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();

		String re = "";

		SystemObjectType type = so.getType();
		String[] ss = UmfeldDatenTypenPreference.getMapTypAtg().get(type.getPid() + offset);

		if ((ss != null) && (ss.length > 0))
		{
			if (!istStufe)
			{
				AttributeGroup atg = connection.getDataModel().getAttributeGroup(ss[0]);
				Aspect asp = connection.getDataModel().getAspect("asp.zustand");
				// If the attribute group named in ss[0] is not found in the data model, the value
				// cell stays empty.
				if (atg != null)
				{
					ResultData result =
							connection.getData(so, new DataDescription(atg, asp), 1000L);
					String wert = "";
					if (result.getDataState().equals(DataState.NO_SOURCE))
					{
						wert = "keine Quelle";
					}
					else if (result.getDataState().equals(DataState.NO_DATA))
					{
						wert = "keine Daten";
					}
					else if (result.hasData())
					{
						Data data = result.getData();
						Data.Array array = data.getItem("ErgebnisTagNacht").asArray();
						// An empty or missing ErgebnisTagNacht array leaves the value empty, but
						// the timestamp is still added.
						if ((array != null) && (array.getLength() > 0))
						{
							Data object = array.getItem(0);
							wert = object.getItem("Status").asTextValue().getText();
						}
					}
					String wertZeit = _sdf.format(new Date(result.getDataTime()));
					re = wert + " (" + wertZeit + ")";
				}
			}
			else
			{
				if (ss.length > 3)
				{
					AttributeGroup atg = connection.getDataModel().getAttributeGroup(ss[3]);
					Aspect asp = connection.getDataModel().getAspect("asp.klassifizierung");
					ResultData result = connection.getData(so, new DataDescription(atg, asp), 1000L);
					String stufe = "";
					if (result.getDataState().equals(DataState.NO_SOURCE))
					{
						stufe = "keine Quelle";
					}
					else if (result.getDataState().equals(DataState.NO_DATA))
					{
						stufe = "keine Daten";
					}
					else if (result.hasData())
					{
						Data data = result.getData();
						stufe = data.getItem("NässeStufe").asTextValue().getText();
					}
					String stufeZeit = _sdf.format(new Date(result.getDataTime()));
					re = stufe + " (" + stufeZeit + ")";
				}
			}
		}
		return re;
	}

	/**
	 * Reads one of the station's own rows, with the entry keyed by station type pid plus offset
	 * (1..3). The value comes from aspect "asp.analyse" and the level from "asp.klassifizierung".
	 * Both read the attribute named by ss[1] directly, with no "Wert" sub-item.
	 */
	private String holeWertOderStufeUfdMs(SystemObject so, int offset, boolean istStufe)
	{
		final ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();

		String re = "";

		SystemObjectType type = so.getType();
		String[] ss = UmfeldDatenTypenPreference.getMapTypAtg().get(type.getPid() + offset);
		if ((ss != null) && (ss.length > 0))
		{
			if (!istStufe)
			{
				AttributeGroup atg = connection.getDataModel().getAttributeGroup(ss[0]);
				Aspect asp = connection.getDataModel().getAspect("asp.analyse");
				// If the attribute group is not found, no read happens and the cell stays empty.
				if (atg != null)
				{
					ResultData result =
							connection.getData(so, new DataDescription(atg, asp), 1000L);
					String wert = "";
					if (result.getDataState().equals(DataState.NO_SOURCE))
					{
						wert = "keine Quelle";
					}
					else if (result.getDataState().equals(DataState.NO_DATA))
					{
						wert = "keine Daten";
					}
					else if (result.hasData())
					{
						Data data = result.getData();
						wert = data.getItem(ss[1]).asTextValue().getText();
					}
					String wertZeit = _sdf.format(new Date(result.getDataTime()));
					re = wert + " (" + wertZeit + ")";
				}
			}
			else
			{
				if (ss.length > 3)
				{
					AttributeGroup atg = connection.getDataModel().getAttributeGroup(ss[3]);
					Aspect asp = connection.getDataModel().getAspect("asp.klassifizierung");
					ResultData result = connection.getData(so, new DataDescription(atg, asp), 1000L);
					String stufe = "";
					if (result.getDataState().equals(DataState.NO_SOURCE))
					{
						stufe = "keine Quelle";
					}
					else if (result.getDataState().equals(DataState.NO_DATA))
					{
						stufe = "keine Daten";
					}
					else if (result.hasData())
					{
						Data data = result.getData();
						stufe = data.getItem(ss[1]).asTextValue().getText();
					}
					String stufeZeit = _sdf.format(new Date(result.getDataTime()));
					re = stufe + " (" + stufeZeit + ")";
				}
			}
		}
		return re;
	}

	// !!! HACK
	private SystemObject bestimmeSswSbaUfdMsVonRealUfdms(SystemObject realUfdms)
	{
		// Scans every object of type typ.sswSbaUmfeldDatenMessStelle and reads its configuration
		// reference to a real station. It returns the first object whose reference equals
		// realUfdms, or null if none does. Objects without configuration data, item or reference
		// value are skipped.
		final ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		SystemObjectType typeufdms2 = connection.getDataModel().getType("typ.sswSbaUmfeldDatenMessStelle");
		List<SystemObject> ufdmss2 = typeufdms2.getElements();

		for (SystemObject so : ufdmss2)
		{
			final AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.sswSbaUmfeldDatenMessStelleReal");
			Data data = so.getConfigurationData(atg);
			if (data != null)
			{
				final Data item = data.getItem("UmfeldDatenMessStelleRealReferenz");
				if (item != null)
				{
					final Data.ReferenceValue rv = item.asReferenceValue();
					if (rv != null)
					{
						SystemObject ufdms = rv.getSystemObject();
						// !!! ACHTUNG: hier Mappen falls nicht in der Konfiguration enthalten
						if (so.getPid().equals("sba.st.sba.uz.a14.ufds.A14.195.65.DD"))
						{
							ufdms = connection.getDataModel().getObject("st.sba.uz.a14.ufds.A14.195.65.DD");
						}
						if ((ufdms != null) && (ufdms.equals(realUfdms)))
							return so;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Finds the first object of type typ.umfeldDatenMessStelle whose sensor set contains the given
	 * sensor, and returns null when no station lists it.
	 */
	private SystemObject bestimmeUfdMessStelleVonUfdSensor(SystemObject sensor)
	{
		final ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();

		SystemObjectType typeufdms = connection.getDataModel().getType("typ.umfeldDatenMessStelle");
		List<SystemObject> ufdmss = typeufdms.getElements();

		for (SystemObject so : ufdmss)
		{
			// Every station of the type is cast to ConfigurationObject to read its
			// UmfeldDatenSensoren set; stations without that set are skipped.
			NonMutableSet set = ((ConfigurationObject) so).getNonMutableSet("UmfeldDatenSensoren");
			if (set != null)
			{
				List<SystemObject> elements = set.getElements();
				for (SystemObject so2 : elements)
				{
					if (so2.equals(sensor))
						return so;
				}
			}
		}
		return null;
	}
}
