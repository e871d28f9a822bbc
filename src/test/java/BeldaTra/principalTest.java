/*
 * Runs principal.main while a second thread answers its dialogs in turn and records each dialog's
 * message, so the order of prompts and results can be checked.
 */
package BeldaTra;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class principalTest {
	List<String> mensajes = new ArrayList<String>();

	// Answers the next dialog shown as a user would: null cancels, any text is typed and accepted.
	void responder(String texto) throws Exception {
		JOptionPane panel = null;
		// Polls every 20 ms for a showing dialog and takes its first content component as the
		// option pane.
		while (panel == null) {
			Thread.sleep(20);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					panel = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
		}
		final JOptionPane dialogo = panel;
		mensajes.add(String.valueOf(dialogo.getMessage()));
		SwingUtilities.invokeAndWait(() -> {
			if (texto == null) {
				dialogo.setValue(JOptionPane.CANCEL_OPTION);
			} else {
				dialogo.setInputValue(texto);
				dialogo.setValue(JOptionPane.OK_OPTION);
			}
		});
	}

	@Test(timeout = 60000)
	public void menurecorretodaslasopciones() throws Exception {
		// The menu gets "abc", which is rejected; option 1 evaluates 2*3+4 with x=0 to 10; option
		// 2 evaluates 3,+,4,*,2 to 11; option 1 cancelled at both prompts shows no result; 3
		// exits, and empty answers close message dialogs.
		String[] respuestas = {"abc", "", "1", "2*3+4", "0", "", "2", "3,+,4,*,2", "0", "", "1", null, null, "3"};
		Thread usuario = new Thread(() -> {
			try {
				for (String r : respuestas) responder(r);
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		});
		usuario.start();
		principal.main(new String[0]);
		usuario.join();
		String menu = mensajes.get(0);
		assertEquals("No es un numero entero", mensajes.get(1));
		assertEquals(menu, mensajes.get(2));
		assertEquals("Resultado: 10.0", mensajes.get(5));
		assertEquals("Resultado: 11.0", mensajes.get(9));
		assertEquals(menu, mensajes.get(13));
		assertEquals(14, mensajes.size());
	}
}
