/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

/** Kopf- oder Fusszeile einer Seite, abhaengig von der Seitennummer. */
public interface PageDecoration {
	Print createPrint(PageNumber pageNumber);
}
