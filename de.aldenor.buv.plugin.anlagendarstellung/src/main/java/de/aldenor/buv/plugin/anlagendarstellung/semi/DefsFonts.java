/*
 * Shared bold Arial fonts in four point sizes, each created once when the class is initialised and
 * passed a null device in the SWT Font constructor.
 */
package de.aldenor.buv.plugin.anlagendarstellung.semi;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;

/**
 * Fonts von der Anwendung
 * 
 */
public class DefsFonts {

	public static final Font FONT_ARIAL_18_PKT_BOLD = new Font(null,
			"Arial", 18, SWT.BOLD);

	public static final Font FONT_ARIAL_16_PKT_BOLD = new Font(null,
			"Arial", 16, SWT.BOLD);
	
	public static final Font FONT_ARIAL_14_PKT_BOLD = new Font(null,
			"Arial", 14, SWT.BOLD);
	
	public static final Font FONT_ARIAL_12_PKT_BOLD = new Font(null,
			"Arial", 12, SWT.BOLD);
}
