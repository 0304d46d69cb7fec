/*
 * Shows a bordered group holding a list of address strings, with add, delete and edit buttons
 * stacked to its right. Add and edit open a dialog that validates input through the subclass's
 * checkAdresse. After an address is added or deleted, checkPage is called so the subclass can
 * react. The delete and edit buttons start disabled and are enabled once a list item is selected.
 * getAdressen hands the current entries to the caller.
 */
package de.aldenor.buv.plugin.bmvew.wizards;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;

public abstract class AbstraktAdressListe
{

	/**
	 * Holds the entries as plain strings; getAdressen reads them back from here, so the widget
	 * itself is the only store of addresses.
	 */
	private final List adressList;

	private final Button addButton;

	private final Button removeButton;

	private final Button editButton;

	private final String name;

	private final Group gruppe;

	protected AbstraktAdressListe(final Composite parent, final String name)
	{
		this.name = name;
		this.gruppe = new Group(parent, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_ETCHED_OUT);
		this.gruppe.setText(name);
		// Two columns put the list in the first column and the three buttons in the second.
		final GridLayout layout = new GridLayout(2, false);
		this.gruppe.setLayout(layout);
		this.gruppe.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Hauptbereich besteht aus einer Liste und den drei Knöpfen der
		// rechten Seite
		this.adressList = new List(this.gruppe, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Spanning three rows lets the list sit beside all three buttons, which fill one row each
		// in the second column.
		gd.verticalSpan = 3;
		gd.widthHint = 280;
		gd.horizontalIndent = 20;
		this.adressList.setLayoutData(gd);
		// Selecting any item enables delete and edit; only removeAdresse turns the delete button
		// off again.
		this.adressList.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				AbstraktAdressListe.this.removeButton.setEnabled(true);
				AbstraktAdressListe.this.editButton.setEnabled(true);
			}
		});

		this.addButton = new Button(this.gruppe, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		this.addButton.setLayoutData(gd);
		this.addButton.setText("Hinzufügen");
		this.addButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				addAdresse();
			}
		});

		this.removeButton = new Button(this.gruppe, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		this.removeButton.setLayoutData(gd);
		this.removeButton.setText("Löschen");
		this.removeButton.setEnabled(false);
		this.removeButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				removeAdresse();
			}
		});

		this.editButton = new Button(this.gruppe, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		this.editButton.setLayoutData(gd);
		this.editButton.setText("Bearbeiten");
		this.editButton.setEnabled(false);
		this.editButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				editAdresse();
			}
		});
	}

	/**
	 * Used as an IInputValidator, so it returns null for valid input or an error message, which
	 * InputDialog shows while keeping OK disabled.
	 */
	protected abstract String checkAdresse(final String adresse);
	
	/**
	 * Called after the list gains or loses an entry, so the subclass can update its page state.
	 */
	protected abstract void checkPage();

	private void addAdresse()
	{
		// The method reference adapts checkAdresse to the validator interface the dialog expects.
		final IInputValidator validator = this::checkAdresse;

		final InputDialog dialog =
				new InputDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Empfänger anlegen",
						"Geben Sie einen neuen " + this.name + " an:", null, validator);
		if (dialog.open() == Window.OK)
		{
			// Trimming means whitespace-only input such as "   " becomes "" and is not added.
			final String value = dialog.getValue().trim();
			if (value.length() > 0)
			{
				this.adressList.add(value);
				checkPage();
			}
		}
	}

	private void removeAdresse()
	{
		final int index = this.adressList.getSelectionIndex();
		// getSelectionIndex gives -1 when nothing is selected, so the delete is skipped.
		if (index != -1)
		{
			this.adressList.remove(index);
			checkPage();
		}
		// Disabled even when nothing was removed, so a further delete needs a new selection.
		this.removeButton.setEnabled(false);
	}

	private void editAdresse()
	{
		final int index = this.adressList.getSelectionIndex();
		if (index != -1)
		{
			final IInputValidator validator = this::checkAdresse;

			final InputDialog dialog =
					new InputDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
							this.name + " bearbeiten", "", this.adressList.getItem(index), validator);
			if (dialog.open() == Window.OK)
			{
				final String value = dialog.getValue().trim();
				// Replaces the entry in place without calling checkPage, unlike add and delete.
				this.adressList.setItem(index, value);
			}
		}
	}

	/**
	 * Enabling or disabling the group affects the list and buttons it contains.
	 */
	public void setEnabled(final boolean b)
	{
		this.gruppe.setEnabled(b);
	}

	public Collection< ? extends String> getAdressen()
	{
		// Arrays.asList wraps the item array in a fixed-size list, so callers cannot add to it.
		return Arrays.asList(this.adressList.getItems());
	}
}
