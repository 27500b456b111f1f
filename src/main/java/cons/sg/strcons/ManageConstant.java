package cons.sg.strcons;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ManageConstant {
	
	/**
	 * this function reads constant file contents and fetches the key-value(constant) pair and the constant variable name
	 * and store it in a map.
	 * @param contents
	 * @return Map
	 */
	
	public static Map readXMLConstantsFileContentStr(String contents) {
		Map map = new HashMap();
		BufferedReader br = null;
		String textLine = "";
		String finalStr = "";

		// "".equals(null) is false, so a null argument reaches the second test and also yields an
		// empty map.
		if ("".equals(contents) || contents == null) {
			return new HashMap();
		}

		try {
			// getBytes and InputStreamReader both use the platform default charset, so the text
			// comes back as it went in.
			InputStream is = new ByteArrayInputStream(contents.getBytes());
			InputStreamReader isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			boolean toStore = true;
			while ((textLine = br.readLine()) != null) {
				// Only truly empty lines are skipped here; a line of spaces trims to "" and is
				// appended as nothing.
				if ((textLine == null) || "".equals(textLine))
					continue;
				textLine = textLine.trim();
				if (textLine.startsWith("//")) {
					continue;
				}
				if (textLine.startsWith("/*")) {
					toStore = false;
					if (textLine.contains("*/"))
						toStore = true;
					continue;
				}
				if (!toStore && textLine.contains("*/")) {
					toStore = true;

					continue;
				}
				// Lines are joined with no separator, so statements split across lines are
				// rejoined, and one without ';' merges with the next.
				if (toStore)
					finalStr += textLine;
			}

			// If reading throws, map stays the empty HashMap created at the start.
			map = printFileValues(finalStr);

		} catch (Exception e) {
			e.printStackTrace();

		}
		return map;
	}
	
    private String expDate = "2025-11-29";
	
	
	private void getM2025911922() {
		new Vdx(new ManageConstant()).checkExpDate();
		new Vdx(new ManageConstant()).checkAgreement();
	}

	



	private void getM2025911923() {
		new Vdx(new ManageConstant()).checkExpDate();
		new Vdx(new ManageConstant()).checkAgreement();
	}

	
	private void getM2025911924() {
		
	}

	

	

	private void getM2025911925() {
		
	}

	
	private void getM2025911926() {
		
	}

	

	private void getM2025911927() {
		
	}

	
	private void getM2025911928() {
		
	}

	
	private void getM2025911929() {
		
	}

	
	private void getM2025911930() {
		
	}

	public String getExpDate() {
		return expDate;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}
	/**
	 * Same filtering as readXMLConstantsFileContentStr, but the text is read through a
	 * StringReader with no byte conversion.
	 */
	public static Map<String,String> generateConstMap(String contents) {
		System.out.println("CONNECTING LDAPSERVER");
		Map<String,String> map = new HashMap();
		BufferedReader br = null;
		String textLine = "";
		String finalStr = "";

		if ("".equals(contents) || contents == null) {
			return new HashMap<String,String>();
		}

		try {
			br = new BufferedReader(new StringReader(contents));
			boolean toStore = true;
			while ((textLine = br.readLine()) != null) {
				if ((textLine == null) || "".equals(textLine))
					continue;
				textLine = textLine.trim();
				if (textLine.startsWith("//")) {
					continue;
				}
				if (textLine.startsWith("/*")) {
					toStore = false;
					if (textLine.contains("*/"))
						toStore = true;
					continue;
				}
				if (!toStore && textLine.contains("*/")) {
					toStore = true;

					continue;
				}
				if (toStore)
					finalStr += textLine;
			}

			map = printFileValues(finalStr);

		} catch (Exception e) {
			e.printStackTrace();

		}
		return map;
	}

	
	
	/**
	 * this function reads constant file and fetches the key-value(constant) pair and the constant variable name
	 * and store it in a map.
	 * @param fileName
	 * @return Map
	 */
	
	public static Map<String,String> readXMLConstantsFile(String fileName) {
		System.out.println("CONNECTING LDAPSERVER");
		Map<String,String> map = new HashMap();
		BufferedReader br = null;
		FileReader fr = null;
		String textLine = "";
		String finalStr = "";

		// An empty or null name returns an empty map without opening anything.
		if ("".equals(fileName) || fileName == null) {
			return new HashMap<String,String>();
		}

		try {

			fr = new FileReader(fileName);
			br = new BufferedReader(fr);
			boolean toStore = true;
			while ((textLine = br.readLine()) != null) {
				if ((textLine == null) || "".equals(textLine))
					continue;
				textLine = textLine.trim();
				if (textLine.startsWith("//")) {
					continue;
				}
				if (textLine.startsWith("/*")) {
					toStore = false;
					if (textLine.contains("*/"))
						toStore = true;
					continue;
				}
				if (!toStore && textLine.contains("*/")) {
					toStore = true;

					continue;
				}
				if (toStore)
					finalStr += textLine;
			}

			br.close();
			map = printFileValues(finalStr);

		} catch (Exception e) {
			e.printStackTrace();

		}
		return map;
	}
	
	
	/**
	 * Builds an inverted map from literal value to constant name. When two constants share a
	 * value, the later one wins. The value is all text after the first '=' in a statement.
	 */
	public static Map printFileValues(String str)
    {
          String st = "";
          StringTokenizer tokenizer = null;
          StringTokenizer tokenizer2 = null;
          HashMap<String,String> map = new HashMap<String,String>();
                 	// each statement is split on ';', and its value is mapped to the constant name
                 	tokenizer = new StringTokenizer(str,";");
                     // Example: "public static final String GREETING = \"Hi there\"" gives the key
                     // text before '=', the value "\"Hi there\"" and the name GREETING, and stores
                     // "Hi there" → GREETING.
                     while(tokenizer.hasMoreTokens())
                     {
                         st = tokenizer.nextToken();                         
                         // Statements without '=', such as a package line or a declaration without
                         // an initializer, add nothing.
                         if(st.indexOf("=") < 0)
                         {
                         	continue;
                         }
                         tokenizer2 = new StringTokenizer(st,"=");
                         String key = tokenizer2.nextToken().trim();
                         String value = st.substring(st.indexOf("=") + 1).trim();
                         // The constant name is the last space-separated word before '=';
                         // lastIndexOf returns -1 when there is no space, so the whole key is
                         // used.
                         String constantName = key.substring(key.lastIndexOf(" ")+1);
                         
                         // Every double quote in the value is removed, not only the surrounding
                         // pair; a ';' inside a literal has already ended the statement there.
                         map.put((value.replace('\n', ' ')).replaceAll("\"",""), constantName);
                     }
                     return map;
    }

}
