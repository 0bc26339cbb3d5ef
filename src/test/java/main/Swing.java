/*
 * Clicks and probes run through the event thread, while the test thread waits. await is the common
 * way to wait for a later state. Components are found depth first by type and shown text.
 */
package main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the windows as a user would: finds components by what they show, clicks them on the
 * event thread and answers the modal dialogs they open.
 */
final class Swing {

	private Swing() {
	}

	/** Polls probe on the event thread until it gives a value other than null or false. */
	static <T> T await(Supplier<T> probe) throws Exception {
		// The deadline is 20 seconds of nanoTime, with a 50 ms sleep between probes.
		for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; Thread.sleep(50)) {
			// The list carries the probe's result out of the lambda, which cannot assign a local.
			List<T> box = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> box.add(probe.get()));
			// Only null and Boolean.FALSE mean not yet, so a probe may return either a condition
			// or the object it was looking for.
			if (box.get(0) != null && !Boolean.FALSE.equals(box.get(0))) {
				return box.get(0);
			}
		}
		throw new AssertionError("timed out waiting");
	}

	/** The first component below root, depth first, of the type that matches. */
	static <T extends Component> T find(Component root, Class<T> type, Predicate<T> matches) {
		// root itself is tested first, so a matching root is returned before its children.
		if (type.isInstance(root) && matches.test(type.cast(root))) {
			return type.cast(root);
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				T found = find(child, type, matches);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first window of the type that is on screen, or null. */
	static <T extends Window> T showing(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		return null;
	}

	static JButton button(Component root, String text) {
		return find(root, JButton.class, b -> text.equals(b.getText()));
	}

	static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/**
	 * Clicks button, waits for the modal dialog that the click opens, presses the dialog's button
	 * named reply and returns the dialog's message once the click has run to its end.
	 */
	static Object clickAndReply(AbstractButton button, String reply) throws Exception {
		// invokeLater, not invokeAndWait, because doClick stays blocked inside the modal dialog
		// until it closes, and waiting for it here would hang.
		SwingUtilities.invokeLater(button::doClick);
		JDialog dialog = await(() -> showing(JDialog.class));
		Object message = find(dialog, JOptionPane.class, p -> true).getMessage();
		click(button(dialog, reply));
		// Once the dialog is hidden, the click handler resumes on the event thread; the empty
		// invokeAndWait runs only after that handler has finished.
		await(() -> !dialog.isShowing());
		SwingUtilities.invokeAndWait(() -> { });
		return message;
	}
}
