/*
 * Checks the helpers in isolation on small inputs written inline or into temporary files: reading
 * a constant class into a literal-to-name map, rewriting single lines, deriving names and
 * descriptions, splitting a bean into header, fields and methods, and reading or writing
 * line-based property files.
 */
package cons.sg.strcons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules that the jobs rest on: reading a constant class, rewriting a line, naming, reading a
 * Java bean and the file helpers.
 */
public class RulesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File write(String text) throws Exception {
		File f = tmp.newFile();
		Files.writeString(f.toPath(), text);
		return f;
	}

	@Test
	public void constantClassReadSkipsCommentsAndMapsLiteralToName() throws Exception {
		// Every comment form appears here (line, multi-line block, one-line block, block closing
		// after text), so only the two real declarations must survive.
		String source = "// String A = \"a\";\n/*\nString B = \"b\";\n*/\n/* C = \"c\"; */\n/*\n * D = \"d\"; */\n"
				+ "public class K {\npublic static final String DOB = \"DOB\";\npublic static final String ORDER_NO = \"OrderNo\";\n}\n";
		Map<String, String> expected = Map.of("DOB", "DOB", "OrderNo", "ORDER_NO");
		assertEquals(expected, ManageConstant.generateConstMap(source));
		// All three readers, given a string, the same string or a file path, must agree, and each
		// yields an empty map for empty, null or blank-path input.
		assertEquals(expected, ManageConstant.readXMLConstantsFileContentStr(source));
		assertEquals(expected, ManageConstant.readXMLConstantsFile(write(source).getPath()));
		assertTrue(ManageConstant.generateConstMap("").isEmpty());
		assertTrue(ManageConstant.readXMLConstantsFileContentStr(null).isEmpty());
		assertTrue(ManageConstant.readXMLConstantsFile("").isEmpty());
	}

	@Test
	public void lineRewriteSkipsLogPrintConcatenationAndSpacedLiterals() {
		ReplaceStringByConstant replace = new ReplaceStringByConstant();
		replace.CONSTANT_MAP.put("DOB", "DOB");
		replace.CONSTANT_CLASS_NAME = "XMLConstant";
		// Known "DOB" becomes a reference; unknown "shipNode" stays but is recorded as a new
		// constant.
		assertEquals("f(XMLConstant.DOB, \"shipNode\");", replace.replaceStringByConstant("f(\"DOB\", \"shipNode\");"));
		assertEquals("<?xml version=\"1.0\"?><a/>", replace.replaceStringByConstant("<?xml version=\"1.0\"?><a/>"));
		// Literals in log calls, println, concatenations or containing spaces are neither replaced
		// nor recorded, so the map below holds only SHIP_NODE, keyed name to literal.
		replace.replaceStringByConstant("log.info(\"logged\");");
		replace.replaceStringByConstant("System.out.println(\"printed\");");
		replace.replaceStringByConstant("s = a + \"joined\";");
		replace.replaceStringByConstant("s = \"two words\";");
		assertEquals(Map.of("SHIP_NODE", "shipNode"), replace.CONSTANT_MAP_FOR_NEW);
	}

	@Test
	public void stripAttrValEmptiesValuesAndKeepsXmlDeclaration() {
		assertEquals("<?xml version=\"1.0\"?><a b=\"\" c=\"\"/>",
				ReplaceStringByConstant.stripAttrVal("<?xml version=\"1.0\"?><a b=\"12\" c=\"3\"/>"));
	}

	@Test
	public void constantNamesAndDescriptions() {
		// camelCase splits into upper snake case; a leading slash is dropped and _XPATH appended.
		assertEquals("ORDER_NO", StringUtil.getConstantName("orderNo"));
		assertEquals("ORDER_LINE_XPATH", StringUtil.getConstantName("/OrderLine"));
		assertEquals("Order number", StringUtil.convertToDescription("orderNo"));
		assertEquals("Application identifier", StringUtil.convertToDescription("appId"));
		// An uppercase run followed by a capitalised word yields a leading space and the
		// abbreviation kept as is.
		assertEquals(" PO line", StringUtil.convertToDescription("POLine"));
		// The map is static and shared, so the entry is removed in finally to keep other tests
		// unaffected.
		StringUtil.ACCRONYM_MAP1.put(" ship Amt ", "Amount");
		try {
			assertEquals("Ship amount", StringUtil.convertToDescription("shipAmt"));
		} finally {
			StringUtil.ACCRONYM_MAP1.clear();
		}
	}

	@Test
	public void javaBeanFieldsAndMethods() throws Exception {
		ReadJavaFile reader = new ReadJavaFile();
		Map map = reader.readJavaBeanFile(write("package p;\npublic class Bean {\n// comment\nprivate String dob = \"DOB\";\nint n;\n"
				+ "public int getN() {\nif (n > 0) {\nreturn n;\n}\nreturn 0;\n}\n}\n").getPath());
		// Each field maps to its initializer text; one without an initializer gets a pair of
		// quotes, and the comment line is skipped.
		assertEquals(Map.of("dob", "\"DOB\"", "n", "\"\""), map);
		assertEquals("package p;\npublic class Bean {\n", reader.getAllPackageAndImportAndClassStmt());
		// Lines holding only a closing brace are dropped, and the body ends with an empty line and
		// a closing brace.
		assertEquals("public int getN() {\nif (n > 0) {\nreturn n;\nreturn 0;\n\n  } \n", reader.getAllMethodContent());
	}

	@Test
	public void propertyFilesSkipCommentsAndLinesWithoutTwoParts() throws Exception {
		assertEquals(Map.of("No", "Number", "Id", "Identifier"),
				FileUtil.readAccronymFromFile(write("#c=1\nNo=Number\na=b=c\nx\nId=Identifier\n").getPath()));
		FileUtil.writeToFile("#c#1\na#1\nb#2#3\nx\nc#3\n", tmp.newFile().getPath());
		assertEquals(Map.of("a", "1", "c", "3"), FileUtil.readPropertiesFromFile());
	}

	@Test
	public void javaVarLinesEscapeQuotesAndBackslashes() throws Exception {
		assertEquals("str=str+\"say \\\"hi\\\"\";\nstr=str+\"bye\\\\\";\n",
				FileUtil.readFromFileAndRetunAsStringJavaVar(write("say \"hi\"\nbye\\\n").getPath()));
	}
}
