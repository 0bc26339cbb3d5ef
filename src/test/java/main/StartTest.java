/*
 * Starts main on its own thread so the test can watch the screen while it runs: first only the
 * splash shows, then a frame titled FE AM OLD QUESTIONS appears and the splash goes away. The
 * frame must carry two menus of seven chapters each, with the answer buttons and number field
 * hidden until a chapter is chosen.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void mainShowsTheSplashThenTheMainWindowWithBothMenus() throws Exception {
		new Thread(() -> MainClass.main(new String[0])).start();
		SplashScreen splash = Swing.await(() -> Swing.showing(SplashScreen.class));
		// At the moment the splash shows, no frame may be on screen yet.
		assertNull(Swing.showing(JFrame.class));

		JFrame frame = Swing.await(() -> Swing.showing(JFrame.class));
		assertTrue(frame.getTitle().startsWith("FE AM OLD QUESTIONS"));
		Swing.await(() -> !splash.isDisplayable());
		JMenuBar bar = frame.getJMenuBar();
		assertEquals(2, bar.getMenuCount());
		String[] names = { "Strategy", "Technology" };
		for (int m = 0; m < 2; m++) {
			JMenu menu = bar.getMenu(m);
			assertEquals(names[m], menu.getText());
			assertEquals(7, menu.getItemCount());
			for (int i = 0; i < 7; i++) {
				assertEquals("Chapter " + (i + 1), menu.getItem(i).getText());
			}
		}
		for (String name : new String[] { "A", "B", "C", "D", "GO" }) {
			assertFalse(Swing.button(frame, name).isVisible(), name);
		}
		JTextField field = Swing.find(Swing.button(frame, "GO").getParent(), JTextField.class, t -> true);
		assertFalse(field.isVisible());
		// The frame is disposed so it does not stay on screen for tests run later in the same JVM.
		frame.dispose();
	}
}
