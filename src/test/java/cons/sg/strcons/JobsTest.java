/*
 * Exercises the tool's user jobs: some tests drive the window and the replacement service in this
 * JVM, while two start a separate Java process in a temporary folder and judge it by exit status,
 * captured output and the files it leaves there.
 */
package cons.sg.strcons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test for each job of shared/jobs.md that a user starts: the window, the Replace button's
 * calls, Exit, the batch run with its logging, the trial check and the sample programs.
 */
public class JobsTest {

	/**
	 * A fresh folder for each test, deleted afterwards; the child processes use it as their
	 * working directory.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Started in a new JVM by exitEndsTheProgram: opens the window and presses Exit. */
	public static void main(String[] args) {
		new StringConstantUI().buttonExit.doClick();
	}

	/**
	 * Uses the running JVM's own java binary and class path, so the child sees these classes, and
	 * merges stderr into stdout so one stream holds all output.
	 */
	private static Process startJava(String mainClass, File dir) throws IOException {
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), mainClass).directory(dir).redirectErrorStream(true).start();
	}

	@Test
	public void windowOpensWithTrialCheckInForce() {
		// The constructor already runs the trial check: with it failing, Replace stays disabled
		// and the expiry message appears in the XML area.
		StringConstantUI ui = new StringConstantUI();
		try {
			assertEquals(1010, ui.frame.getWidth());
			assertFalse(ui.buttonReplaceString.isEnabled());
			assertTrue(ui.jTextAreaForXml.getText().contains("Utility Expired"));
			assertEquals("XMLConstant.java", ui.jTextFieldConstantFile.getText());
		} finally {
			// Disposed in finally so a failed assertion does not leave the frame open.
			ui.frame.dispose();
		}
	}

	@Test
	public void replaceUsesConstantClassAndListsNewEntries() throws Exception {
		ProcessFileForStringReplacement process = new ProcessFileForStringReplacement();
		String constantSource = FileUtil.readEntireFileContent("src/main/java/cons/sg/strcons/XMLConstant.java");
		// "DOB" is a literal of XMLConstant, so it becomes a reference; "orderNo" is not, so it
		// stays and comes back as a new ORDER_NO declaration.
		String code = process.processContentsWeb("\tf(\"DOB\", \"orderNo\");\n", constantSource, "XMLConstant");
		assertEquals("\tf(XMLConstant.DOB, \"orderNo\");\n", code);
		assertEquals("public static final String ORDER_NO = \"orderNo\"; \n", process.getConstantEntries());
	}

	@Test
	public void exitEndsTheProgram() throws Exception {
		Process p = startJava(JobsTest.class.getName(), tmp.getRoot());
		try {
			// A zero status within 60 seconds shows Exit ended the JVM normally; destroyForcibly
			// keeps a hung child from outliving the test.
			assertTrue(p.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, p.exitValue());
		} finally {
			p.destroyForcibly();
		}
	}

	@Test
	public void batchWritesReplacedFilesAndNewConstants() throws Exception {
		File dir = tmp.getRoot();
		for (File f : new File("example").listFiles()) {
			Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		}
		Files.writeString(new File(dir, "Two.java").toPath(), "String t = \"TwoNode\";\n");
		Files.writeString(new File(dir, "filelist.txt").toPath(), "OrderService.java\nTwo.java\n");
		Process p = startJava(ProcessFileForStringReplacement.class.getName(), dir);
		// Reading all output before waitFor keeps the child from blocking on a full pipe.
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		assertTrue(out.contains("INFO - LOG4J INITIALIZED"));
		String code = Files.readString(new File(dir, "NOrderService.java").toPath());
		assertTrue(code.contains("* Copyright"));
		assertTrue(code.contains("File Name: OrderService.java"));
		// Literals found in the copied abcdefConstants class become references to it.
		assertTrue(code.contains("order.get(abcdefConstants.ORDER_NO) + order.get(abcdefConstants.STATUS)"));
		// Literals it lacks, from both listed files, end up together in one XConst.java.
		String constants = Files.readString(new File(dir, "XConst.java").toPath());
		assertTrue(constants.contains("public static final String SHIP_NODE = \"ShipNode\"; \n"));
		assertTrue(constants.contains("public static final String TWO_NODE = \"TwoNode\"; \n"));
	}

	@Test
	public void trialCheckFailsToday() {
		Vdx vdx = new Vdx(new ManageConstant());
		assertThrows(RuntimeException.class, vdx::checkAgreement);
		assertTrue(assertThrows(RuntimeException.class, vdx::checkExpDate).getMessage().startsWith("Utility Expired"));
	}

	@Test
	public void sampleProgramsPrintTheirResults() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Printing is captured in a buffer for comparison and System.out restored in finally.
		System.setOut(new PrintStream(out));
		try {
			// Fully qualified because Test alone would name the imported JUnit annotation.
			cons.sg.strcons.Test.main(null);
			TestConstant.main(null);
		} finally {
			System.setOut(stdout);
		}
		assertEquals("8.4\ncodeName=ExternalSystemCode\nattributeName=DOB\nExternalSystemCode DOB SampleTool\n",
				out.toString());
	}
}
