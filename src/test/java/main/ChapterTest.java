/*
 * Runs a real MainClass window on the event thread, building a fresh one before each test and
 * disposing its frame after. The frame is reached through the popup menu that holds item t1, and
 * the top panel is taken as the parent of the GO button, whose first text field is the
 * question-number box. Most tests pick chapter 2 through t2, then check MainClass's static fields
 * current, total and pdfloc against the labels and the PDF the viewer holds.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.icepdf.core.pobjects.Document;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The chapter jobs, driven through a window made by new MainClass(), on Technology Chapter 2:
 * folder 9, whose three questions are answered c, d, a.
 */
class ChapterTest {

	/**
	 * Read from the look and feel's defaults, the same keys JOptionPane uses for its buttons, so
	 * dialog buttons are matched by the text they really show in any locale.
	 */
	static final String YES = UIManager.getString("OptionPane.yesButtonText");
	static final String NO = UIManager.getString("OptionPane.noButtonText");
	static final String OK = UIManager.getString("OptionPane.okButtonText");

	MainClass window;
	JFrame frame;
	JPanel top;
	JTextField field;

	@BeforeEach
	void open() throws Exception {
		// The window is built inside invokeAndWait so all Swing construction happens on the event
		// thread; the constructor's checked exception is wrapped because the Runnable cannot throw
		// it.
		SwingUtilities.invokeAndWait(() -> {
			try {
				window = new MainClass();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			// t1 sits in a popup menu whose invoker is its menu, so that invoker's window ancestor
			// is the main frame.
			frame = (JFrame) SwingUtilities.getWindowAncestor(((JPopupMenu) window.t1.getParent()).getInvoker());
			frame.setVisible(true);
		});
		top = (JPanel) Swing.button(frame, "GO").getParent();
		field = Swing.find(top, JTextField.class, t -> true);
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	/**
	 * Labels are read by position in top: the tests use index 0 for the question number, 2 for the
	 * total and 7 for the chapter title.
	 */
	String label(int index) {
		return ((JLabel) top.getComponent(index)).getText();
	}

	/** Waits until the viewer holds the question's PDF and the labels show it. */
	void assertOnQuestion(int question) throws Exception {
		// For question 2 this gives "/data/9/002.pdf", the path pdfloc must then equal.
		String pdf = String.format("/data/9/%03d.pdf", question);
		// Polls through Swing.await, for up to 20 seconds, until the document's origin ends with
		// that path; only then are the statics and label checked.
		Swing.await(() -> {
			Document doc = window.controller.getDocument();
			return doc != null && doc.getDocumentOrigin() != null && doc.getDocumentOrigin().endsWith(pdf);
		});
		assertEquals(question, MainClass.current);
		assertEquals(Integer.toString(question), label(0));
		assertEquals(pdf, MainClass.pdfloc);
	}

	void go(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> field.setText(text));
		Swing.click(Swing.button(top, "GO"));
	}

	@Test
	void choosingATechnologyChapterShowsItsFirstQuestion() throws Exception {
		Swing.click(window.t2);
		assertOnQuestion(1);
		assertEquals(3, MainClass.total);
		assertEquals("3", label(2));
		assertEquals("   Technology Chapter 2", label(7));
		for (String name : new String[] { "A", "B", "C", "D", "GO" }) {
			assertTrue(Swing.button(frame, name).isVisible(), name);
		}
		assertTrue(field.isVisible());
	}

	@Test
	void aWrongAnswerStaysAndARightOneGoesOnWithYesWrappingAfterTheLast() throws Exception {
		Swing.click(window.t2);
		// Question 1's answer is c, so A brings up the wrong-answer dialog and the question stays.
		assertEquals("Your Answer is wrong!!!", Swing.clickAndReply(Swing.button(frame, "A"), OK));
		assertOnQuestion(1);
		Swing.clickAndReply(Swing.button(frame, "C"), YES);
		assertOnQuestion(2);
		// D is right for question 2, but replying No keeps it on screen.
		Swing.clickAndReply(Swing.button(frame, "D"), NO);
		assertOnQuestion(2);
		Swing.clickAndReply(Swing.button(frame, "D"), YES);
		assertOnQuestion(3);
		// A is right for the last question, and Yes wraps back to question 1.
		Swing.clickAndReply(Swing.button(frame, "A"), YES);
		assertOnQuestion(1);
	}

	@Test
	void goOpensANumberInRangeRefusesOthersAndMovesOnWhenEmpty() throws Exception {
		Swing.click(window.t2);
		go("3");
		assertOnQuestion(3);
		assertEquals("", field.getText());
		// 0 and 4 fall outside 1..3, the range for this three-question chapter.
		for (String wrong : new String[] { "0", "4" }) {
			SwingUtilities.invokeAndWait(() -> field.setText(wrong));
			assertEquals("Invalid Question No!", Swing.clickAndReply(Swing.button(top, "GO"), OK));
			assertEquals("", field.getText());
			assertOnQuestion(3);
		}
		// An empty field moves to the next question, wrapping from 3 to 1, then going on to 2.
		go("");
		assertOnQuestion(1);
		go("");
		assertOnQuestion(2);
	}

	@Test
	void openPdfCopiesTheQuestionOnScreenToTempPdfInTheHomeFolder(@TempDir Path home) throws Exception {
		// user.home is pointed at a temp folder so temp.pdf lands there; the finally block
		// restores it for later tests.
		String realHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			Swing.click(window.t2);
			go("2");
			// Handing the file on to a desktop viewer may fail here; the copy is made before.
			SwingUtilities.invokeLater(Swing.button(top, "Open PDF")::doClick);
			byte[] expected;
			try (InputStream in = MainClass.class.getResourceAsStream("/data/9/002.pdf")) {
				expected = in.readAllBytes();
			}
			File temp = home.resolve("temp.pdf").toFile();
			// Waits until the copy has reached the resource's full length before comparing bytes,
			// so a half-written file is not compared.
			Swing.await(() -> temp.length() == expected.length);
			assertArrayEquals(expected, Files.readAllBytes(temp.toPath()));
		} finally {
			System.setProperty("user.home", realHome);
		}
	}

	@Test
	void answersGoByLineOrderInAnsTxtNotByTheNumberBeforeThem() throws Exception {
		// src/test/resources/order/ans.txt lists question 2 before question 1.
		MainClass.loadans("/order/");
		// checkans is called straight after loadans, with no window involved: question 1 takes the
		// first line's answer d, although that line is numbered 2.
		assertTrue(MainClass.checkans("d", 1));
		assertTrue(MainClass.checkans("b", 2));
		assertFalse(MainClass.checkans("b", 1));
	}
}
