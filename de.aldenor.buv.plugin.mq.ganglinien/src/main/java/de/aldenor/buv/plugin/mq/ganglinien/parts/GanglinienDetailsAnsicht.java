/*
 * Builds an SWT Forms section that shows the details of one MqGanglinie, and exposes two
 * observable values that report user actions. The constructor lays out a two-column grid with name
 * and pid, then two nested full-width blocks: one holds the date, the other holds type,
 * approximation, merge data, a reference checkbox and a delete button. setGanglinie fills every
 * label from the given curve and resolves its cross-section and event type through the data model
 * of the Rahmenwerk's Dav connection. Which block is visible depends on whether that event type
 * resolves. Callers watch getReferenzGanglinieStatus and getDeleteGanglinieEvent to react to
 * clicks.
 */
package de.aldenor.buv.plugin.mq.ganglinien.parts;

import de.aldenor.buv.plugin.mq.ganglinien.internal.RahmenwerkService;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;
import de.aldenor.iav.gllib.gllib.shared.LocalDateTimeKonverter;

import java.time.format.DateTimeFormatter;

import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.jface.databinding.swt.ISWTObservableValue;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class GanglinienDetailsAnsicht
{
	private final Section section;
	private final Label nameLabel;
	private final Label pidLabel;
	private final Label datumLabel;
	private final Label typLabel;
	private final Label approximationLabel;
	private final Label letzteVerschmelzungLabel;
	private final Label anzahlVerschmelzungenLabel;
	private final Button refCheckbox;
	/**
	 * After setGanglinie exactly one of prognoseBlock and historieBlock is visible; both start
	 * visible until the first call.
	 */
	private final Composite prognoseBlock;
	private final Composite historieBlock;
	/**
	 * Observable over the checkbox selection, created from WidgetProperties.buttonSelection, so
	 * reading it gives the checkbox state as a Boolean.
	 */
	private final ISWTObservableValue referenzGanglinieStatus;

	protected Section getSection()
	{
		return section;
	}

	/**
	 * Works as a toggle rather than a flag: each click on the delete button negates the value, so
	 * every click changes it and notifies listeners whether it ends up true or false. Listeners
	 * must react to the change itself, not to a particular value.
	 */
	private final WritableValue<Boolean> deleteGanglinieEvent = new WritableValue<>();
	/**
	 * Null until setGanglinie runs; getGanglinie returns this reference unchanged.
	 */
	private MqGanglinie ganglinie;

	public GanglinienDetailsAnsicht(final FormToolkit toolkit, final ScrolledForm form)
	{
		section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.EXPANDED);
		section.setText("Informationen");

		final Composite detailsSectionClient = toolkit.createComposite(section);
		section.setClient(detailsSectionClient);
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		detailsSectionClient.setLayout(layout);

		// Captions and value labels are created in pairs, so each caption fills the left column
		// and its value the right column of the same grid row; the label variable only holds
		// captions and is overwritten each time.
		Label label = toolkit.createLabel(detailsSectionClient, "Name");
		nameLabel = toolkit.createLabel(detailsSectionClient, "");
		GridDataFactory.fillDefaults().grab(true, false).applyTo(nameLabel);
		label = toolkit.createLabel(detailsSectionClient, "Pid");
		pidLabel = toolkit.createLabel(detailsSectionClient, "");

		// Prognoseblock
		prognoseBlock = toolkit.createComposite(detailsSectionClient);
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(prognoseBlock);
		// Spanning two columns gives the nested block a full row of the outer grid, while its own
		// two-column grid keeps the caption and value pairing.
		GridDataFactory.fillDefaults().span(2, 1).grab(true, false).applyTo(prognoseBlock);
		label = toolkit.createLabel(prognoseBlock, "Datum");
		datumLabel = toolkit.createLabel(prognoseBlock, "");

		// Historieblock
		historieBlock = toolkit.createComposite(detailsSectionClient);
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(historieBlock);
		GridDataFactory.fillDefaults().span(2, 1).grab(true, false).applyTo(historieBlock);
		label = toolkit.createLabel(historieBlock, "Ganglinientyp");
		typLabel = toolkit.createLabel(historieBlock, "");
		GridDataFactory.fillDefaults().grab(true, false).applyTo(typLabel);
		label = toolkit.createLabel(historieBlock, "Approximation");
		approximationLabel = toolkit.createLabel(historieBlock, "");
		GridDataFactory.fillDefaults().grab(true, false).applyTo(approximationLabel);
		label = toolkit.createLabel(historieBlock, "Letzte Verschmelzung");
		letzteVerschmelzungLabel = toolkit.createLabel(historieBlock, "");
		GridDataFactory.fillDefaults().grab(true, false).applyTo(letzteVerschmelzungLabel);
		label = toolkit.createLabel(historieBlock, "Anzahl Verschmelzungen");
		anzahlVerschmelzungenLabel = toolkit.createLabel(historieBlock, "");
		GridDataFactory.fillDefaults().grab(true, false).applyTo(anzahlVerschmelzungenLabel);
		
		label = toolkit.createLabel(historieBlock, "Referenzganglinie");
		refCheckbox = new Button(historieBlock, SWT.CHECK);
		referenzGanglinieStatus = WidgetProperties.buttonSelection().observe(refCheckbox);
		refCheckbox.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				// Pushes the checkbox state into the observable so listeners of
				// getReferenzGanglinieStatus see user clicks; setGanglinie sets the selection
				// through the observable too, so that it compares a click with the shown curve's state.
				referenzGanglinieStatus.setValue(refCheckbox.getSelection());
			}
		});

		final Button deleteButton = new Button(historieBlock, SWT.PUSH);
		deleteButton.setText("Ganglinie l\u00f6schen");
		// The value must be non-null before the first click, because the negation in the listener
		// unboxes it; starting at false makes the first click yield true, the second false, and so
		// on.
		deleteGanglinieEvent.setValue(false);
		GridDataFactory.fillDefaults().span(2, 1).grab(true, false).applyTo(deleteButton);

		deleteButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				deleteGanglinieEvent.setValue(!deleteGanglinieEvent.getValue());
			}
		});
	}

	protected ISWTObservableValue getReferenzGanglinieStatus()
	{
		return referenzGanglinieStatus;
	}

	protected WritableValue<Boolean> getDeleteGanglinieEvent()
	{
		return deleteGanglinieEvent;
	}

	public void setGanglinie(final MqGanglinie ganglinie)
	{
		this.ganglinie = ganglinie;
		// Both lookups go through the same service chain and use the pid of the curve's
		// cross-section and of its event type.
		final SystemObject mqObj = RahmenwerkService.getService().getRahmenWerk().getDavVerbindung().getDataModel().getObject(ganglinie.getMessQuerschnitt().getPid());
		final SystemObject ereignisTyp = RahmenwerkService.getService().getRahmenWerk().getDavVerbindung().getDataModel().getObject(ganglinie.getEreignisTyp().getPid());
		nameLabel.setText(mqObj.getName());
		pidLabel.setText(ganglinie.getMessQuerschnitt().getPid());
		typLabel.setText(ganglinie.getTyp().name());
		approximationLabel.setText(ganglinie.getApproximationDaK().name());
		// The pattern prints day.month.year followed by hours:minutes:seconds, with the year in
		// its natural length.
		letzteVerschmelzungLabel.setText(DateTimeFormatter.ofPattern("dd.MM.y HH:mm:ss").format(ganglinie.getLetzteVerschmelzung()));
		anzahlVerschmelzungenLabel.setText(Long.toString(ganglinie.getAnzahlVerschmelzungen()));
		// The interval start is a millisecond value, converted first; EEE prints the abbreviated
		// weekday in the default locale, followed by the date in parentheses.
		datumLabel.setText(DateTimeFormatter.ofPattern("EEE (dd.MM.y)").format(LocalDateTimeKonverter.fromMillis(ganglinie.getIntervall().getStart())));
		// Set through the observable rather than the button, so the checkbox and the observable's
		// value stay in step for the newly shown curve.
		referenzGanglinieStatus.setValue(ganglinie.isReferenz());
		
		// If the event type pid resolves to no object, only the date block is shown; otherwise
		// only the history block with type, merge data, checkbox and delete button.
		if(ereignisTyp == null)
		{
			prognoseBlock.setVisible(true);
			historieBlock.setVisible(false);
		}
		else
		{
			prognoseBlock.setVisible(false);
			historieBlock.setVisible(true);
		}
		// The section is laid out again after the visibility switch and the new label texts, which
		// may be longer than the previous ones.
		section.layout(true);
	}

	public MqGanglinie getGanglinie()
	{
		return ganglinie;
	}
}
