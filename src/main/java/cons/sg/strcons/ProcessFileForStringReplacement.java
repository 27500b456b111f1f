package cons.sg.strcons;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ProcessFileForStringReplacement {
	private static Logger log = Logger.getLogger(ProcessFileForStringReplacement.class.getName()); 
	private String constantEntries = "";
	/**
	 * Handed to every replacer that process creates, so it keeps the new constants of all files
	 * processed in one run; processWeb does not set it.
	 */
	private static Map<String, String> newConstantsOfBatch = new HashMap<String, String>();

	public String getConstantEntries() {
		return constantEntries;
	}

	public void setConstantEntries(String constantEntries) {
		this.constantEntries = constantEntries;
	}

	public static void main(String[] args) throws Exception {

		// log4j
		Log4JInit log4jInit = new Log4JInit();
		log4jInit.init();
				String constantsFile = "abcdefConstants.java";

		// replaceAll treats its first argument as a regex, so '.' matches any character; here
		// "abcdefConstants.java" becomes "abcdefConstants".
		String xmlConstantClassName = constantsFile.replaceAll(".java", "")
				.replaceAll(".c:", "").replaceAll("C:", "").replaceAll("/", "");
		log.info("xmlConstantClassName:" + xmlConstantClassName);
		Map map = ManageConstant.readXMLConstantsFile(constantsFile);
		log.info("Map==" + map);
		processListOfFies(map, xmlConstantClassName);

	}
	
	private Map<String,String> getConstantMap(String constantContents){
		// When contents are empty, the file's map is read but not used, and generateConstMap("")
		// returns an empty map.
		if (constantContents.isEmpty()) {
			String constantsFile = "abcdefConstants.java";
			String xmlConstantClassName = constantsFile.replaceAll(".java", "")
					.replaceAll(".c:", "").replaceAll("C:", "").replaceAll("/", "");
			log.info("xmlConstantClassName:" + xmlConstantClassName);
			ManageConstant.readXMLConstantsFile(constantsFile);
			
			
		}
		return ManageConstant.generateConstMap(constantContents);
	}

	private static void processListOfFies(Map<String,String> map,
			String xmlConstantClassName) throws IOException {
		// The list comes back trimmed, deduplicated and in HashSet order, so sources are not
		// processed in the order of filelist.txt.
		List<String> listOfFiles = FileUtil.readAndReturnAsListOfString("filelist.txt");
		log.info("" + listOfFiles);
		
		for (int i = 0; i < listOfFiles.size(); i++) {
			String fileName = listOfFiles.get(i);
			log.info("===============STARTING----FILE=" + fileName);
			process(fileName,map,xmlConstantClassName);
			log.info("===============ENDING----FILE=" + fileName);
		}
		
	}
	

	
	
	public String processContentsWeb(String fileContent, String constantContents, String xmlConstantClassName) throws IOException {
		
		
		log.info("JCode1:\n" +fileContent);
		log.info("constantContents:\n" +constantContents);
		Map map = getConstantMap(constantContents);
		log.info("constantMap:\n" +map);
		return processWeb(fileContent, map,xmlConstantClassName);
	}

	private String processWeb(String fileContent, Map<String, String> map,
			String xmlConstantClassName) throws IOException {
		
		log.info("======================fileContent before processing:=========\n"
				+ fileContent);
		ReplaceStringByConstant replace = new ReplaceStringByConstant();
		log.info("======================end file=========");
		// The replacer is configured before it receives the first line.
		replace.CONSTANT_MAP = map;
		replace.CONSTANT_CLASS_NAME = xmlConstantClassName;

		BufferedReader br = new BufferedReader(new StringReader(fileContent));
		String str = "";
		String finalStr = "";

		// Each output line gets "\n", so the result always ends in a newline and CRLF input comes
		// back as LF.
		while ((str = br.readLine()) != null) {
			String replacedLine = replace.replaceStringByConstant(str);
			finalStr = finalStr + replacedLine + "\n";
			log.info("*##*LINE=" + finalStr);
		}
		
		// The reader is exhausted after the loop, so this read gives null.
		str = br.readLine();
		log.info("*#__#*LINE=" + str);
		
		String JCode = finalStr;

		List<String> listOfNew = new ArrayList<String>(replace.CONSTANT_MAP_FOR_NEW.keySet());
		for (int i = 0; i < listOfNew.size(); i++) {
			String keyNew = listOfNew.get(i);
			String valueNew = replace.CONSTANT_MAP_FOR_NEW.get(keyNew);
			// constantEntries keeps growing across calls on the same instance unless
			// setConstantEntries replaces it; values are written between quotes as they are.
			constantEntries += "public static final String " + keyNew
					+ " = \"" + valueNew + "\"; \n";
		}

		br.close();

		log.info("===========AFTERPROCESS======\n" + JCode);
		
		return JCode;
	}

	private static void process(String fileName, Map<String, String> map,
			String xmlConstantClassName) throws IOException {
		
		// Uses the "kk" and "kkclient/" fallbacks, and yields "" if none of the three names opens.
		String fileContent = FileUtil.readFromFileAndRetunAsString(fileName);
		log.info("======================fileContent before processing:=========\n"
				+ fileContent);
		ReplaceStringByConstant replace = new ReplaceStringByConstant();
		log.info("======================end file=========");
		replace.CONSTANT_MAP = map;
		replace.CONSTANT_CLASS_NAME = xmlConstantClassName;
		replace.CONSTANT_MAP_FOR_NEW = newConstantsOfBatch;

		BufferedReader br = new BufferedReader(new StringReader(fileContent));
		String str = "";
		String finalStr = "";

		while ((str = br.readLine()) != null) {
			String replacedLine = replace.replaceStringByConstant(str);
			finalStr = finalStr + replacedLine + "\n";
			log.info("*##*LINE=" + finalStr);
		}
		
		str = br.readLine();
		log.info("*#__#*LINE=" + str);
		
		String JCode = finalStr;

		List<String> listOfNew = new ArrayList<String>(replace.CONSTANT_MAP_FOR_NEW.keySet());
		String constantVal = "";
		for (int i = 0; i < listOfNew.size(); i++) {
			String keyNew = listOfNew.get(i);
			String valueNew = replace.CONSTANT_MAP_FOR_NEW.get(keyNew);
			constantVal += "public static final String " + keyNew
					+ " = \"" + valueNew + "\"; \n";
		}

		br.close();
		// XConst.java is rewritten for every processed file with the new constants of all files
		// processed so far. This call also sets FileUtil.FILE_NAME.
		FileUtil.writeToFile(constantVal, "XConst.java");
		
		
		// The header is added only when the code lacks ": " followed by the file name, so a header
		// already stamped for this file is not added twice.
		if(!JCode.contains(": "+fileName)){
			String mainHead = FileUtil.readFromFileAndRetunAsString("header.txt");
			mainHead = mainHead.replace("##FILE_NAME##", fileName);
			String description = StringUtil.getDescription(fileName);
			mainHead = mainHead.replace("##FILE_DESCRIPTION##", description);
			JCode = mainHead + JCode;
		}

		
		if(!JCode.contains("* Copyright")){
			String copyright = FileUtil.readFromFileAndRetunAsString("copyright.txt");
			JCode = copyright + "\n" + JCode;
		}

		log.info("===========AFTERPROCESS======\n" + JCode);
		// "N" is prefixed to the file's own name: "src/Foo.java" becomes "src/NFoo.java".
		File file = new File(fileName);
		// For a bare name, getParentFile is null, and the two-argument File constructor then
		// resolves the child against the working directory.
		FileUtil.writeToFile(JCode, new File(file.getParentFile(), "N" + file.getName()).getPath());

	}

}
