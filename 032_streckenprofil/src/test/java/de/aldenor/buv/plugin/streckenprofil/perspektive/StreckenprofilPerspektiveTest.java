package de.aldenor.buv.plugin.streckenprofil.perspektive;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IPageLayout;
import org.junit.Test;

/**
 * Die Perspektive des Streckenprofils, wie die Workbench sie beim Öffnen aufbaut: sie zeigt nur den
 * Editorbereich, die Streckenprofile öffnen sich dort als Editoren.
 */
public class StreckenprofilPerspektiveTest {

	@Test
	public void nurDerEditorbereich() {
		final List<String> aufrufe = new ArrayList<String>();
		final IPageLayout layout = (IPageLayout) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IPageLayout.class }, (p, m, a) -> {
					aufrufe.add(m.getName());
					return null;
				});
		new StreckenprofilPerspektive().createInitialLayout(layout);
		assertEquals(0, aufrufe.size());
	}
}
